/*
 * Holds the result of removing tracks from a playlist as an immutable value: the playlist id, a
 * PlaylistTrackCursorWrapper and the removed tracks. Builder.build is the only way to create one.
 * It requires all three values, and each setter rejects null, so equals, hashCode and toString
 * read the fields with no null checks. Apart from its names and base type, it matches
 * AddTracksToPlaylistAnswer.
 */
package unnamed;

import java.util.List;

final class RemoveTracksFromPlaylistAnswer extends RemoveTracksFromPlaylistResult {
    private final String playlistId;
    private final PlaylistTrackCursorWrapper tracksCursor;
    private final List<? extends Track3> removedTracks;

    /**
     * Private and without null checks, relying on build. The list is kept as passed, so later
     * changes the caller makes to it show through getTrackList.
     */
    private RemoveTracksFromPlaylistAnswer(String playlistId, PlaylistTrackCursorWrapper tracksCursor, List<? extends Track3> removedTracks) {
        this.playlistId = playlistId;
        this.tracksCursor = tracksCursor;
        this.removedTracks = removedTracks;
    }

    @Override
    public final String getPlaylistId() {
        return this.playlistId;
    }

    @Override
    public final PlaylistTrackCursorWrapper getPlaylistEntry() {
        return this.tracksCursor;
    }

    @Override
    public final List<? extends Track3> getTrackList() {
        return this.removedTracks;
    }

    public final String toString() {
        return "RemoveTracksFromPlaylistAnswer{playlistId=" + this.playlistId + ", tracksCursor=" + this.tracksCursor + ", removedTracks=" + this.removedTracks + "}";
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RemoveTracksFromPlaylistResult and compares through its getters, so equal
        // values from another subclass also count as equal.
        if (o instanceof RemoveTracksFromPlaylistResult) {
            RemoveTracksFromPlaylistResult that = (RemoveTracksFromPlaylistResult) o;
            if (this.playlistId.equals(that.getPlaylistId()) && this.tracksCursor.equals(that.getPlaylistEntry()) && this.removedTracks.equals(that.getTrackList())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds the id, cursor and list hashes in that order, XOR then multiply by 1000003 at each
        // step, letting int overflow wrap.
        return (((this.playlistId.hashCode() ^ 1000003) * 1000003) ^ this.tracksCursor.hashCode()) * 1000003 ^ this.removedTracks.hashCode();
    }

    public static final class Builder extends RemoveTracksFromPlaylistResult.Builder {
        private String playlistId;
        private List<? extends Track3> removedTracks;
        private PlaylistTrackCursorWrapper tracksCursor;

        @Override
        public final RemoveTracksFromPlaylistResult.Builder setTracksCursor(PlaylistTrackCursorWrapper tracksCursor) {
            if (tracksCursor != null) {
                this.tracksCursor = tracksCursor;
                return this;
            }
            throw new NullPointerException("Null tracksCursor");
        }

        @Override
        public final RemoveTracksFromPlaylistResult.Builder setPlaylistId(String playlistId) {
            if (playlistId != null) {
                this.playlistId = playlistId;
                return this;
            }
            throw new NullPointerException("Null playlistId");
        }

        @Override
        public final RemoveTracksFromPlaylistResult.Builder setRemovedTracks(List<? extends Track3> removedTracks) {
            if (removedTracks != null) {
                this.removedTracks = removedTracks;
                return this;
            }
            throw new NullPointerException("Null removedTracks");
        }

        @Override
        public final RemoveTracksFromPlaylistResult build() {
            String missing = "";
            if (this.playlistId == null) {
                missing = missing + " playlistId";
            }
            if (this.tracksCursor == null) {
                missing = missing + " tracksCursor";
            }
            if (this.removedTracks == null) {
                missing = missing + " removedTracks";
            }
            // Example: after only setPlaylistId and setRemovedTracks, missing is " tracksCursor"
            // and build throws IllegalStateException with "Missing required properties:
            // tracksCursor".
            if (missing.isEmpty()) {
                return new RemoveTracksFromPlaylistAnswer(this.playlistId, this.tracksCursor, this.removedTracks);
            }
            throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
        }
    }
}
