/*
 * Consumer that discards its input; addOrRemoveTrack passes it to drop errors from remote playlist
 * requests.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class PlaylistIgnoreConsumer<T> implements Consumer {
    public static final PlaylistIgnoreConsumer INSTANCE = new PlaylistIgnoreConsumer();

    @Override
    public final void accept(Object it) {

    }
}
