/*
 * Base for requests that hold a response converter and may override their tag; a null cache policy
 * keeps the inherited one and a null override keeps the parent tag.
 */
package unnamed;

public abstract class BaseRequest<T> extends Request2<T> {
   DataSource2<CachedResponse, T> converter;
   private String urlOverride;

   public BaseRequest(DataSource2<CachedResponse, T> converter, CachePolicy policy, String urlOverride) {
      this.converter = converter;
      this.urlOverride = urlOverride;
      if (policy != null) {
         this.policy = policy;
      }

   }

   @Override
   public final DataSource2<CachedResponse, T> getConverter() {
      return this.converter;
   }

   @Override
   public final String getTag() {
      return this.urlOverride == null ? super.getTag() : this.urlOverride;
   }
}
