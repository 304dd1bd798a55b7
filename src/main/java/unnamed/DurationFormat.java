package unnamed;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DurationFormat {

    @SuppressFBWarnings(value = "STCAL_STATIC_SIMPLE_DATE_FORMAT_INSTANCE")
    public static final DateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Formats the duration in millis as hours and minutes ({@code hh:mm}, with 2 digits each).
     * Durations shorter than one minute give {@code less than 1 min}.
     * @param millis a duration in milliseconds
     * @return the formatted string
     */
    public static String formatDuration(long millis) {
        // Negative input counts as zero. Seconds are truncated, not rounded. Example: 3,725,000 ms
        // is 3725 s, which is 1 h 2 min, giving "01:02". Any input below 60 s returns the "less
        // than 1 min" text, and 100 hours or more print more than two digits.
        long totalSeconds = millis < 0 ? 0 : millis / 1000;
        long[] values = new long[3];
        values[0] = totalSeconds / 3600;
        values[1] = (totalSeconds - values[0] * 3600) / 60;
        values[2] = (totalSeconds - values[0] * 3600) % 60;
        if (values[0] <= 0 && values[1] < 1) {
            return "less than 1 min";
        }
        return String.format("%02d:%02d", values[0], values[1]);
    }
}
