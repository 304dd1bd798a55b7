/*
 * Declares the read side of a playlist-track update and the Builder that creates one. The static
 * builder() is the entry point and returns a concrete builder with both consumers preset to
 * Consumers.defaultConsumer().
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public abstract class UpdateTracksInPlaylistRequest {
    public abstract Consumer<String> getExecuteBeforeTheRequest();

    public abstract Consumer<String> getExecuteOnSuccess();

    public abstract Predicate<String> getFavoritePlaylist();

    public abstract String getPlaylistId();

    public abstract List<? extends Track3> getTracks();

    public static abstract class Builder {
        public abstract UpdateTracksInPlaylistRequest build();

        public abstract Builder setExecuteOnSuccess(Consumer<String> executeOnSuccess);

        public abstract Builder setFavoritePlaylist(Predicate<String> favoritePlaylist);

        public abstract Builder setPlaylistId(String playlistId);

        public abstract Builder setTracks(List<? extends Track3> tracks);

        // The callers' names for the setters above. The one predicate of the request tells whether
        // the playlist is the favourites one: UserManager names it trackFilter, the synchro
        // executeBeforeTheRequest.
        public final Builder playlistId(String playlistId) {
            return setPlaylistId(playlistId);
        }

        public final Builder tracks(List<? extends Track3> tracks) {
            return setTracks(tracks);
        }

        public final Builder trackFilter(Predicate<String> favoritePlaylist) {
            return setFavoritePlaylist(favoritePlaylist);
        }

        /**
         * Sets the same predicate as trackFilter. The Consumer also named executeBeforeTheRequest
         * keeps the value builder() gave it, since no builder method here changes it.
         */
        public final Builder executeBeforeTheRequest(Predicate<String> favoritePlaylist) {
            return setFavoritePlaylist(favoritePlaylist);
        }
    }

    public static Builder builder() {
        UpdateTracksInPlaylistOptionsValue.Builder builder = new UpdateTracksInPlaylistOptionsValue.Builder();
        // The builder has no setter for this consumer, so it is checked and assigned to the field
        // directly. A null default stops builder() with NullPointerException before any builder is
        // returned.
        Consumer<String> executeBeforeTheRequest = Consumers.defaultConsumer();
        if (executeBeforeTheRequest == null) {
            throw new NullPointerException("Null executeBeforeTheRequest");
        }
        builder.executeBeforeTheRequest = executeBeforeTheRequest;
        // setExecuteOnSuccess returns the builder itself, so its result also serves as builder()'s
        // return value.
        return builder.setExecuteOnSuccess(Consumers.defaultConsumer());
    }
}
