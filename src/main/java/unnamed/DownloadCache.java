/*
 * Static front end for the download caches: a registry of named cache directories, per-type
 * quality comparators, and a single-thread executor on which cleanup tasks and background file
 * deletions run one after another. Lookups query CacheDao, choose a downloaded entry and check its
 * file on disk. They then serve the file, report it to a listener or enqueue a download through
 * DownloadManager, and an entry whose file is gone is deleted. requestSmartDownload, openStream,
 * deleteDownloads and enqueueSmart do nothing while enabled is false, and refreshCache then only
 * flushes pending deletes.
 */
package unnamed;

import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class DownloadCache {
    private static final Map<String, CacheDirectory> caches = new HashMap<>();
    private static long lastSyncTime;
    private static final Set<Object> pending = new HashSet<>();
    private static final Map<String, Comparator> comparators = new HashMap<>();

    private static boolean enabled = false;
    private static final List<String> names = new ArrayList<>();
    private static Duration evictInterval = Duration.of(1L, TimeUnit.MINUTES);
    private static final Duration throttleInterval = Duration.of(2L, TimeUnit.SECONDS);
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private static final DownloadStatsReporter dispatcher = new DownloadStatsReporter();
    private static final CacheStore queuePolicy = new CacheDao.DefaultCacheStore();
    private static final PendingDeletes scheduler = new PendingDeletes(queuePolicy, executor);
    private static final DownloadController controller = new DownloadController(queuePolicy, scheduler);

    static {
        // The default comparator, stored under the null key, orders qualities by subtraction, so a
        // larger number compares as better in openStream.
        comparators.put(null, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                return num - num2;
            }
        });
    }

    private DownloadCache() {

    }

    /**
     * Falls back to the null-key comparator when the type has no comparator of its own.
     */
    public static Comparator<Integer> getComparator(String str) {
        if (comparators.containsKey(str)) {
            return comparators.get(str);
        }
        return comparators.get(null);
    }

    private static void flushPending() {
        for (Object obj : pending) {
        }
    }

    public static CacheDirectory getCache(String str) {
        return caches.get(str);
    }

    public static List<String> getNames() {
        return names;
    }

    /**
     * Serves an item from the cache when a downloaded copy with a non-empty file exists; otherwise
     * it creates a pending entry in the smart cache and enqueues it. The callback gets true with
     * the cached entry, or false with the original item. On a hit the listener gets onCompleted
     * with the file length and path at once; on a miss the listener is attached only to the new
     * entry.
     */
    public static void requestSmartDownload(final Downloadable downloadable, DownloadCallback callback, DownloadEntry.Priority priority, final DownloadListener downloadListener) {

        if (!enabled) {
            return;
        }
        String str = null;
        DownloadEntry downloadEntry2 = null;

        // only the first downloaded entry is considered
        for (DownloadEntry downloadEntry3 : CacheDao.queryEntries(downloadable, true)) {
            if (!DownloadEntry.Status.DOWNLOADED.equals(downloadEntry3.status)) {
                continue;
            }
            CacheDirectory cache = getCache(downloadEntry3.cacheName);
            if (cache != null) {
                downloadEntry2 = downloadEntry3;
                str = cache.getFilePath(downloadEntry3);
            }
            // The loop stops at the first downloaded entry even when its cache name is not
            // registered, and then nothing is taken from it.
            break;
        }
        DownloadEntry downloadEntry4 = downloadEntry2;
        long j = -1;
        if (downloadEntry4 != null) {
            File file = new File(str);
            boolean exists = file.exists();
            j = file.length();
            // A missing or zero-length file counts as a miss and leads to a new download.
            if (!exists || j == 0) {
                downloadEntry4 = null;
                str = null;
            }
        } else {
            str = null;
        }
        if (downloadEntry4 == null) {
            downloadEntry4 = new DownloadEntry();
            downloadEntry4.copyFrom(downloadable);
            downloadEntry4.sequence = System.currentTimeMillis();
            downloadEntry4.cacheName = "smart";
            synchronized (downloadEntry4.listeners) {
                downloadEntry4.listeners.add(downloadListener);
            }
            downloadEntry4.status = DownloadEntry.Status.PENDING_DOWNLOAD;
            downloadEntry4.priority = priority;
        }
        // Only entries in the smart cache, whether reused or new, get an access recorded.
        if ("smart".equals(downloadEntry4.cacheName)) {
            CacheDao.recordAccess(downloadEntry4);
        }
        if (str == null) {
            callback.onCacheResult(downloadable, false);
            DownloadManager.enqueue(dispatcher, downloadEntry4);
            return;
        }
        callback.onCacheResult(downloadEntry4, true);
        downloadListener.onCompleted(downloadEntry4, j, str);
        dispatcher.reportCompleted(downloadEntry4);
    }


    /**
     * Opens the cached file for an item. Among its downloaded entries it takes the first whose
     * quality equals the requested one, otherwise the best by the type's comparator. With
     * qualities 1, 3, 2 and a request for 2, the walk tracks 3 as best, then finds 2 and returns
     * it; a request for 5 returns the entry with 3. A missing or empty file causes that entry to
     * be deleted and null to be returned.
     */
    public static InputStream openStream(Downloadable downloadable) {

        if (!enabled) {
            return null;
        }
        List<DownloadEntry> queryEntries = CacheDao.queryEntries(downloadable, false);
        int size = queryEntries.size();
        if (size == 0) {
            return null;
        }
        Comparator<Integer> comparator = getComparator(downloadable.getType());
        DownloadEntry bestMatch = null;
        DownloadEntry exactMatch = null;
        for (int i = 0; i < size; i++) {
            DownloadEntry downloadEntry = queryEntries.get(i);
            if (DownloadEntry.Status.DOWNLOADED.equals(downloadEntry.status)) {
                if (bestMatch == null || comparator.compare(downloadEntry.quality, bestMatch.quality) > 0) {
                    bestMatch = downloadEntry;
                }
                if (comparator.compare(downloadEntry.quality, downloadable.getQuality()) == 0) {
                    exactMatch = downloadEntry;
                    break;
                }
            }
        }
        // prefer the requested quality, otherwise the highest one available
        if (exactMatch != null) {
            bestMatch = exactMatch;
        }
        if (bestMatch == null) {
            return null;
        }
        CacheDirectory cache = getCache(bestMatch.cacheName);
        if (cache == null) {
            return null;
        }
        String filePath = cache.getFilePath(bestMatch);

        File file = new File(filePath);
        boolean exists = file.exists();
        long length = file.length();
        if (exists && length != 0) {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        }
        deleteDownloads(bestMatch, bestMatch.cacheName);
        return null;
    }

    /**
     * Always flushes pending deletes, then schedules a cleanup of the smart cache at most once per
     * evictInterval, which is one minute. elapsedRealtime is monotonic, so wall-clock changes do
     * not affect this throttle.
     */
    public static void refreshCache(String str) {
        scheduler.flush();

        boolean z = enabled && "smart".equals(str) && SystemClock.elapsedRealtime() - lastSyncTime > evictInterval.toMillis();
        if (z) {
            lastSyncTime = SystemClock.elapsedRealtime();
            CacheDirectory cache = getCache("smart");
            if (cache != null) {
                executor.execute(new CacheCleanupTask(cache));
            }
        }
    }

    /**
     * Removes an item's entries from the database immediately and deletes their files later on the
     * executor, building each path from the root path and the entry's fileName. A null cache name
     * selects all entries for the item; otherwise only entries in that cache that match under the
     * type's comparator are selected. Nothing happens unless a cache is registered under the given
     * name.
     */
    public static void deleteDownloads(final Downloadable downloadable, String str) {

        if (!(enabled)) {
            return;
        }
        final CacheDirectory cache = getCache(str);
        if (!(cache != null)) {
            return;
        }
        flushPending();
        final List<DownloadEntry> queryEntries;
        if (str == null) {
            queryEntries = CacheDao.queryEntries(downloadable, false);
        } else {
            queryEntries = CacheDao.findEntries(downloadable, str, false, getComparator(downloadable.getType()));
        }
        CacheDao.deleteEntries(queryEntries);
        final String absolutePath = cache.getRootDir().getAbsolutePath();
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                for (DownloadEntry downloadEntry : queryEntries) {
                    new File(absolutePath + File.separatorChar + (downloadEntry).fileName).delete();
                }
            }
        });
    }

    /**
     * Builds a smart-cache entry for the item and hands it to DownloadManager.cancelAll.
     */
    public static void enqueueSmart(Downloadable downloadable) {
        if (!enabled) {
            return;
        }
        DownloadEntry downloadEntry = new DownloadEntry();
        downloadEntry.copyFrom(downloadable);
        downloadEntry.cacheName = "smart";
        DownloadManager.cancelAll(Collections.singletonList(downloadEntry));
    }

    /**
     * Moves an entry's file from one cache directory to another by rename and returns the new
     * file, or null on failure. The destination entry's file name is set first, with a default
     * from the destination's naming. An empty source throws IOException. If the parent directory
     * cannot be created or the rename fails, the source file and its entry go to the
     * pending-delete scheduler. Only a successful move deletes the source entry's row.
     */
    public static File moveDownload(DownloadEntry downloadEntry, DownloadEntry downloadEntry2, CacheDirectory cacheDirectory, CacheDirectory cacheDirectory2) throws IOException {
        File file;
        File file2 = cacheDirectory.getFile(downloadEntry);
        File file3 = cacheDirectory2.getFile(downloadEntry2);
        downloadEntry2.fileName = cacheDirectory2.getFileName(downloadEntry2);
        if (file2.length() == 0) {
            throw new IOException("empty file " + file2.getPath());
        }
        Object[] objArr2 = {Long.valueOf(file2.length())};
        OpenFileChecker.hasOpenFile(file2.getCanonicalPath());
        File parentFile = file3.getParentFile();
        boolean exists = parentFile.exists();
        boolean mkdirs = exists ? true : parentFile.mkdirs();
        if (!mkdirs) {
            PendingDeletes pendingDeletes = scheduler;
            file = null;
            pendingDeletes.deleteFile(file2, downloadEntry);
        } else if (file2.renameTo(file3)) {
            file = file3;
            CacheDao.deleteEntries(Collections.singletonList(downloadEntry));
        } else {
            PendingDeletes pendingDeletes2 = scheduler;
            pendingDeletes2.deleteFile(file2, downloadEntry);
            file = null;
        }
        if (file != null) {
            Object[] objArr3 = {Long.valueOf(file.length())};
        }
        return file;
    }
}
