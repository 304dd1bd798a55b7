/*
 * Static entry point that routes download entries to per-cache thread pools and tracks their
 * futures, so it can skip duplicates and cancel jobs. Submission picks an EntryMapper by the
 * entry's type and chooses a pool. NOW-priority entries of the "smart" cache get their own pool
 * map. The returned future goes into the shared futures map, and onTaskDone removes it when the
 * pool reports the task done. Pools are created lazily, one per cache name, and only when
 * DownloadCache knows that cache. A reference-counted Wi-Fi lock is exposed through
 * WifiLockControl.
 */
package unnamed;

import android.net.wifi.WifiManager;

import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import unnamed.DownloadThreadPool.PrioritizedFuture;

public final class DownloadManager {
    // executors used for immediate downloads into the "smart" cache
    private static final Map<String, DownloadThreadPool> smartExecutors;

    protected static String baseDir;
    private static final Map<String, EntryMapper> adapters;
    private static final EntryMapper defaultAdapter;
    /**
     * 512 * 1024 = 524288 bytes per chunk; bufferSize below is 48 * 1024 = 49152 bytes.
     */
    protected static long chunkSize;
    private static long bufferSize;
    private static final Map<String, DownloadThreadPool> executors;
    /**
     * Keyed by DownloadEntry id equality; code synchronizes on this map so that check-then-put in
     * submit and cancelAll stay atomic.
     */
    private static final Map<DownloadEntry, Future<?>> futures;

    private static WifiManager wifiManager;
    private static WifiManager.WifiLock wifiLock;
    /**
     * Weak reference, so getProvider yields null once the provider has been collected, and
     * requests then carry a null provider.
     */
    private static WeakReference<CacheProvider> providerRef;

    static {
        smartExecutors = new Hashtable<>();
        baseDir = "";
        chunkSize = 512 * 1024L;
        bufferSize = 48 * 1024L;
        executors = new Hashtable<>();
        futures = new Hashtable<>();
        adapters = new Hashtable<>();
        // Used for any entry type with no registered mapper; it passes quality through and models
        // the item by its local path.
        defaultAdapter = new EntryMapper() {
            @Override
            public final int getQuality(Downloadable item) {
                return item.getQuality();
            }

            @Override
            public final DownloadItem toModel(Downloadable item) {
                return new DownloadItem(item.getLocalPath());
            }
        };
    }

    /**
     * The task's result is expected to be the DownloadEntry it carried; a null result leaves the
     * map untouched.
     */
    static void onTaskDone(PrioritizedFuture<?> task) {
        DownloadEntry entry = (DownloadEntry) task.result;
        synchronized (futures) {
            if (entry != null) {
                futures.remove(entry);
            }
        }
    }

    /**
     * Returns how many entries were actually queued. For example, three entries where one is
     * already tracked and one names an unknown cache return 1, and the unknown one also gets
     * notifyFailure.
     */
    private static int submit(DownloadStatsReporter reporter, DownloadEntry... entries) {
        int enqueued = 0;
        CacheProvider provider = getProvider();

        for (DownloadEntry entry : entries) {
            EntryMapper adapter = adapters.get(entry.type);
            if (adapter == null) {
                adapter = defaultAdapter;
            }

            // The lock covers the duplicate check, the pool lookup, the enqueue and the put, so
            // two threads cannot both queue the same entry.
            synchronized (futures) {
                if (futures.containsKey(entry)) {
                    continue;
                }

                DownloadThreadPool executor;
                boolean smart = entry.priority == DownloadEntry.Priority.NOW && "smart".equals(entry.cacheName);
                if (smart) {
                    executor = findSmartExecutor(entry.cacheName, reporter);
                }

                else {
                    executor = findExecutor(entry.cacheName, reporter);
                }
                if (executor == null) {
                    entry.notifyFailure(new IllegalStateException("No executor available for cache " + entry.cacheName));
                }

                else {
                    // Marks whether the entry's type is itself one of the known cache names.
                    boolean cached = DownloadCache.getNames().contains(entry.type);
                    Future<?> future = executor.enqueue(new DownloadRequest(entry, adapter, cached, provider));
                    ++enqueued;
                    futures.put(entry, future);
                }
            }
        }

        return enqueued;
    }

    public static int enqueue(DownloadStatsReporter reporter, DownloadEntry... entries) {
        return submit(reporter, entries);
    }

    public static long getBufferSize() {
        return bufferSize;
    }

    private static CacheProvider getProvider() {
        synchronized (DownloadManager.class) {
            return providerRef == null ? null : providerRef.get();
        }
    }

    /**
     * cancel(true) may interrupt a running download; entries with no tracked future are skipped.
     */
    public static void cancelAll(List<? extends DownloadEntry> entries) {
        synchronized (futures) {
            for (DownloadEntry entry : entries) {
                Future<?> future = futures.get(entry);
                if (future == null) {
                    continue;
                }

                future.cancel(true);
                futures.remove(entry);
            }
        }
    }

    /**
     * Creates the lock on first use, which requires wifiManager to be set. Because it is
     * reference-counted, each acquire needs one matching release before Wi-Fi is let go.
     */
    public static void acquireWifiLock() {
        if (wifiLock == null) {
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "DownloadManager");
            wifiLock.setReferenceCounted(true);
        }

        wifiLock.acquire();
    }

    /**
     * Undoes one earlier acquire.
     */
    public static void releaseWifiLock() {
        wifiLock.release();
    }

    /**
     * Double-checked creation: the unlocked check avoids taking the lock once a pool exists. The
     * reporter only matters for the call that creates the pool. An unknown cache yields null and
     * stores nothing, so later calls try again.
     */
    private static DownloadThreadPool findExecutor(String index, DownloadStatsReporter reporter) {
        DownloadThreadPool executor;
        if (!executors.containsKey(index)) {
            synchronized (executors) {
                if (!executors.containsKey(index)) {
                    CacheDirectory cache = DownloadCache.getCache(index);
                    if (cache != null) {
                        executor = new DownloadThreadPool(cache, reporter);
                        executors.put(index, executor);
                    }

                    else {
                        executor = null;
                    }
                }

                else {
                    executor = executors.get(index);
                }
            }
        }

        else {
            executor = executors.get(index);
        }

        return executor;
    }

    /**
     * Same lazy creation as findExecutor but in a separate map, so smart NOW entries never share a
     * pool with ordinary entries of the same cache.
     */
    private static DownloadThreadPool findSmartExecutor(String index, DownloadStatsReporter reporter) {
        DownloadThreadPool executor;
        if (!smartExecutors.containsKey(index)) {
            synchronized (smartExecutors) {
                if (!smartExecutors.containsKey(index)) {
                    CacheDirectory cache = DownloadCache.getCache(index);
                    if (cache != null) {
                        executor = new DownloadThreadPool(cache, reporter);
                        smartExecutors.put(index, executor);
                    }

                    else {
                        executor = null;
                    }
                }

                else {
                    executor = smartExecutors.get(index);
                }
            }
        }

        else {
            executor = smartExecutors.get(index);
        }

        return executor;
    }

    public interface WifiLockControl {
        void acquire();
        void release();
        long getBufferSize();
    }

    /**
     * Delegates to the static Wi-Fi lock and buffer size of DownloadManager.
     */
    public static final class DefaultWifiLockControl implements WifiLockControl {
        @Override
        public final void acquire() {
            DownloadManager.acquireWifiLock();
        }

        @Override
        public final void release() {
            DownloadManager.releaseWifiLock();
        }

        @Override
        public final long getBufferSize() {
            return DownloadManager.getBufferSize();
        }
    }

    /**
     * Only static members are used, so no instances are created.
     */
    private DownloadManager() {
    }
}
