package unnamed;

/**
 * Callback registered for the sticky delivery of a request
 *
 * @param <T> The model body type
 */
public interface StickyCallback<T> {
}
