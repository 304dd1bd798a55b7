/*
 * Holds the result of adding tracks to a playlist as an immutable value: the playlist id, a
 * PlaylistTrackCursorWrapper and the list of added tracks. Builder.build is the only way to create
 * one. It requires all three values, and each setter rejects null, so the getters, equals and
 * hashCode use the fields with no null checks. equals and hashCode work over the same three
 * fields, so they stay consistent with each other.
 */
package unnamed;

import java.util.List;

final class AddTracksToPlaylistAnswer extends PlaylistResult {
    private final String playlistId;
    private final PlaylistTrackCursorWrapper tracksCursor;
    private final List<? extends Track3> addedTracks;

    /**
     * Private, so Builder.build is the only caller. The list is stored as passed, not copied, so
     * later changes the caller makes to it show through getTrackList.
     */
    private AddTracksToPlaylistAnswer(String playlistId, PlaylistTrackCursorWrapper tracksCursor, List<? extends Track3> addedTracks) {
        this.playlistId = playlistId;
        this.tracksCursor = tracksCursor;
        this.addedTracks = addedTracks;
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
        return this.addedTracks;
    }

    public final String toString() {
        return "AddTracksToPlaylistAnswer{playlistId=" + this.playlistId + ", tracksCursor=" + this.tracksCursor + ", addedTracks=" + this.addedTracks + "}";
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PlaylistResult, not just this class, and compares through its getters, so
        // another PlaylistResult with an equal id, cursor and list counts as equal.
        if (o instanceof PlaylistResult) {
            PlaylistResult that = (PlaylistResult) o;
            if (this.playlistId.equals(that.getPlaylistId()) && this.tracksCursor.equals(that.getPlaylistEntry()) && this.addedTracks.equals(that.getTrackList())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // At each step this XORs in the next field's hash and multiplies by 1000003, letting int
        // overflow wrap. The fields go in the order id, cursor, list, and that order feeds into
        // the result.
        return (((this.playlistId.hashCode() ^ 1000003) * 1000003) ^ this.tracksCursor.hashCode()) * 1000003 ^ this.addedTracks.hashCode();
    }

    public static final class Builder extends PlaylistResult.Builder {
        private List<? extends Track3> addedTracks;
        private String playlistId;
        private PlaylistTrackCursorWrapper tracksCursor;

        @Override
        public final PlaylistResult.Builder setId(String playlistId) {
            if (playlistId != null) {
                this.playlistId = playlistId;
                return this;
            }
            throw new NullPointerException("Null playlistId");
        }

        @Override
        public final PlaylistResult.Builder setTrack(PlaylistTrackCursorWrapper tracksCursor) {
            if (tracksCursor != null) {
                this.tracksCursor = tracksCursor;
                return this;
            }
            throw new NullPointerException("Null tracksCursor");
        }

        @Override
        public final PlaylistResult.Builder setTracks(List<? extends Track3> addedTracks) {
            if (addedTracks != null) {
                this.addedTracks = addedTracks;
                return this;
            }
            throw new NullPointerException("Null addedTracks");
        }

        @Override
        public final PlaylistResult build() {
            String missing = "";
            if (this.playlistId == null) {
                missing = missing + " playlistId";
            }
            if (this.tracksCursor == null) {
                missing = missing + " tracksCursor";
            }
            if (this.addedTracks == null) {
                missing = missing + " addedTracks";
            }
            // Example: if only setId was called, missing becomes " tracksCursor addedTracks" and
            // the exception reads "Missing required properties: tracksCursor addedTracks".
            if (missing.isEmpty()) {
                return new AddTracksToPlaylistAnswer(this.playlistId, this.tracksCursor, this.addedTracks);
            }
            throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
        }
    }
}
