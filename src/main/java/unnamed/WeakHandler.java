/*
 * Handler that holds its target weakly and passes each message plus the live target to onMessage,
 * which subclasses override. When the target has been collected or onMessage returns false, the
 * message falls back to Handler's own handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
    private final WeakReference<T> targetRef;

    public boolean onMessage(Message msg, T target) {
        return false;
    }

    public final void handleMessage(Message msg) {
        T target = targetRef.get();
        if (target == null ? true : !this.onMessage(msg, target)) {
            super.handleMessage(msg);
        }

    }

    public WeakHandler(Looper looper, T target) {
        super(looper);

        targetRef = new WeakReference<>(target);
    }
}
