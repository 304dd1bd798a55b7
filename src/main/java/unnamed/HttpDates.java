/*
 * Parses HTTP header date strings, giving each thread its own SimpleDateFormat.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses dates in the HTTP header format.
 */
public final class HttpDates {
    /**
     * SimpleDateFormat keeps mutable parse state, so each thread lazily gets its own instance on
     * its first get().
     */
    private static final ThreadLocal<DateFormat> formatter = new ThreadLocal<DateFormat>() {
        @Override
        protected final DateFormat initialValue() {
            // Locale.US keeps day and month names in English whatever the device locale is.
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        }
    };

    public static Date parse2(String value) throws ParseException {
        return formatter.get().parse(value);
    }
}
