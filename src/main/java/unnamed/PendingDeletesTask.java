/*
 * Retries the deletions queued in a PendingDeletes owner and removes each entry from the store
 * once its file is finally deleted.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.core.util.Pair;

final class PendingDeletesTask implements Runnable {
    final PendingDeletes owner;

    PendingDeletesTask(PendingDeletes owner) {
        this.owner = owner;
    }

    public final void run() {
        // The lock is held for the whole pass, so deleteFile cannot append during iteration.
        // Successes are collected and removed afterwards because removing inside the for-each
        // would throw ConcurrentModificationException. Files that still fail stay queued for the
        // next flush.
        synchronized (owner.pendingDeletes) {
            List<Pair<File, DownloadEntry>> finished = new ArrayList<>();
            for (Pair<File, DownloadEntry> pair : owner.pendingDeletes) {
                File file = pair.first;
                DownloadEntry entry = pair.second;
                if (file.delete()) {
                    owner.scheduler.deleteEntries(Collections.singletonList(entry));
                    finished.add(pair);
                }
            }

            owner.pendingDeletes.removeAll(finished);
        }
    }
}
