/*
 * Implements Logger with methods that only copy their argument array through Arrays.copyOf and
 * drop the copy, producing no output; the constructor keeps a timestamp in a field. An explicitly
 * null argument array makes any method throw a NullPointerException.
 */
package unnamed;

import java.util.Arrays;

final class LogcatLogger implements Logger {
    @Override
    public void info(String tag, String msg, Object... args) {
        Arrays.copyOf(args, 1);
    }

    @Override
    public void debug(String tag, Throwable t, String msg, Object... args) {
        Arrays.copyOf(args, args.length);
    }

    @Override
    public void warn(String tag, String msg, Object... args) {
        Arrays.copyOf(args, 0);
    }

    @Override
    public void info(String tag, Throwable t, String msg, Object... args) {
        Arrays.copyOf(args, args.length);
    }

    @Override
    public void debug(String tag, String msg, Object... args) {
        Arrays.copyOf(args, args.length);
    }

    private final long timestamp;

    public LogcatLogger(long timestamp) {
        this.timestamp = timestamp;
    }
}
