/*
 * Walks a throwable's cause chain, starting with the throwable itself, and returns the first link
 * assignable to the requested type, or null if none matches.
 */
package unnamed;

public final class ThrowableCauses {

    public static <T extends Throwable> T findCause(Throwable message, Class<T> cause) {
        while (message != null) {
            if (cause.isAssignableFrom(message.getClass())) {
                return cause.cast(message);
            }
            message = message.getCause();
        }
        return null;
    }
}
