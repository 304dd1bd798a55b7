/*
 * Holds the settings of one cache: its naming scheme, limit, label, thread settings and observers,
 * plus a root directory whose reads go through a private lock. Entry files are resolved under that
 * root, using the naming scheme's default name when an entry has none.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.Set;

public final class CacheDirectory {
    public FileNaming naming = null;
    public Abortable storage = null;
    CacheLimit limit = null;
    public String label = null;
    public int rank = 0;
    int threadPriority = 0;
    int poolSize = 0;
    Set<Object> observers = null;
    private File rootDir;
    private final Object lock = new Object();

    public final File getRootDir() {
        File file;
        synchronized (this.lock) {
            file = this.rootDir;
        }
        return file;
    }

    /**
     * Returns the absolute root path with a trailing separator, so a file name can be appended
     * directly.
     */
    public final String getRootPath() {
        String sb;
        synchronized (this.lock) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.rootDir.getAbsolutePath());
            sb2.append(File.separatorChar);
            sb = sb2.toString();
        }
        return sb;
    }

    /**
     * A null or empty fileName yields the default name from naming; getFile applies the same rule
     * under the lock.
     */
    public final String getFileName(DownloadEntry downloadEntry) {
        return TextUtils.isEmpty(downloadEntry.fileName) ? this.naming.getDefaultFileName() : downloadEntry.fileName;
    }

    public final String getFilePath(DownloadEntry downloadEntry) {
        return getFile(downloadEntry).getAbsolutePath();
    }

    public final File getFile(DownloadEntry downloadEntry) {
        File file;
        synchronized (this.lock) {
            if (TextUtils.isEmpty(downloadEntry.fileName)) {
                file = new File(this.rootDir, this.naming.getDefaultFileName());
            } else {
                file = new File(this.rootDir, downloadEntry.fileName);
            }
        }
        return file;
    }

    public final void flushObservers() {
        for (Object obj : this.observers) {
        }
    }
}
