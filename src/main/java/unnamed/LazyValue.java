package unnamed;

/**
 * Lazy-initialized value.
 */
public abstract class LazyValue<T> {
    /**
     * null marks the value as not yet created, so create() must not return null.
     */
    private volatile T value;

    public final T get() {
        // don't acquire lock if object already exists
        if (value == null) {
            synchronized (this) {
                // check for null again in case another thread obtained lock in
                // the meantime
                if (value == null) {
                    value = create();
                }
            }
        }
        return value;
    }

    public final T getValue() {
        return get();
    }

    /**
     * Create a new instance. Guaranteed to be called exactly 0 or 1 times.
     */
    protected abstract T create();
}
