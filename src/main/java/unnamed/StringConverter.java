/*
 * Converter that returns the current JSON value as text and has no cache support: parseModel and
 * parseDefault both read through readStringOrTree, loadFromCache throws, and shouldCache is false.
 */
package unnamed;

import com.garlemex.core.sponge.exceptions.ParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import lombok.SneakyThrows;

public final class StringConverter extends ModelConverter<String> {

   @Override
   protected final String parseDefault(JsonParser streamReader, CacheEntry2 query) {
      return readStringOrTree(streamReader);
   }

   @SneakyThrows
   private static String readStringOrTree(JsonParser streamReader) {
      try {
         return streamReader.getCurrentToken() == JsonToken.VALUE_STRING
               ? streamReader.getValueAsString()
               : streamReader.readValueAsTree().toString();
      } catch (IOException e) {
         throw new ParseException(e);
      }
   }

   @Override
   protected final String parseModel(JsonParser streamReader, CacheEntry2 query) {
      return readStringOrTree(streamReader);
   }

   @Override
   public final String loadFromCache(Object cacheQuery, long youngerThan) {
      throw new UnsupportedOperationException("Cannot loadfromcache from a " + getClass().getSimpleName());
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
