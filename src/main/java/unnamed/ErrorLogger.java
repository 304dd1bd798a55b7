/*
 * Declares reporting calls for a plain message and for a throwable.
 */
package unnamed;

public interface ErrorLogger {
    void logMessage(String message);

    void logThrowable(Throwable throwable);
}
