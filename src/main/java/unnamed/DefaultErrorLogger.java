/*
 * Implements ErrorLogger by passing each throwable or message straight to the matching static
 * LogReporter.log overload, with no filtering.
 */
package unnamed;

public final class DefaultErrorLogger implements ErrorLogger {
    @Override // unnamed.ErrorLogger
    public final void logThrowable(Throwable throwable) {
        LogReporter.log(throwable);
    }

    @Override // unnamed.ErrorLogger
    public final void logMessage(String message) {
        LogReporter.log(message);
    }
}
