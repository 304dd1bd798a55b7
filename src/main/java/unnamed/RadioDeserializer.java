/*
 * Maps radio JSON fields onto a ThemeRadio. The static readRadioField is reused by
 * RadioFavoriteDeserializer for the fields that plain and favourite radios share.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;
import java.util.Arrays;

public final class RadioDeserializer extends ObjectDeserializer {
    @Override
    protected final Object createValue() {
        return new ThemeRadio();
    }

    @Override
    protected final boolean readFields(Object item, JsonParser jp,
            DeserializationContext ctxt) throws IOException {
        return readRadioField((ThemeRadio) item, jp);
    }

    /**
     * Static and typed on ThemeRadio, so subtypes such as ThemeRadioForUser pass through it.
     * Returns false for unknown names.
     */
    protected static boolean readRadioField(ThemeRadio radio, JsonParser jp) throws IOException {
        switch (jp.getCurrentName()) {
            case "RADIO_ID":
                radio.id = jp.getValueAsString();
                return true;
            case "TITLE":
                radio.name = jp.getText();
                return true;
            case "RADIO_PICTURE":
                radio.md5Image = jp.getText();
                return true;
            case "TAGS":
                // Arrays.asList wraps the parsed array, so the list has a fixed size.
                radio.tags = Arrays.asList(jp.readValueAs(String[].class));
                return true;
            case "RANK":
                // getValueAsInt coerces the value, giving 0 for null or non-numeric input.
                radio.globalRank = jp.getValueAsInt();
                return true;
            default:
                return false;
        }
    }
}
