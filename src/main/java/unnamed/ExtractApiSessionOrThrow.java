/*
 * Unwraps the AuthResult of a session refresh: a success yields the ApiSession data, and a failure
 * throws the stored error, ending the refresh stream with that error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

final class ExtractApiSessionOrThrow implements Function {
   public static final ExtractApiSessionOrThrow INSTANCE = new ExtractApiSessionOrThrow();

   @Override
   public final Object apply(Object value) throws Exception {
      AuthResult it = (AuthResult)value;
      Intrinsics.checkParameterIsNotNull(it, "it");
      if (!it.isSuccess()) {
         throw it.getError();
      } else {
         return (ApiSession)it.getData();
      }
   }
}
