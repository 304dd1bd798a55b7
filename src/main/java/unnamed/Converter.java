package unnamed;

import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.NetworkException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;
import com.garlemex.core.sponge.exceptions.ParseException;

/**
 * Data converter interface.
 */
public interface Converter {

    <T> T convert(Request2<T> request, CachedResponse response, CacheEntry2 entry)
            throws CacheExpiredException, NetworkException, NoDataFoundException, ParseException;
}
