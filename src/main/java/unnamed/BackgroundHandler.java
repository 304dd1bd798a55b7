/*
 * Starts a single HandlerThread when the class loads and returns that same started thread to every
 * caller.
 */
package unnamed;

import android.os.HandlerThread;

public final class BackgroundHandler {
    private static final HandlerThread backgroundThread;

    static {
        backgroundThread = new HandlerThread("AuthBackgroundHandler", 10);
        backgroundThread.start();
    }

    public static final HandlerThread getBackgroundThread() {
        return backgroundThread;
    }
}
