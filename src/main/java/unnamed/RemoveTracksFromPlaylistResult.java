/*
 * Declares the read side of a track-removal result (a playlist id, a PlaylistTrackCursorWrapper
 * and the removed tracks), plus an abstract Builder that RemoveTracksFromPlaylistAnswer.Builder
 * implements with null-checking setters.
 */
package unnamed;

import java.util.List;

public abstract class RemoveTracksFromPlaylistResult {
    public abstract String getPlaylistId();

    public abstract PlaylistTrackCursorWrapper getPlaylistEntry();

    public abstract List<? extends Track3> getTrackList();

    public abstract static class Builder {
        public abstract Builder setPlaylistId(String playlistId);

        public abstract Builder setRemovedTracks(List<? extends Track3> removedTracks);

        public abstract Builder setTracksCursor(PlaylistTrackCursorWrapper tracksCursor);

        public abstract RemoveTracksFromPlaylistResult build();
    }
}
