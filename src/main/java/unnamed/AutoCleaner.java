/*
 * Tracks resources owned by Cleanable objects and releases each one after its owner becomes
 * phantom-reachable, using release, which subclasses supply. Registering a CleanupRef in refs
 * keeps the resource strongly reachable while the phantom reference watches the owner, and the
 * garbage collector enqueues the reference on queue once the owner is collected. scheduleCleanup
 * hands cleanupTask to a single-thread executor, which blocks on the queue, cleans each enqueued
 * reference and removes it from refs until refs is empty. The executor's one-slot work queue and
 * its discarding handler allow at most one running and one waiting task.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AutoCleaner<T> {
    /**
     * Receives CleanupRefs from the garbage collector after their referents are collected;
     * cleanupTask blocks on it.
     */
    final ReferenceQueue<Cleanable> queue = new ReferenceQueue();
    /**
     * Keeps every CleanupRef strongly reachable, since a PhantomReference that is itself collected
     * is never enqueued; its emptiness also decides whether the cleanup loop keeps running.
     */
    final Set<AutoCleaner<T>.CleanupRef> refs = Collections.newSetFromMap(new ConcurrentHashMap());
    // Releases the resources of collected referents while any are still tracked
    private final Runnable cleanupTask = new Runnable() {
        public final void run() {
            AutoCleaner<T> cleaner = AutoCleaner.this;

            try {
                // queue.remove blocks until a reference arrives, so the loop only ends once every
                // tracked reference has been cleaned, after which the idle thread can time out.
                while (!cleaner.refs.isEmpty()) {
                    CleanupRef cleanupRef = (CleanupRef) cleaner.queue.remove();
                    cleanupRef.cleanup();
                    // Removal comes after cleanup, so refs stays non-empty while release is still
                    // running.
                    cleaner.refs.remove(cleanupRef);
                }
            } catch (InterruptedException ignored) {
            }
            // After an interrupt, any references still tracked would otherwise go unprocessed, so
            // the task resubmits itself.
            if (!cleaner.refs.isEmpty()) {
                cleaner.scheduleCleanup();
            }

        }
    };
    /**
     * One thread whose core slot may time out after 30 seconds idle, so no thread lingers while
     * nothing is tracked.
     */
    private final ThreadPoolExecutor executor;
    private final String name;


    protected abstract void release(T resource);

    public AutoCleaner(String name) {
        this.name = name;
        String name2 = this.name;

        // With a queue capacity of one, a submission made while one task runs and another waits is
        // rejected and dropped; this loses nothing, because the waiting task drains the shared
        // reference queue anyway.
        ThreadPoolExecutor e = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(1), new CleanerThreadFactory(name2));
        e.setKeepAliveTime(30L, TimeUnit.SECONDS);
        e.allowCoreThreadTimeOut(true);
        e.setRejectedExecutionHandler(new DiscardHandler(name2));
        this.executor = e;
    }

    /**
     * Called after each registration; extra submissions beyond the single queued slot are
     * discarded by DiscardHandler.
     */
    final void scheduleCleanup() {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = this.refs.size();
        this.executor.execute(this.cleanupTask);
    }

    /**
     * Worker thread named "CleanerThread #n" from a static counter and given priority 1, the
     * lowest Java thread priority.
     */
    static final class CleanerThread extends Thread {
        private String threadName;
        private static int createdCount = 0;

        public CleanerThread(String threadName, Runnable runnable) {
            super(runnable, "CleanerThread #" + CleanerThread.createdCount++);
            this.threadName = threadName;
            this.setPriority(1);
        }

        public final void run() {
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = this.getName();
            super.run();
        }

        public final void interrupt() {
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = this.getName();
            super.interrupt();
        }
    }

    static final class CleanerThreadFactory implements ThreadFactory {
        private String name;

        public final Thread newThread(final Runnable r) {
            return new CleanerThread(this.name, r);
        }

        public CleanerThreadFactory(String name) {
            this.name = name;
        }
    }


    /**
     * Silently ignores rejected tasks, so scheduleCleanup never throws when the executor's queue
     * is full.
     */
    static final class DiscardHandler implements RejectedExecutionHandler {
        private String name;

        public final void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor) {
        }

        public DiscardHandler(String name) {
            this.name = name;
        }
    }

    /**
     * Object whose collection signals that the value returned by getResource can be released.
     */
    public interface Cleanable<R> {
        R getResource();
    }

    /**
     * Holds the resource strongly but its referent only phantomly, so the resource outlives the
     * referent until cleanup runs.
     */
    final class CleanupRef extends PhantomReference<Cleanable<? extends T>> {
        private T resource;

        /**
         * Passes the resource to the subclass's release, then clears the field so the resource
         * itself becomes collectable.
         */
        final void cleanup() {
            String defaultValue = "null";
            Object[] logArgs = new Object[1];
            Object t = this.resource;
            logArgs[0] = Strings.toStringOrDefault(t, defaultValue);
            AutoCleaner.this.release(this.resource);
            this.resource = null;
        }

        CleanupRef(Cleanable<? extends T> referent, ReferenceQueue<Cleanable> queue) {
            super(referent, queue);
            Cleanable reference = referent;
            // getResource is read once at registration; only an identical object is rejected
            // below, so a resource that reaches the referent indirectly is not detected.
            T t = referent.getResource();
            this.resource = t;
            // The resource must not keep the referent reachable
            if (!(t != reference)) {
                throw new IllegalArgumentException("The AutoCleanable cannot return this");
            }
        }


    }
}
