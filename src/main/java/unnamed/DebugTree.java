package unnamed;

import android.util.Log;

/**
 * Writes the crash reporter's messages to the Android log, from the given priority up
 * (2 = Log.VERBOSE: everything).
 */
public class DebugTree {
    private static final String TAG = "CrashReporter";
    private final int minPriority;

    public DebugTree(int minPriority) {
        this.minPriority = minPriority;
    }

    public void log(int priority, String message, Throwable throwable) {
        if (priority < minPriority) {
            return;
        }
        Log.println(priority, TAG, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
    }
}
