/*
 * Reads an AlbumForUser. The two user date keys are decoded into addedTime, and every other key
 * goes to AlbumDeserializer.readAlbumField, so the result carries all album fields plus the time
 * it was added or favorited.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class AlbumExtendedDeserializer extends ObjectDeserializer<AlbumForUser> {

    private AlbumDeserializer albumDeserializer;
    private JsonDeserializer<Long> dateDeserializer;

    public AlbumExtendedDeserializer(final AlbumDeserializer albumDeserializer, final JsonDeserializer<Long> dateDeserializer) {
        this.albumDeserializer = albumDeserializer;
        this.dateDeserializer = dateDeserializer;
    }

    @Override
    protected AlbumForUser createValue() {
        return new AlbumForUser();
    }

    @Override
    protected boolean readFields(final AlbumForUser value, final JsonParser jp, final DeserializationContext ctxt) throws IOException {
        switch (jp.getCurrentName()) {
            // Both keys feed addedTime, so the later one wins. They are checked first;
            // readAlbumField has no case for them.
            case "DATE_FAVORITE":
            case "DATE_ADD":
                value.addedTime = dateDeserializer.deserialize(jp, ctxt);
                return true;
        }
        return albumDeserializer.readAlbumField(value, jp, ctxt);
    }
}
