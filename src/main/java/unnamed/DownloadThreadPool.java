/*
 * Runs download requests for one cache directory on a fixed-size pool whose queue orders tasks by
 * priority. enqueue wraps each request in a DownloadRunnable built from shared collaborators and
 * submits it as a PrioritizedFuture. When a task finishes, afterExecute reports it to
 * DownloadManager and, once the queue is empty, flushes pending work.
 */
package unnamed;

import com.garlemex.core.legacy.cache.download.DownloadRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DownloadThreadPool extends ThreadPoolExecutor {
    private final HttpRequestFactory httpFactory = new DefaultHttpRequestFactory();
    private final DownloadStatsReporter dispatcher;
    private final CacheStore policy = new CacheDao.DefaultCacheStore();
    private final DownloadManager.WifiLockControl listener = new DownloadManager.DefaultWifiLockControl();
    private final List<Object> pending = new ArrayList<>();
    private final CacheDirectory cache;

    /**
     * Future whose place in the priority queue comes from its runnable; a side with a null
     * runnable sorts after one that has a runnable.
     */
    public static class PrioritizedFuture<T> extends FutureTask<T> implements Comparable {
        final T result;
        private final DownloadRunnable runnable;

        public PrioritizedFuture(DownloadRunnable downloadRunnable, T t) {
            super(downloadRunnable, t);
            this.runnable = downloadRunnable;
            this.result = t;
        }

        @Override
        public int compareTo(Object obj) {
            if (this == obj) {
                return 0;
            }
            if (obj == null || ((PrioritizedFuture) obj).runnable == null) {
                return -1;
            }
            if (this.runnable == null) {
                return 1;
            }
            return this.runnable.compareByItem(((PrioritizedFuture) obj).runnable);
        }

        /**
         * An interrupting cancel also sets the runnable's aborted flag before cancelling the
         * future.
         */
        @Override
        public boolean cancel(boolean z) {
            if (z) {
                Object[] objArr = {this.runnable.item.toString()};
                this.runnable.aborted = true;
            }
            return super.cancel(z);
        }
    }

    public DownloadThreadPool(CacheDirectory cacheDirectory, DownloadStatsReporter downloadStatsReporter) {
        // Core and maximum size both equal poolSize, so the pool is fixed. PriorityBlockingQueue
        // accepts only Comparable elements, so work should come in through enqueue. Each thread
        // takes the cache's threadPriority, and Thread.setPriority rejects values outside 1 to 10.
        super(cacheDirectory.poolSize, cacheDirectory.poolSize, 60L, TimeUnit.SECONDS, new PriorityBlockingQueue(), new ThreadFactory() {
            @Override
            public final Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "DwnldMgr");
                thread.setPriority(cacheDirectory.threadPriority);
                return thread;
            }
        });
        this.cache = cacheDirectory;
        this.dispatcher = downloadStatsReporter;
    }

    /**
     * The returned future yields the request's entry on completion and can be cancelled through
     * the cancel above.
     */
    final Future<?> enqueue(DownloadRequest downloadRequest) {
        DownloadRunnable downloadRunnable = new DownloadRunnable(this.policy, this.listener, this.httpFactory, this.cache, new DownloadRunnable.DownloadMarker(), new FileHeadChecker(this.httpFactory), this.dispatcher, DownloadManager.baseDir, downloadRequest);
        PrioritizedFuture<?> prioritizedFuture = new PrioritizedFuture<>(downloadRunnable, downloadRequest.entry);
        execute(prioritizedFuture);
        return prioritizedFuture;
    }

    /**
     * A throwable reaching this hook is printed rather than rethrown; each finished
     * PrioritizedFuture is handed to DownloadManager.onTaskDone.
     */
    @Override
    protected final void afterExecute(Runnable runnable, Throwable th) {
        super.afterExecute(runnable, th);
        if (th != null) {
            th.printStackTrace();
        }
        if (PrioritizedFuture.class.isAssignableFrom(runnable.getClass())) {
            DownloadManager.onTaskDone((PrioritizedFuture) runnable);
        }
        if (getQueue().isEmpty()) {
            flushPending();
        }
    }

    @Override
    public final void purge() {
        super.purge();
        if (getQueue().isEmpty()) {
            flushPending();
        }
    }

    private void flushPending() {
        for (Object obj : this.pending) {
        }
    }
}
