/*
 * Converter that binds the JSON value straight to a fixed class and never uses the cache:
 * loadFromCache throws, shouldCache is false, transformKey returns null and finishParse does
 * nothing.
 */
package unnamed;

import com.garlemex.core.sponge.exceptions.ParseException;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import lombok.SneakyThrows;

public final class SimpleModelConverter<T> extends ModelConverter<T> {

   private final Class<T> modelClass;

   public SimpleModelConverter(Class<T> modelClass) {
      this.modelClass = modelClass;
   }

   @Override
   public final T loadFromCache(Object cacheQuery, long youngerThan) {
      throw new UnsupportedOperationException("Cannot load data from cache for simple model " + modelClass);
   }

   @SneakyThrows
   @Override
   protected final T parseModel(JsonParser streamReader, CacheEntry2 query) {
      // A null result, as from a JSON null, and any IOException both become a ParseException,
      // thrown undeclared through @SneakyThrows.
      try {
         T v = streamReader.readValueAs(modelClass);
         if (v == null) {
            throw new ParseException(Strings.format("SimpleModelConverter<%s> parsed something null", new Object[] {modelClass.getName()}));
         }
         return v;
      } catch (final IOException e) {
         throw new ParseException(e);
      }
   }

   @Override
   public final String transformKey(String key) {
      return null;
   }

   @Override
   protected final void finishParse(CacheEntry2 query) {
      // nothing
   }

   @Override
   public final boolean shouldCache() {
      return false;
   }
}
