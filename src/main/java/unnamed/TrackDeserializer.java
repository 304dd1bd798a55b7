/*
 * Builds an ArtistForUser from a JSON object. DATE_FAVORITE and DATE_ADD are decoded into
 * addedTime by the injected date deserializer, and every other key goes to
 * ArtistDeserializer.readArtistField, so the result holds the artist fields plus the time it was
 * added.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class TrackDeserializer extends ObjectDeserializer<ArtistForUser> {

    private ArtistDeserializer artistDeserializer;
    private JsonDeserializer<Long> dateDeserializer;

    public TrackDeserializer(final ArtistDeserializer artistDeserializer, final JsonDeserializer<Long> dateDeserializer) {
        this.artistDeserializer = artistDeserializer;
        this.dateDeserializer = dateDeserializer;
    }

    @Override
    protected ArtistForUser createValue() {
        return new ArtistForUser();
    }

    @Override
    protected boolean readFields(final ArtistForUser value, final JsonParser jp, final DeserializationContext ctxt) throws IOException {
        switch (jp.getCurrentName()) {
            // Both keys write addedTime, so whichever appears later in the object wins.
            case "DATE_FAVORITE":
            case "DATE_ADD":
                value.addedTime = dateDeserializer.deserialize(jp, ctxt);
                return true;
        }
        return artistDeserializer.readArtistField(value, jp);
    }
}
