/*
 * Model converter whose parseModel runs the subclass's doParse inside a callback passed to
 * cacheHelper.runInTransaction and returns that callback's result; shouldCache always reports true
 * for its results.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

public abstract class AsyncModelConverter<T> extends ModelConverter<T> {

   final CacheOpenHelper cacheHelper;

   protected AsyncModelConverter(CacheOpenHelper cacheHelper) {
      this.cacheHelper = cacheHelper;
   }

   @Override
   protected final T parseModel(final JsonParser streamReader, final CacheEntry2 query) {
      return cacheHelper.runInTransaction(new TransactionCallable<T>() {

         @Override
         public final T call() {
            return doParse(streamReader, query);
         }
      });
   }

   protected abstract T doParse(JsonParser streamReader, CacheEntry2 query);

   @Override
   public final boolean shouldCache() {
      return true;
   }
}
