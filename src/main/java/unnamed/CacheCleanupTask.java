/*
 * Trims one cache directory back under its configured size limit. run measures the directory tree,
 * and only when it is at or over the limit, or cannot be measured, does it purge stale access
 * records and evict orphaned entries. It then evicts entries in the order set by the cache mode
 * until enough bytes are freed, and finally prunes empty subdirectories. evictItems removes
 * database rows before files and writes back rows whose file survived deletion, so records and
 * files stay in step.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

final class CacheCleanupTask implements Runnable {
    private final CacheLimit limit;
    private final CacheDirectory cacheDir;
    private final String tag;

    /**
     * Label and limit are copied once here, so later changes to those fields on the directory do
     * not reach a task that already exists.
     */
    public CacheCleanupTask(CacheDirectory cacheDirectory) {
        this.cacheDir = cacheDirectory;
        this.tag = this.cacheDir.label;
        this.limit = this.cacheDir.limit;
    }

    @Override
    public final void run() {
        // Without a configured limit there is nothing to enforce.
        if (this.limit == null) {
            return;
        }
        int storageType = this.cacheDir.naming.getStorageType();
        long maxSize = this.limit.getMaxSize();

        // The storage type doubles as the depth to which subdirectories are counted. A result of
        // -1 means the walk failed, and it is treated as over the limit rather than skipped.
        long directorySize = directorySize(this.cacheDir.getRootDir(), storageType);
        if (directorySize != -1 && directorySize < maxSize) {
            return;
        }
        CacheDao.purgeAccessesOlderThan(this.limit.getMaxAge(), this.tag);
        List<String> listOrphanEntryIds = CacheDao.listOrphanEntryIds(this.tag);

        // A budget of Long.MAX_VALUE never triggers the stop check, so every orphan id is
        // processed.
        evictItems(Long.MAX_VALUE, listOrphanEntryIds);
        long directorySize2 = directorySize(this.cacheDir.getRootDir(), storageType);

        if (directorySize2 == -1) {
            // size unknown: assume the cache is well over its limit
            directorySize2 = (long) (maxSize * 1.5d);
        }
        // Bytes to free. For example, a 100 MB limit with an unmeasurable size assumes 150 MB,
        // which gives 50 MB of excess.
        long excess = directorySize2 - maxSize;

        List<String> arrayList;
        if (directorySize2 > maxSize) {
            switch (this.limit.getCacheMode()) {
                case CacheLimit.CacheMode.TIMESTAMP:
                    arrayList = CacheDao.listEntryIdsByTimestamp(this.tag);
                    break;
                case CacheLimit.CacheMode.FREQUENCY:
                    arrayList = CacheDao.listEntryIdsByFrequency(this.tag);
                    break;
                default:
                    arrayList = CacheDao.listEntryIdsByDecayedWeight(this.tag);
                    break;
            }

            // Ordered ids are evicted from the front until more than excess bytes have been freed.
            evictItems(excess, arrayList);
        }
        // Runs even when nothing was evicted above, so empty folders left by earlier deletions are
        // pruned too.
        deleteEmptyDirs(this.cacheDir.getRootDir(), 0);
        long directorySize3 = directorySize(this.cacheDir.getRootDir(), storageType);

        for (Object obj : this.cacheDir.observers) {
        }
    }

    /**
     * Sums file lengths under file, descending at most i levels: at i 0, files directly inside
     * count but subdirectories add nothing. A plain file returns its own length and a missing path
     * returns 0. An exception for one child is swallowed, so that child adds nothing; -1 comes
     * only from OutOfMemoryError, here or in a nested call, and is passed straight up.
     */
    private static long directorySize(File file, int i) {
        long j = 0;
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        try {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return j;
            }
            for (File file2 : listFiles) {
                if (file2 != null) {
                    try {
                        File file3 = file2;
                        if (file2.getParent() != null) {
                            File canonicalParent = file2.getParentFile().getCanonicalFile();
                            file3 = new File(canonicalParent, file2.getName());
                        }
                        // skip symbolic links
                        if (!!file3.getCanonicalFile().equals(file3.getAbsoluteFile())) {
                            if (file2.isDirectory()) {
                                if (i > 0) {
                                    long directorySize = directorySize(file2, i - 1);
                                    if (directorySize == -1) {
                                        return -1;
                                    }
                                    j += directorySize;
                                }
                            } else {
                                j += file2.length();
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
            return j;
        } catch (OutOfMemoryError e2) {

            return -1;
        }
    }

    /**
     * Walks the ids in order, marking each entry for row deletion and, when its file exists and is
     * not open in this process, as a file to delete. The stop check runs before each item, so the
     * freed total can pass the budget by one file: a budget of 50 with files of 30 and 30 frees 60
     * before the loop breaks. Entries with no file name or no file on disk lose only their row,
     * while open files are skipped and keep both row and file.
     */
    private void evictItems(long j, List<String> list) {
        Map<String, DownloadEntry> mapByCache = CacheDao.mapByCache(this.tag);
        List<DownloadEntry> linkedList = new LinkedList<>();
        List<Candidate> arrayList = new ArrayList<>();
        File rootDir = this.cacheDir.getRootDir();
        long j2 = 0;
        for (String str : list) {
            DownloadEntry downloadEntry = mapByCache.get(str);
            if (j2 > j) {
                break;
            }
            if (downloadEntry == null) {

                linkedList.add(downloadEntry);
            } else if (downloadEntry.fileName == null) {
                linkedList.add(downloadEntry);
            } else {
                File file = new File(rootDir, downloadEntry.fileName);
                if (!file.exists()) {
                    linkedList.add(downloadEntry);
                } else {
                    if (OpenFileChecker.hasOpenFile(file.getAbsolutePath())) {
                        continue;
                    }

                    j2 += file.length();
                    arrayList.add(new Candidate(downloadEntry, file));
                    linkedList.add(downloadEntry);
                }
            }
        }

        // Rows go first and files after; an entry whose file cannot be deleted is saved again.
        CacheDao.deleteEntries(linkedList);
        List<DownloadEntry> arrayList2 = new ArrayList<>();
        for (Candidate candidate : arrayList) {
            if (candidate.file.delete()) {
            } else {
                arrayList2.add(candidate.item);
            }
        }
        // entries whose file could not be deleted are stored again
        if (arrayList2.size() > 0) {
            CacheDao.saveEntries(arrayList2);
        }
    }

    final class Candidate {
        DownloadEntry item;
        File file;

        public Candidate(DownloadEntry downloadEntry, File file) {
            this.item = downloadEntry;
            this.file = file;
        }
    }

    /**
     * Removes empty directories depth-first, handling children before the directory is listed
     * again, so a folder emptied by removing its children goes too. Recursion stops below depth 7,
     * and the root itself is deleted if it ends up empty.
     */
    private void deleteEmptyDirs(File file, int i) {
        if (!file.exists()) {
            return;
        }
        File[] listFiles = file.listFiles();
        if (!(listFiles == null || i > 6)) {
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    deleteEmptyDirs(file2, i + 1);
                }
            }
        }
        File[] listFiles2 = file.listFiles();
        if (listFiles2 != null) {
            if (listFiles2.length == 0) {
                file.delete();

            }
        }
    }
}
