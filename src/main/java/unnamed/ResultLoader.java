/*
 * Reads cached results through a response converter, using the current clock time as the expiry
 * edge unless expiration is ignored. It derives cache keys through the converter's key
 * transformation.
 */
package unnamed;

import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;

@SuppressWarnings({
        "checkstyle:AvoidInlineConditionals", "checkstyle:HiddenField"
})
public final class ResultLoader implements CacheReader {
    private Logger logger;

    private Clock2 clock;

    public ResultLoader(Clock2 pClock, Logger pLogger) {
        this.logger = pLogger;
        this.clock = pClock;
    }

    @Override
    public final <T> T readCache(DataSource2<CachedResponse, T> pConverter, CacheEntry2 pCacheData,
                                 boolean pIgnoreExpiration) throws CacheExpiredException, NoDataFoundException {

        // Ignoring expiration passes an edge of 0 instead of the current time. With the clock at
        // 5000, for example, 5000 is passed in the normal case.
        final long now = pIgnoreExpiration
                ? 0L
                : clock.getCurrentTime();

        T result = null;
        result = pConverter.loadFromCache(pCacheData, now);

        return result;
    }

    @Override
    public final String getCacheKey(final DataSource2 pConverter,
                                    final CacheEntry2 pCacheData) {
        // The converter decides the stored key, and some converters return null here.
        return pConverter.transformKey(pCacheData.key);
    }
}
