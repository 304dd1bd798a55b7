/*
 * Wraps a successful Arl in AuthResult.success, the item type SignUpComposer emits downstream.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

final class MapToSignUpResult implements Function {
   public static final MapToSignUpResult INSTANCE = new MapToSignUpResult();

   @Override
   public final Object apply(Object value) {
      Arl it = (Arl)value;
      Intrinsics.checkParameterIsNotNull(it, "it");
      AuthResult.Companion companion = AuthResult.Companion;
      return companion.success(it);
   }
}
