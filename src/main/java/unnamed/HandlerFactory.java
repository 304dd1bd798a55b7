/*
 * Builds an Android Handler whose messages are handled on the given Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {

    public static Handler newHandler(final Looper looper) {
        return new Handler(looper);
    }
}
