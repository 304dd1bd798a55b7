/*
 * Logging entry point with debug, info and error levels, each in two forms: a format string with
 * arguments, or a Throwable. Every method applies Kotlin's not-null checks to its arguments, so a
 * null tag, message, params array or Throwable throws instead of being ignored.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    /**
     * These are static methods on a singleton, so callers may write Logger2.INSTANCE.logDebug or
     * Logger2.logDebug interchangeably.
     */
    public static final void logDebug(String tag, String msg, Object... params) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The varargs array is copied into a local copy and not used further here.
        Object[] copyOf = Arrays.copyOf(params, params.length);
    }

    public static final void logInfo(String tag, String str, Object... params) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(str, "msg");
        Intrinsics.checkParameterIsNotNull(params, "params");
        Object[] copyOf = Arrays.copyOf(params, params.length);
    }

    public static final void logError(String tag, String str, Object... params) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(str, "msg");
        Intrinsics.checkParameterIsNotNull(params, "params");
        Object[] copyOf = Arrays.copyOf(params, params.length);
    }

    /**
     * The second parameter type, Throwable rather than String, selects this overload; the
     * interceptor uses it to record a refresh failure.
     */
    public static final void logDebug(String tag, Throwable th) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(th, "e");
    }

    public static final void logInfo(String tag, Throwable th) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(th, "e");
    }

    public static final void logError(String tag, Throwable th) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(th, "e");
    }

}
