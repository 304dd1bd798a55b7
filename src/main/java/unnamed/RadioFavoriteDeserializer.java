/*
 * Reads favourite-radio JSON into a ThemeRadioForUser. It handles the added date and the user's
 * rank itself, then hands every other name to RadioDeserializer's static field reader. The
 * injected RadioDeserializer is stored, but the shared reader is reached statically.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class RadioFavoriteDeserializer extends ObjectDeserializer {
    private RadioDeserializer radioDeserializer;
    private JsonDeserializer<Long> dateDeserializer;

    public RadioFavoriteDeserializer(RadioDeserializer radioDeserializer,
            JsonDeserializer<Long> dateDeserializer) {
        this.radioDeserializer = radioDeserializer;
        this.dateDeserializer = dateDeserializer;
    }

    @Override
    protected final Object createValue() {
        return new ThemeRadioForUser();
    }

    @Override
    protected final boolean readFields(Object item, JsonParser jp,
            DeserializationContext ctxt) throws IOException {
        final ThemeRadioForUser radio = (ThemeRadioForUser) item;
        switch (jp.getCurrentName()) {
            case "DATE_FAVORITE":
            // Either key sets addedTime. When both appear, the value read last is kept.
            case "DATE_ADD":
                radio.addedTime = dateDeserializer.deserialize(jp, ctxt);
                return true;

            case "USER_RANK":
                // userRank is the user's own rank, kept apart from globalRank, which the shared
                // reader fills from RANK.
                radio.userRank = jp.getValueAsInt();
                return true;

            default:
                // The shared reader's false result marks the name as unhandled.
                return RadioDeserializer.readRadioField(radio, jp);
        }
    }
}
