package unnamed;

import android.util.Log;

/**
 * Reports non-fatal problems of the app (caught exceptions and messages) to the log.
 */
public class LogReporter {
    private static final String TAG = "LogReporter";

    public static void report(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void log(Throwable throwable) {
        Log.i(TAG, "", throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
