/*
 * Declares a tagged logger with warn, plus debug and info, each with an optional throwable; every
 * method takes a message and varargs arguments. NONE is a shared instance whose every method does
 * nothing, for use where a Logger is required but no output is wanted.
 */
package unnamed;

public interface Logger {
    public static final Logger NONE = new Logger() {

        @Override // unnamed.Logger
        public final void info(String tag, String message, Object... args) {
        }

        @Override // unnamed.Logger
        public final void info(String tag, Throwable throwable, String message, Object... args) {
        }

        @Override // unnamed.Logger
        public final void warn(String tag, String message, Object... args) {
        }

        @Override // unnamed.Logger
        public final void debug(String tag, String message, Object... args) {
        }

        @Override // unnamed.Logger
        public final void debug(String tag, Throwable throwable, String message, Object... args) {
        }
    };

    void debug(String tag, String message, Object... args);

    void debug(String tag, Throwable throwable, String message, Object... args);

    void info(String tag, String message, Object... args);

    void info(String tag, Throwable throwable, String message, Object... args);

    void warn(String tag, String message, Object... args);
}
