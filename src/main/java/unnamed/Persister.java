/*
 * Turns a cached network response into the request's result by running the response through the
 * converter the request carries. It logs the start and the success under the cache key. The
 * response is closed afterwards whether conversion succeeds or throws, and exceptions from the
 * converter propagate unchanged.
 */
package unnamed;

import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.NetworkException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;
import com.garlemex.core.sponge.exceptions.ParseException;

public class Persister implements Converter {
    private static final String TAG = "aic";
    private CacheOpenHelper cacheDatabase;
    private Logger logger;

    // region Persister
    public Persister(CacheOpenHelper pCacheDatabase,
                     Logger pLogger) {
        this.cacheDatabase = pCacheDatabase;
        this.logger = pLogger;
    }
    // endregion

    @Override
    public final <T> T convert(
            Request2<T> request, CachedResponse data, CacheEntry2 cacheData)
            throws CacheExpiredException, NetworkException, NoDataFoundException, ParseException {

        try {
            logger.debug(TAG, "Starting persisting %s...", cacheData.key);
            // The request's converter is taken to produce T; this unchecked cast is not verified
            // at runtime.
            @SuppressWarnings("unchecked") final DataSource2<CachedResponse, T> converter = request
                    .getConverter();
            T results = converter.loadFromNetwork(data, cacheData);
            logger.debug(TAG, "Persisting succeeded for %s", cacheData.key);
            return results;
        } finally {
            // Closed here, so converters must finish reading the body before they return.
            IoUtils.closeQuietly(data);
        }
    }

}
