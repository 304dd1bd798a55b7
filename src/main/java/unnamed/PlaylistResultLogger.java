/*
 * Success consumer for the remote add and remove requests in addOrRemoveTrack. It reads the track
 * list from either of the two result types and ignores any other value.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class PlaylistResultLogger<T> implements Consumer<Object> {
    public static final PlaylistResultLogger INSTANCE = new PlaylistResultLogger();

    @Override
    public final void accept(Object it) {
        if (it instanceof PlaylistResult) {
            (new Object[1])[0] = ((PlaylistResult) it).getTrackList();
        } else if (it instanceof RemoveTracksFromPlaylistResult) {
            (new Object[1])[0] = ((RemoveTracksFromPlaylistResult) it).getTrackList();
        }
    }
}
