package unnamed;

/**
 * Clock the app's components read the current time from (ServerTimeProvider in the app).
 */
public interface Clock2 {
    /**
     * @return current time in milliseconds since the epoch
     */
    long getCurrentTime();
}
