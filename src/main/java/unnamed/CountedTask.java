/*
 * Base Task that keeps a count guarded by a private lock and holds its context only weakly, so a
 * pending task does not keep the context alive. DbBackgroundExecutor increments the count each
 * time it reports a failure.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class CountedTask<D> implements Task<D> {
    private int count;
    private final Object lock;
    protected final WeakReference<Context> contextRef;

    public final int getCount() {
        synchronized (this.lock) {
            return this.count;
        }
    }

    public final void increment() {
        synchronized (this.lock) {
            ++this.count;
        }
    }

    public CountedTask(Context context) {
        count = 0;
        lock = new Object();

        this.contextRef = new WeakReference<Context>(context);
    }
}
