package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * A playlist's tracks on the gateway: add or remove tracks, read them.
 * {@link PlaylistTracksRepository} is the implementation.
 */
public interface PlaylistRepository {
    Single<PlaylistResult> addTracks(UpdateTracksInPlaylistRequest request);

    Single<RemoveTracksFromPlaylistResult> removeTracks(UpdateTracksInPlaylistRequest request);

    Observable<PlaylistTrackCursorWrapper> getTracks(String playlistId);
}
