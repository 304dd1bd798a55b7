/*
 * Converts an ISO 8601 date string to epoch milliseconds with Jackson's ISO8601DateFormat; an
 * empty or null value gives null.
 */
package unnamed;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.util.ISO8601DateFormat;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;

public final class Iso8601DateDeserializer extends JsonDeserializer<Long> {
	// ISO8601 format, one instance per thread
	private static final ThreadLocal<DateFormat> iso8601Format = new ThreadLocal<DateFormat>() {

		// DateFormat instances are not thread-safe, so each thread lazily gets its own on its
		// first get().
		@Override
		protected DateFormat initialValue() {
			return new ISO8601DateFormat();
		}
	};

    @Override
    public Long deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
        return parseIso8601(jp);
    }

    private static Long parseIso8601(final JsonParser jp) throws IOException {
        final String dateVal = jp.getValueAsString();

		// A JSON null (getValueAsString returns null) and an empty string both return null instead
		// of throwing.
		if (TextUtils.isEmpty(dateVal)) return null;

		try {
            return iso8601Format.get().parse(dateVal).getTime();
        } catch (final ParseException pe) {
            throw new IllegalArgumentException(String.format("Failed to parse date %s with ISO8601DateFormat", dateVal));
        }
    }
}
