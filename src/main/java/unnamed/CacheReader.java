package unnamed;

import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;

/**
 * CacheLoadTask treats NoDataFoundException as a miss and CacheExpiredException as an expired
 * entry, and posts a different event for each.
 */
public interface CacheReader {
    /**
     * Load data from cache
     *
     * @param handler the cache data loader of the expected type
     * @param entry        the current cache entry
     * @param expired      whether an expired entry may be returned
     */
    public abstract <T> T readCache(DataSource2<CachedResponse, T> handler, CacheEntry2 entry, boolean expired) throws CacheExpiredException, NoDataFoundException;

    String getCacheKey(DataSource2 handler, CacheEntry2 entry) throws com.garlemex.core.sponge.exceptions.CacheLoadingException;
}
