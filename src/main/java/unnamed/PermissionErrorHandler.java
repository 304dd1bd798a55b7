/*
 * On a permission error, records the requested playlist as a private light row under the cache
 * key, then rethrows; every other error is rethrown untouched.
 */
package unnamed;

import com.garlemex.core.coredata.exceptions.ServerError;
import com.garlemex.core.sponge.exceptions.CacheSavingException;

public final class PermissionErrorHandler<T> implements ErrorMapper<T> {

   private final PlaylistDao cacheManager;
   private final String cacheKey;

   public PermissionErrorHandler(PlaylistDao cacheManager, String cacheKey) {
      this.cacheManager = cacheManager;
      this.cacheKey = cacheKey;
   }

   @Override
   public final T mapError(ServerError serverError) throws ServerError {
      // A light save inserts a new row as light, or updates an existing row in place while keeping
      // its light flag.
      if (serverError.getType() == ServerError.ErrorType.PERMISSION_ERROR) {
         Playlist playlist = new Playlist();
         playlist.id = cacheKey;
         playlist.isPublic = false;
         try {
            cacheManager.insertEntity(playlist, true);
         } catch (CacheSavingException e) {
            // the playlist could not be saved; the server error is still rethrown below
            Object[] details = new Object[] {playlist};
         }
      }
      throw serverError;
   }
}
