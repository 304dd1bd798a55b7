package unnamed;

/**
 * Interface to mark data entities as cacheable by giving them a cache key.
 */
public interface Keyed {

    /**
     * Returns a key representing this entity in cache.
     *
     * @return This data unique identifier in the cache.
     */
    String getKey();
}
