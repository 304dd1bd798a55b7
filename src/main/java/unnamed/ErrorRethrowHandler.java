/*
 * Error mapper that maps nothing: every server error is rethrown unchanged.
 */
package unnamed;

import com.garlemex.core.coredata.exceptions.ServerError;

public final class ErrorRethrowHandler<T> implements ErrorMapper<T> {

   @Override
   public final T mapError(ServerError e) throws ServerError {
      throw e;
   }
}
