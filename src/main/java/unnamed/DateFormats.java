/*
 * Hands out one SimpleDateFormat per thread for a date pattern and a date-time pattern, both fixed
 * to the US locale. Each thread gets its own instance on its first get, because SimpleDateFormat
 * keeps mutable parsing state and cannot be shared between threads.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {

    private static final ThreadLocal<DateFormat> DATE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };

    private static final ThreadLocal<DateFormat> DATE_TIME_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }
    };

    public static DateFormat getDateFormat() {
        return DATE_FORMAT.get();
    }

    public static DateFormat getDateTimeFormat() {
        return DATE_TIME_FORMAT.get();
    }
}
