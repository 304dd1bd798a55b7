package unnamed;

/**
 * The limits of one download cache: the maximum size in bytes, the age after which access records
 * are purged, and which entries are evicted first when the cache is over its size.
 */
public final class CacheLimit {

    /**
     * Eviction orders; any other mode evicts by decayed access weight.
     */
    public interface CacheMode {
        int TIMESTAMP = 0;
        int FREQUENCY = 1;
    }

    private final long maxSize;
    private final long maxAge;
    private final int cacheMode;

    public CacheLimit(long maxSize, long maxAge, int cacheMode) {
        this.maxSize = maxSize;
        this.maxAge = maxAge;
        this.cacheMode = cacheMode;
    }

    public final long getMaxSize() {
        return maxSize;
    }

    public final long getMaxAge() {
        return maxAge;
    }

    public final int getCacheMode() {
        return cacheMode;
    }
}
