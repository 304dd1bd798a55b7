package unnamed;

/**
 * Source of the current time used by the licence checks.
 */
public interface TimeProvider {
    /**
     * @return current time in milliseconds since the epoch
     */
    long now();
}
