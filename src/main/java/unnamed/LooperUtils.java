/*
 * Returns the Looper of a started HandlerThread, waiting on the thread's own monitor until the
 * thread has created it. HandlerThread notifies that monitor once the looper exists; interrupts
 * are swallowed and the wait resumes.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

public final class LooperUtils {
    public static Looper awaitLooper(HandlerThread thread) {
        // An unstarted thread never creates its looper, so waiting on it would never end.
        if (!thread.isAlive()) {
            throw new IllegalStateException("Can't get the looper of a non started HandlerThread");
        }
        HandlerThread ThreadVar;
        ThreadVar = thread;
        synchronized (ThreadVar) {
            while (true) {
                if (thread.getLooper() != null) {
                    return thread.getLooper();
                }

                try {
                    thread.wait();
                } catch (InterruptedException e) {
                }
            }
        }

    }
}
