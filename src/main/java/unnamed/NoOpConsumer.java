/*
 * Consumer that ignores its input; savePlaylist passes it to drop save errors.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class NoOpConsumer<T> implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object it) {

    }
}
