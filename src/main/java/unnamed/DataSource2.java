package unnamed;

import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.NetworkException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;
import com.garlemex.core.sponge.exceptions.ParseException;

/**
 * A data source loads data from the cache or converts data coming from the network.
 *
 * @param <ToConvert> Data type that this data source converts from
 * @param <Result>    Data type that this data source produces
 */
public interface DataSource2<ToConvert, Result> {

    /**
     * Tells if data provided by this source must be cached.
     *
     * @return True if data SHOULD be cached.
     */
    boolean shouldCache();


    /**
     * Requests data from this source.
     *
     * @param entry Cache entry representing the request to identify in the cache
     * @return The request result as a data object, if found.
     * @throws NoDataFoundException If data was not found in cache
     * @throws CacheExpiredException If the cache expired
     */
    Result loadFromCache(CacheEntry2 entry, long serverTime)
            throws CacheExpiredException, NoDataFoundException;

    /**
     * Requests data from this source.
     *
     * @param input Data to convert.
     * @param entry Cache entry representing the request to identify in the cache
     * @return The request result as a data object, if found.
     * @throws NoDataFoundException If data was not found
     * @throws CacheExpiredException If the cache expired
     * @throws ParseException If data failed to parse
     */
    Result loadFromNetwork(ToConvert input, CacheEntry2 entry)
            throws CacheExpiredException, NetworkException, NoDataFoundException, ParseException;

    /**
     * Returns a normalized key usable for caching.
     *
     * @param key A key to transform
     * @return A "normalized" key usable for caching
     */
    String transformKey(String key);
}
