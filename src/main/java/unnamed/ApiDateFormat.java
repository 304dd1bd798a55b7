/*
 * Hands out a fresh copy of one shared US-locale "yyyy-MM-dd" date format on every call.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ApiDateFormat {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static final SimpleDateFormat getDateFormat() {
        // Each caller gets its own clone because SimpleDateFormat keeps mutable parsing state;
        // formatting through the shared static instance from several threads could corrupt
        // results.
        return (SimpleDateFormat) DATE_FORMAT.clone();
    }
}
