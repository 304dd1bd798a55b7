/*
 * Converts a JSON date-time string to epoch milliseconds with DateFormats.getDateTimeFormat; an
 * empty or null value gives null.
 */
package unnamed;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;

public final class DateTimeDeserializer extends JsonDeserializer<Long> {

    @Override
    public Long deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
        return parseDateTime(jp);
    }

    private static Long parseDateTime(final JsonParser jp) throws IOException {
        // getValueAsString returns null for a JSON null, so both null and "" yield a null Long.
        // Any other text that fails to parse throws IllegalArgumentException.
        final String dateVal = jp.getValueAsString();
		if (TextUtils.isEmpty(dateVal)) return null;

		try {
            return DateFormats.getDateTimeFormat().parse(dateVal).getTime();
        } catch (final ParseException pe) {
            throw new IllegalArgumentException(
					Strings.format("Failed to parse date %s with getDateTimeFormat", new Object[]{dateVal}));
        }
    }
}
