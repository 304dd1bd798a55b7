/*
 * Fails through Preconditions.checkArgument with the given message when called on the main thread.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadCheck {
    public static void checkMainThread(String message) {
        Preconditions.checkArgument(Looper.getMainLooper() != Looper.myLooper(), message);
    }
}
