/*
 * Collects uncaught exceptions and sends them to log trees and reporters, tagged with the
 * key/value pairs gathered through setString. A Builder gathers the application context, reporters
 * and trees, and the constructor copies its lists, so adding to the builder after build does not
 * reach the built reporter. install stores the reporter in a static field and puts a new default
 * handler in front of the previous one, so the report is written before that handler runs. Keys
 * live in one static map shared by every instance and guarded by the class lock.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports the app's crashes: once installed, an uncaught exception is written to the trees with
 * the user id and the keys set so far, handed to the reporters, then to the handler that was in
 * place before.
 */
public final class CrashReporter {
    /**
     * The handler reads this field when a crash happens, so a later install also changes which
     * reporter earlier handlers use.
     */
    private static CrashReporter installed;
    /**
     * Insertion-ordered: the crash line lists keys in the order they were first set, and setting a
     * key again replaces its value in place.
     */
    private static final Map<String, String> keys = new LinkedHashMap<>();

    private final Context context;
    private final List<LogReporter> reporters;
    private final List<DebugTree> trees;

    CrashReporter(Builder builder) {
        this.context = builder.context;
        this.reporters = new ArrayList<>(builder.reporters);
        this.trees = new ArrayList<>(builder.trees);
    }

    public static void install(CrashReporter crashReporter) {
        installed = crashReporter;
        // Captured before the replacement so the earlier handler still runs after the report.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                installed.report(thread, throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public static void setUserId(String userId) {
        setString("user_id", userId);
    }

    /**
     * Before install the value is only stored; afterwards it is also logged at DEBUG as key=value.
     */
    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
        if (installed != null) {
            installed.log(Log.DEBUG, key + "=" + value, null);
        }
    }

    void report(Thread thread, Throwable throwable) {
        String keyText;
        synchronized (CrashReporter.class) {
            // The snapshot is taken under the same lock setString holds, then logged outside it,
            // e.g. "{user_id=42}" at the end of the crash line.
            keyText = keys.toString();
        }
        log(Log.ERROR, "Crash in " + context.getPackageName() + " on thread " + thread.getName() + " " + keyText, throwable);
        for (LogReporter reporter : reporters) {
            LogReporter.report(throwable);
        }
    }

    void log(int priority, String message, Throwable throwable) {
        for (DebugTree tree : trees) {
            tree.log(priority, message, throwable);
        }
    }

    public static final class Builder {
        final Context context;
        final List<LogReporter> reporters = new ArrayList<>();
        final List<DebugTree> trees = new ArrayList<>();

        public Builder(Context context) {
            // Keeps the application context, not the one passed in.
            this.context = context.getApplicationContext();
        }

        public Builder addReporter(LogReporter reporter) {
            reporters.add(reporter);
            return this;
        }

        public Builder addTree(DebugTree tree) {
            trees.add(tree);
            return this;
        }

        public CrashReporter build() {
            return new CrashReporter(this);
        }
    }
}
