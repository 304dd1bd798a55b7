package unnamed;

/**
 * One row of a DAO's cache entry table ("ece"): the cache key a list was stored under, the id of
 * an entity of that list, and its position (timestamp) in the list. Link tables add the link
 * target id.
 */
public final class CacheEntryKey {
    /** Row id; 0 for a row not yet stored. */
    public int id;
    public String cacheKey;
    public String idValue;
    public long timestamp;
    public String linkTargetId;

    /**
     * Empties every field, so a pooled key keeps nothing from its previous use.
     */
    public final void clear() {
        this.id = 0;
        this.cacheKey = null;
        this.idValue = null;
        this.timestamp = 0;
        this.linkTargetId = null;
    }

    @Override
    public final String toString() {
        return "CacheEntryKey{id=" + this.id + ", cacheKey='" + this.cacheKey + '\'' + ", idValue='" + this.idValue + '\''
                + ", timestamp=" + this.timestamp + ", linkTargetId='" + this.linkTargetId + '\'' + '}';
    }
}
