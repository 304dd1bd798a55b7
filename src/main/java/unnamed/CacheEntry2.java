package unnamed;

import java.util.concurrent.TimeUnit;

public final class CacheEntry2 {

    /** Default soft TTL (22 hours). */
    public static final long SOFT_TTL_MILLIS = TimeUnit.HOURS.toMillis(22);

    /** Default hard TTL (15 days). */
    public static final long HARD_TTL_MILLIS = TimeUnit.DAYS.toMillis(15);

    /** Key of the entry. */
    public String key;
    public String name;
    public long softTtlMillis;

    public long hardTtlMillis;

    /** Entry data, possibly an array of child entries. */
    public Object value;

    public boolean stale;

    /** Access time, also set on all child entries by {@link #touch(long)}. */
    public long lastAccess;

    public boolean expired = false;
    public long startTime = 0;
    public long endTime = 0;
    public boolean fromCache;

    public CacheEntry2(String key, Object value, long softTtlMillis, long hardTtlMillis) {
        this.key = key;
        this.value = value;
        this.softTtlMillis = softTtlMillis;
        this.hardTtlMillis = hardTtlMillis;
    }

    /**
     * Recurses into child entries when value is a CacheEntry2 array, at any depth. Every element
     * of such an array must be non-null.
     */
    public final void touch(long accessTime) {
        this.lastAccess = accessTime;

        if (value instanceof CacheEntry2[]) {
            for (CacheEntry2 entry : (CacheEntry2[]) value) {
                entry.touch(accessTime);
            }
        }
    }
}
