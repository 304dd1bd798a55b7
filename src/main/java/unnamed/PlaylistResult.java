/*
 * Abstract result of a playlist update: the playlist id, a cursor wrapper over its tracks, and the
 * tracks the update concerned, assembled through the abstract Builder.
 */
package unnamed;

import java.util.List;

public abstract class PlaylistResult {
    public abstract String getPlaylistId();

    public abstract PlaylistTrackCursorWrapper getPlaylistEntry();

    public abstract List<? extends Track3> getTrackList();

    public abstract static class Builder {
        public abstract Builder setId(String playlistId);

        public abstract Builder setTrack(PlaylistTrackCursorWrapper track);

        public abstract Builder setTracks(List<? extends Track3> tracks);

        public abstract PlaylistResult build();
    }
}
