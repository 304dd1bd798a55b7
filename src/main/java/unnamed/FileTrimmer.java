/*
 * Deletes files in a directory, in comparator order, until at most maxCount remain, and returns
 * how many are counted as left. The two-argument form considers every entry.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

final class FileTrimmer {
    private static final FilenameFilter ACCEPT_ALL = new FilenameFilter() {
        @Override
        public final boolean accept(File file, String name) {
            return true;
        }
    };

    static int trimFiles(File dir, int maxCount, Comparator<File> comparator) {
        return trimFiles(dir, ACCEPT_ALL, maxCount, comparator);
    }

    static int trimFiles(File dir, FilenameFilter filter, int maxCount, Comparator<File> comparator) {
        int count;
        File[] files = dir.listFiles(filter);
        // listFiles returns null when dir is not a directory or cannot be read. That case is
        // treated as zero files and nothing is deleted.
        if (files == null) {
            count = 0;
        } else {
            count = files.length;
            Arrays.sort(files, comparator);
            int i = 0;
            // For example, 5 files and maxCount 3 delete the first two files after sorting and
            // return 3. With maxCount 0 or less, every listed file is deleted.
            while (i<files.length) {
                if (count <= maxCount) {
                    break;
                }
                // The delete result is ignored and count still drops, so a failed delete makes the
                // returned count lower than what remains on disk.
                files[i].delete();
                count--;
                i++;
            }
        }
        return count;
    }
}
