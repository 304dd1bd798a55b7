/*
 * Creates a named Android HandlerThread, which the caller must start.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory {

    public static HandlerThread newHandlerThread(final String threadName) {
        return new HandlerThread(threadName);
    }
}
