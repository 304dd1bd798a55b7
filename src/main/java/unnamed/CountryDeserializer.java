/*
 * Reads one country into a StringTriple through ObjectDeserializer's loop: LABEL into firstValue,
 * COUNTRY_ISO into secondValue and PHONE_CODE into thirdValue.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

// Reads a country's label, ISO code and phone code
public final class CountryDeserializer extends ObjectDeserializer<StringTriple> {

    @Override
    protected StringTriple createValue() {
        return new StringTriple();
    }

    @Override
    protected boolean readFields(final StringTriple instance, final JsonParser jp, final DeserializationContext ctxt) throws IOException {
        final String fieldName = jp.getCurrentName();
        // Checking for a null name first means a value without a key is skipped rather than
        // throwing NullPointerException from the switch below.
        if (fieldName == null) return false;

        switch (fieldName) {
            case "LABEL":
                instance.firstValue = jp.getValueAsString();
                return true;
            case "COUNTRY_ISO":
                instance.secondValue = jp.getValueAsString();
                return true;
            case "PHONE_CODE":
                instance.thirdValue = jp.getValueAsString();
                return true;
        }
        return false;
    }

}
