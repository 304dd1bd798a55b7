/*
 * Base for converters that turn a JSON stream into a model and fall back to cached data.
 * readOrLoad parses the stream, always calls finishParse afterwards, and loads from cache when the
 * server reported no change or parsing returned null. Subclasses supply the parsing, the cache
 * lookup and finishParse.
 */
package unnamed;

import com.garlemex.core.coredata.exceptions.ServerError;
import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.NetworkException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;
import com.garlemex.core.sponge.exceptions.ParseException;
import com.fasterxml.jackson.core.JsonParser;

public abstract class ModelConverter<T> implements DataSource2 {

   @Override
   public final Object loadFromNetwork(Object streamReader, CacheEntry2 cacheQuery) throws CacheExpiredException, NetworkException, NoDataFoundException {
      return readOrLoad((JsonParser) streamReader, cacheQuery);
   }

   public final T readOrLoad(JsonParser stream, CacheEntry2 query) throws CacheExpiredException, NetworkException, NoDataFoundException {
      Object parsed;
      try {
         parsed = parseModel(stream, query);
      } catch (ServerError e) {
         // A not-changed error means the cached copy is current; every other server error becomes
         // a NetworkException with code 8.
         if (e.getType() != ServerError.ErrorType.NOT_CHANGED_ERROR) {
            throw new NetworkException(8, e.getMessage(), e);
         }
         parsed = null;
      }
      finishParse(query);
      // Falls back to the cache with youngerThan 0.
      return parsed == null ? loadFromCache(query, 0) : (T) parsed;
   }

   @Override
   public final T loadFromCache(CacheEntry2 cacheQuery, long youngerThan) throws CacheExpiredException, NoDataFoundException {
      return loadFromCache(cacheQuery.value, youngerThan);
   }

   protected abstract void finishParse(CacheEntry2 query);

   public abstract T loadFromCache(Object cacheQuery, long youngerThan) throws CacheExpiredException, NoDataFoundException;

   protected abstract T parseModel(JsonParser streamReader, CacheEntry2 query) throws ServerError;

   /**
    * Throws ParseException unless a subclass overrides it.
    */
   protected T parseDefault(JsonParser streamReader, CacheEntry2 query) throws ParseException {
      throw new ParseException("Trying to parse a Non Parseable class");
   }
}
