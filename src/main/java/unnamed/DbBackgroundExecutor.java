/*
 * Runs Tasks on a supplied ExecutorService and posts each outcome to the main thread through one
 * shared Handler. execute rejects work while canceled; each TaskRunnable waits on condition while
 * paused, then calls getResult at background priority and posts either SuccessRunnable or
 * ErrorRunnable. Callbacks are held weakly until the result is ready, so a callback that has been
 * collected means the task is skipped or its result dropped. Interruption or cancellation found by
 * the worker ends the task without any callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class DbBackgroundExecutor {
    /**
     * Shared by all instances; every callback runs on the main looper.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ReentrantLock lock;
    private final Condition condition;
    private boolean paused;
    private boolean canceled;
    private final ExecutorService executor;

    /**
     * Background job for one task; its callback is weakly referenced so a queued job does not keep
     * it alive.
     */
    final class TaskRunnable<D> implements Runnable {
        private WeakReference<ResultCallback<D>> callbackRef;
        private Task<D> task;

        public final void run() {
            try {
                try {
                    ReentrantLock lock = DbBackgroundExecutor.this.lock;
                    lock.lock();

                    try {
                        // The loop re-checks paused after each wake-up; await releases the lock
                        // while waiting.
                        while (DbBackgroundExecutor.this.paused) {
                            DbBackgroundExecutor.this.condition.await();
                        }
                    } finally {
                        lock.unlock();
                    }

                    // Interruption and cancellation both become InterruptedException, which the
                    // catch below turns into a restored interrupt flag and an early return with no
                    // callback.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException("The DbBackgroundExecutor Thread was interrupted");
                    } else if (DbBackgroundExecutor.this.canceled) {
                        throw new InterruptedException("The DbBackgroundExecutor was canceled. It needs to be started before using it again");
                    } else {
                        // 10 is Process.THREAD_PRIORITY_BACKGROUND.
                        android.os.Process.setThreadPriority(10);
                        // If the callback is already gone, getResult is never called.
                        if (this.callbackRef.get() != null) {

                            try {
                                D result = this.task.getResult();
                                // The callback is re-read because it may have been collected
                                // during getResult; in that case the result is discarded.
                                ResultCallback<D> callback = this.callbackRef.get();
                                if (callback != null) {
                                    DbBackgroundExecutor.mainHandler.post(new SuccessRunnable<>(callback, result));
                                }
                            } catch (Exception exception) {
                                ResultCallback<D> callback = this.callbackRef.get();
                                if (callback != null && task != null) {
                                    DbBackgroundExecutor.mainHandler.post(new ErrorRunnable<>(callback, task, exception));
                                }
                            }
                        }

                    }
                } catch (InterruptedException interruptedException) {
                    // Restores the flag that throwing or catching consumed, so the pool's thread
                    // still sees the interrupt.
                    Thread.currentThread().interrupt();
                    return;
                }
            } finally {
                Thread.currentThread().isInterrupted();

            }
        }

        public TaskRunnable(Task<D> task, ResultCallback<D> callback) {
            callbackRef = new WeakReference<>(callback);
            this.task = task;
        }
    }

    /**
     * Holds the callback strongly, so once posted it stays reachable until the main thread runs
     * it.
     */
    final class SuccessRunnable<D> implements Runnable {
        private ResultCallback<D> callback;
        private D result;

        public final void run() {
            this.callback.onSuccess(result);

        }

        public SuccessRunnable(ResultCallback<D> callback, D result) {
            this.callback = callback;
            this.result = result;
        }
    }

    final class ErrorRunnable<D> implements Runnable {
        private ResultCallback<D> callback;
        private Task<D> task;
        private Exception exception;

        /**
         * Incrementing first lets onError see the updated count; for a CountedTask starting at 0,
         * getCount returns 1 inside onError on the first failure.
         */
        public final void run() {
            this.task.increment();
            this.callback.onError(task);
        }

        public ErrorRunnable(ResultCallback<D> callback, Task<D> task, Exception exception) {
            this.callback = callback;
            this.task = task;
            this.exception = exception;
        }
    }

    /**
     * canceled is checked under the lock, but submission happens after the lock is released; a
     * RejectedExecutionException from the ExecutorService itself also reaches the caller.
     */
    public final <D> void execute(Task<D> task, ResultCallback<D> callback) {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            if (this.canceled) {
                throw new RejectedExecutionException("The current executor is currently canceled");
            }
        } finally {
            lock.unlock();
        }

        this.executor.execute(new TaskRunnable<>(task, callback));
    }

    /**
     * A new executor starts neither paused nor canceled.
     */
    public DbBackgroundExecutor(ExecutorService executor) {
        this.executor = executor;
        this.lock = new ReentrantLock();
        this.condition = lock.newCondition();
        this.paused = false;
        this.canceled = false;
    }
}
