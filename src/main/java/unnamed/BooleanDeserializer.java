/*
 * Maps JSON tokens to a Boolean for Jackson, treating true, the integer 1, the float 1.0 and the
 * strings "true", "1" and "1.0" as true and every other handled token as false. Null and empty
 * substitutes are false as well.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;

import java.io.IOException;

public final class BooleanDeserializer extends StdScalarDeserializer<Object> {
    /**
     * The handled type is Boolean, though the value is returned as Object.
     */
    public BooleanDeserializer() {
        super(Boolean.class);
    }

    /**
     * Where Jackson asks for an empty or null substitute, the answer is false rather than null.
     */
    @Override
    public final Object getEmptyValue(DeserializationContext context) {
        return Boolean.FALSE;
    }

    @Override
    public final Object getNullValue(DeserializationContext context) {
        return Boolean.FALSE;
    }

    @Override
    public final Object deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        boolean value = false;
        String stringValue = null;
        JsonToken currentToken = parser.getCurrentToken();
        switch (currentToken) {
            case VALUE_TRUE:
                return true;
            case VALUE_NUMBER_INT:
                // Only exactly 1 counts: 0, 2 and -1 all give false.
                if (parser.getIntValue() == 1) {
                    return true;
                }
                return false;
            case VALUE_NUMBER_FLOAT:
                // String.valueOf(1.0f) is "1.0", which matches below; 1.5 gives "1.5" and so
                // false.
                stringValue = String.valueOf(parser.getFloatValue());
                break;
            case VALUE_STRING:
                stringValue = parser.getValueAsString();
                break;
            case VALUE_NULL:
            case VALUE_FALSE:
                return false;
            default:
                // If this call returns instead of throwing, stringValue is still null and the
                // result is false.
                context.handleUnexpectedToken(Boolean.class, parser);
        }
        // The comparison is exact and case-sensitive, so "TRUE" or " true" gives false.
        if ("true".equals(stringValue) || "1".equals(stringValue) || "1.0".equals(stringValue)) {
            value = true;
        }

        return value;
    }
}
