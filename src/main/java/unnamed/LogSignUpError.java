/*
 * Logs a sign-up error's message at debug level under the SignUpComposer tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

final class LogSignUpError implements Consumer {
   public static final LogSignUpError INSTANCE = new LogSignUpError();

   @Override
   public final void accept(Object value) {
      Throwable it = (Throwable)value;
      Intrinsics.checkParameterIsNotNull(it, "it");
      String message = it.getMessage();
      // A throwable without a message logs an empty string, so the log call never receives null.
      if (message == null) {
         message = "";
      }

      Logger2.logDebug("SignUpComposer", message);
   }
}
