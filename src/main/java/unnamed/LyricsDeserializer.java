/*
 * Fills a Lyrics object from lyrics JSON fields through the createValue and readFields hooks of
 * ObjectDeserializer.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public final class LyricsDeserializer extends ObjectDeserializer {
    @Override
    protected final Object createValue() {
        return new Lyrics();
    }

    /**
     * Returns true for the five recognised names and false for any other.
     */
    @Override
    protected final boolean readFields(Object item, JsonParser jp,
            DeserializationContext ctxt) throws IOException {
        final Lyrics lyrics = (Lyrics) item;
        switch (jp.getCurrentName()) {
            case "LYRICS_ID":
                lyrics.id = jp.getValueAsString();
                return true;

            case "LYRICS_TEXT":
                lyrics.text = jp.getText();
                return true;

            case "LYRICS_SYNC_JSON":
                // Reads the whole nested value as a tree and keeps it as JSON text, whether it is
                // an object or an array. syncJsonType is set to 0 whenever that text is stored.
                lyrics.syncJson = jp.readValueAsTree().toString();
                lyrics.syncJsonType = 0;
                return true;

            case "LYRICS_WRITERS":
                lyrics.writers = jp.getText();
                return true;

            case "LYRICS_COPYRIGHTS":
                lyrics.copyrights = jp.getText();
                return true;

            default:
                return false;
        }
    }
}
