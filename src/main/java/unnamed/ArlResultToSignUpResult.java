/*
 * Converts a fetched sign-up result into an Arl, passing its arl as the second argument and an
 * empty string as the first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

final class ArlResultToSignUpResult implements Function {
   public static final ArlResultToSignUpResult INSTANCE = new ArlResultToSignUpResult();

   @Override
   public final Object apply(Object value) {
      AuthResultSource.Result arlResult = (AuthResultSource.Result)value;
      Intrinsics.checkParameterIsNotNull(arlResult, "arlResult");
      return new Arl("", arlResult.arl);
   }
}
