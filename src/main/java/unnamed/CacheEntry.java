/*
 * Mutable record for one cache entry: its key, server timestamp, soft and hard TTL, checksum and
 * total; toString prints every field.
 */
package unnamed;

public final class CacheEntry {
    public String cacheKey;
    public long serverTimestamp;
    public long softTtl;
    public long hardTtl;
    public String checksum;
    public long total;

    @Override
    public final String toString() {
        return "CacheEntry{mCacheKey='" + this.cacheKey + '\'' + ", mServerTimestamp=" + this.serverTimestamp + ", mSoftTtl=" + this.softTtl + ", mHardTtl=" + this.hardTtl + ", mChecksum='" + this.checksum + '\'' + ", mTotal=" + this.total + '}';
    }
}
