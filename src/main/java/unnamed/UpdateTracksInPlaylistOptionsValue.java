/*
 * Holds the options for updating a playlist's tracks as an immutable value: the playlist id, the
 * tracks, two string consumers and a favourite-playlist predicate. Its Builder comes from
 * UpdateTracksInPlaylistRequest.builder(), which already fills both consumers, so a caller only
 * has to supply the id, the tracks and the predicate. build lists every field still null and
 * throws, so every instance has all five fields non-null.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

final class UpdateTracksInPlaylistOptionsValue extends UpdateTracksInPlaylistRequest {
    private final Consumer<String> executeBeforeTheRequest;
    private final Consumer<String> executeOnSuccess;
    private final Predicate<String> favoritePlaylist;
    private final String playlistId;
    private final List<? extends Track3> tracks;

    /**
     * No null checks here, since only build calls this and it has checked all five fields. The
     * list is stored as passed, not copied.
     */
    private UpdateTracksInPlaylistOptionsValue(String playlistId, List<? extends Track3> tracks, Consumer<String> executeBeforeTheRequest, Consumer<String> executeOnSuccess, Predicate<String> favoritePlaylist) {
        this.playlistId = playlistId;
        this.tracks = tracks;
        this.executeBeforeTheRequest = executeBeforeTheRequest;
        this.executeOnSuccess = executeOnSuccess;
        this.favoritePlaylist = favoritePlaylist;
    }

    @Override
    public final String getPlaylistId() {
        return this.playlistId;
    }

    @Override
    public final List<? extends Track3> getTracks() {
        return this.tracks;
    }

    @Override
    public final Consumer<String> getExecuteBeforeTheRequest() {
        return this.executeBeforeTheRequest;
    }

    @Override
    public final Consumer<String> getExecuteOnSuccess() {
        return this.executeOnSuccess;
    }

    @Override
    public final Predicate<String> getFavoritePlaylist() {
        return this.favoritePlaylist;
    }

    public final String toString() {
        // The labels differ from the class and field names: it prints
        // UpdateTracksInPlaylistOptions and isFavoritePlaylist, so look for those strings in logs.
        return "UpdateTracksInPlaylistOptions{playlistId=" + this.playlistId + ", tracks=" + this.tracks + ", executeBeforeTheRequest=" + this.executeBeforeTheRequest + ", executeOnSuccess=" + this.executeOnSuccess + ", isFavoritePlaylist=" + this.favoritePlaylist + "}";
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpdateTracksInPlaylistRequest) {
            UpdateTracksInPlaylistRequest that = (UpdateTracksInPlaylistRequest) o;
            // The consumers and the predicate are compared with their own equals. Unless their
            // classes override it, that means object identity, so two requests built with separate
            // but alike lambdas are not equal.
            if (this.playlistId.equals(that.getPlaylistId()) && this.tracks.equals(that.getTracks()) && this.executeBeforeTheRequest.equals(that.getExecuteBeforeTheRequest()) && this.executeOnSuccess.equals(that.getExecuteOnSuccess()) && this.favoritePlaylist.equals(that.getFavoritePlaylist())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds the five field hashes in constructor order, XOR then multiply by 1000003 each
        // time, with int overflow wrapping.
        return (((((((this.playlistId.hashCode() ^ 1000003) * 1000003) ^ this.tracks.hashCode()) * 1000003) ^ this.executeBeforeTheRequest.hashCode()) * 1000003) ^ this.executeOnSuccess.hashCode()) * 1000003 ^ this.favoritePlaylist.hashCode();
    }

    static final class Builder extends UpdateTracksInPlaylistRequest.Builder {
        // set directly by UpdateTracksInPlaylistRequest.builder()
        Consumer<String> executeBeforeTheRequest;
        private Consumer<String> executeOnSuccess;
        private Predicate<String> favoritePlaylist;
        private String playlistId;
        private List<? extends Track3> tracks;

        /**
         * Package-private. This class offers no setter for executeBeforeTheRequest, so that field
         * is filled only by direct assignment.
         */
        Builder() {
        }

        @Override
        public final UpdateTracksInPlaylistRequest.Builder setPlaylistId(String playlistId) {
            if (playlistId != null) {
                this.playlistId = playlistId;
                return this;
            }
            throw new NullPointerException("Null playlistId");
        }

        @Override
        public final UpdateTracksInPlaylistRequest.Builder setTracks(List<? extends Track3> tracks) {
            if (tracks != null) {
                this.tracks = tracks;
                return this;
            }
            throw new NullPointerException("Null tracks");
        }

        @Override
        public final UpdateTracksInPlaylistRequest.Builder setExecuteOnSuccess(Consumer<String> executeOnSuccess) {
            // builder() calls this once with the default consumer. A later call replaces that
            // value, and null is refused with NullPointerException.
            if (executeOnSuccess != null) {
                this.executeOnSuccess = executeOnSuccess;
                return this;
            }
            throw new NullPointerException("Null executeOnSuccess");
        }

        @Override
        public final UpdateTracksInPlaylistRequest.Builder setFavoritePlaylist(Predicate<String> favoritePlaylist) {
            if (favoritePlaylist != null) {
                this.favoritePlaylist = favoritePlaylist;
                return this;
            }
            // The message names the property isFavoritePlaylist, matching build and toString
            // rather than the field name.
            throw new NullPointerException("Null isFavoritePlaylist");
        }

        @Override
        public final UpdateTracksInPlaylistRequest build() {
            String missing = "";
            if (this.playlistId == null) {
                missing = missing + " playlistId";
            }
            if (this.tracks == null) {
                missing = missing + " tracks";
            }
            if (this.executeBeforeTheRequest == null) {
                missing = missing + " executeBeforeTheRequest";
            }
            if (this.executeOnSuccess == null) {
                missing = missing + " executeOnSuccess";
            }
            if (this.favoritePlaylist == null) {
                missing = missing + " isFavoritePlaylist";
            }
            // Example: starting from builder() with only playlistId set, both consumers are
            // already present, so missing is " tracks isFavoritePlaylist" and the message reads
            // "Missing required properties: tracks isFavoritePlaylist".
            if (missing.isEmpty()) {
                return new UpdateTracksInPlaylistOptionsValue(this.playlistId, this.tracks, this.executeBeforeTheRequest, this.executeOnSuccess, this.favoritePlaylist);
            }
            throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
        }
    }
}
