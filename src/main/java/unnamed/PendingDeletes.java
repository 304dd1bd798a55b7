/*
 * Deletes downloaded files and removes their entries from the CacheStore only after the file is
 * really gone. Failed deletions are queued under the list's own lock, and flush runs
 * PendingDeletesTask on the executor to retry them.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import androidx.core.util.Pair;

public final class PendingDeletes {
    final CacheStore scheduler;
    final Executor executor;
    /**
     * Guarded by its own monitor, which both deleteFile and PendingDeletesTask take.
     */
    final List<Pair<File, DownloadEntry>> pendingDeletes;

    public PendingDeletes(CacheStore scheduler, Executor executor) {
        this.pendingDeletes = new LinkedList<>();
        this.scheduler = scheduler;
        this.executor = executor;
    }

    /**
     * An entry stays in the store for as long as its file survives, so a failed delete never
     * leaves a stored entry without its file record.
     */
    final void deleteFile(File file, DownloadEntry entry) {
        if (file.delete()) {
            scheduler.deleteEntries(Collections.singletonList(entry));
        }

        else {
            // retried later by PendingDeletesTask
            synchronized (pendingDeletes) {
                pendingDeletes.add(new Pair<>(file, entry));
            }
        }
    }

    /**
     * Retries the queued deletions on the executor.
     */
    final void flush() {
        executor.execute(new PendingDeletesTask(this));
    }
}
