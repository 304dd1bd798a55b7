/*
 * Converts a JSON date string to epoch milliseconds using the date format from
 * DateFormats.getDateFormat.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;

public final class DateDeserializer extends JsonDeserializer<Long> {

    @Override
    public Long deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
        return parseDate(jp);
    }

    private static Long parseDate(final JsonParser jp) throws IOException {
        // getText on a JSON null yields the text "null", which fails to parse. A parse failure
        // becomes an unchecked IllegalArgumentException, so callers catching only IOException do
        // not see it.
        final String dateVal = jp.getText();
        try {
            return DateFormats.getDateFormat().parse(dateVal).getTime();
        } catch (final ParseException pe) {
            throw new IllegalArgumentException("Failed to parse date " + dateVal + " with dateformat yyyy-MM-dd");
        }
    }
}
