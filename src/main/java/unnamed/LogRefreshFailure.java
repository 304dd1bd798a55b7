/*
 * Logs at debug level, under the SignUpComposer tag, that refreshing the ApiSession failed, then
 * logs the throwable itself; the error passes on unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

final class LogRefreshFailure implements Consumer {
   public static final LogRefreshFailure INSTANCE = new LogRefreshFailure();

   @Override
   public final void accept(Object value) {
      Throwable it = (Throwable)value;
      Intrinsics.checkParameterIsNotNull(it, "it");
      Logger2.logDebug("SignUpComposer", "Failed to refresh ApiSession");
      Logger2.logDebug("SignUpComposer", it);
   }
}
