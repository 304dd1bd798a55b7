package unnamed;

/**
 *
 * this can be implemented by any object representing a partial data object
 *
 */
public interface PartialData {
    /**
     * CacheLoadTask compares this with sequenceNumber + retryCount to detect incomplete data.
     */
    int getLoadedSize();

    int getExpectedSize();
}
