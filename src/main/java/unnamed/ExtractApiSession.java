/*
 * Unwraps an AuthResult: a success yields its data as an ApiSession, and a failure throws the
 * stored error so the RxJava stream ends with it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

final class ExtractApiSession implements Function {
   public static final ExtractApiSession INSTANCE = new ExtractApiSession();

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
