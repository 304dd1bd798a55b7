/*
 * Reads favourite-playlist JSON into a PlaylistForUser. It handles the favourite date itself and
 * hands every other name to a shared PlaylistDeserializer, so field mapping stays in one place.
 * The injected date deserializer turns DATE_FAVORITE into the time the playlist was added.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class PlaylistFavoriteDeserializer extends ObjectDeserializer {
    private PlaylistDeserializer playlistDeserializer;
    private JsonDeserializer<Long> dateDeserializer;

    public PlaylistFavoriteDeserializer(PlaylistDeserializer playlistDeserializer,
            JsonDeserializer<Long> dateDeserializer) {
        this.playlistDeserializer = playlistDeserializer;
        this.dateDeserializer = dateDeserializer;
    }

    @Override
    protected final Object createValue() {
        return new PlaylistForUser();
    }

    @Override
    protected final boolean readFields(Object item, JsonParser jp,
            DeserializationContext ctxt) throws IOException {
        final PlaylistForUser playlist = (PlaylistForUser) item;
        // DATE_FAVORITE is checked first. DATE_ADD therefore falls through to the playlist rule,
        // where it only fills a missing lastUpdateTime.
        switch (jp.getCurrentName()) {
            case "DATE_FAVORITE":
                playlist.addedTime = dateDeserializer.deserialize(jp, ctxt);
                return true;
            default:
                // Its return value decides whether the name counts as handled.
                return playlistDeserializer.readPlaylistField(playlist, jp, ctxt);
        }
    }
}
