/*
 * Implements all five Logger methods with empty bodies, so every call is dropped. It behaves like
 * Logger.NONE, but each new instance is a separate object.
 */
package unnamed;

public final class NoOpLogger implements Logger {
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
}
