/*
 * Turns any throwable into a failed AuthResult, so SignUpComposer can end its stream with a
 * failure item instead of an error signal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

final class MapErrorToResult implements Function {
   public static final MapErrorToResult INSTANCE = new MapErrorToResult();

   @Override
   public final Object apply(Object value) {
      Throwable it = (Throwable)value;
      Intrinsics.checkParameterIsNotNull(it, "it");
      AuthResult.Companion companion = AuthResult.Companion;
      return companion.failure(it);
   }
}
