/*
 * Describes one download job and passes its lifecycle events on to the listeners registered with
 * it. Entries sort by Priority ordinal and then by sequence. They are equal whenever getId
 * matches, so DownloadManager's futures map treats two entries with the same cache, type, quality
 * and media id as one job. copyFrom fills the descriptive fields from a Downloadable and keeps it
 * as source, which the notify methods report to listeners. notifyCompleted and notifyProgress look
 * up the cache root through DownloadCache and report a failure instead when that cache is unknown.
 */
package unnamed;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DownloadEntry implements Downloadable, Comparable<DownloadEntry> {
    /**
     * compareTo subtracts ordinals, so the declaration order here is the queue order: NOW, then
     * ASAP, then LATER.
     */
    public enum Priority {
        NOW,
        ASAP,
        LATER
    }

    public enum Status {
        PENDING_DOWNLOAD,
        PARTIAL_DOWNLOAD,
        DOWNLOADED,
        PENDING_DELETE
    }

    /**
     * Key used both for DownloadCache.getCache and for picking a thread pool; the value "smart"
     * with priority NOW routes to the separate smart pools.
     */
    public String cacheName;

    public Priority priority;

    public boolean complete;

    // set when a run resumes a partial download: the file is appended to
    public boolean partial;

    public String localPath;
    public String type;
    public int quality;
    public String mediaId;
    public long downloaded;
    public long timestamp;
    public Status status;
    public Downloadable source;

    /**
     * Equal priorities fall back to ascending sequence. Otherwise the ordinal difference decides,
     * e.g. NOW (0) against LATER (2) gives -2, so NOW sorts first; ordinals run 0 to 2, so the
     * subtraction cannot overflow.
     */
    @SuppressFBWarnings(value = "DM_BOXED_PRIMITIVE_FOR_COMPARE")
    public final int compareTo(DownloadEntry entry) {
        if (priority == entry.priority) {
            return Long.valueOf(sequence).compareTo(Long.valueOf(entry.sequence));
        }

        else {
            return priority.ordinal() - entry.priority.ordinal();
        }
    }

    /**
     * Only getId takes part, so priority, status and progress fields never affect equality.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        else if (!(obj instanceof DownloadEntry)) {
            return false;
        }

        else {
            return ((DownloadEntry) obj).getId().equals(getId());
        }
    }

    /**
     * Derived from getId so that it stays consistent with equals.
     */
    public final int hashCode() {
        return getId().hashCode() * 13 + 42;
    }

    /**
     * For example cacheName "smart", type "video", quality 720 and mediaId "42" give
     * "smart_video_720_42"; a null part appears as the text "null".
     */
    public final String getId() {
        return cacheName + "_" + type + "_" + quality + "_" + mediaId;
    }

    public String fileName;

    public String metadata;
    /**
     * Tie-breaker for compareTo within one priority; it is package-private and is not assigned in
     * this class.
     */
    long sequence;

    public String getMediaId() {
        return mediaId;
    }

    public String getMetadata() {
        return metadata;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getType() {
        return type;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * Does not touch cacheName, priority, fileName or sequence, so the caller must set those
     * separately.
     */
    public void copyFrom(Downloadable other) {
        source = other;
        mediaId = other.getMediaId();
        type = other.getType();
        localPath = other.getLocalPath();
        quality = other.getQuality();
        metadata = other.getMetadata();
    }

    public String toString() {
        return String.format("Downloadable Entry [%s #%s @%d]", type, mediaId, quality);
    }

    /**
     * The reported path is the cache root and fileName joined with no separator added, so any
     * separator must come from one of the two.
     */
    public void notifyCompleted(long totalBytes) {
        final String cache = cacheName;
        final CacheDirectory cacheDirectory = DownloadCache.getCache(cache);
        if (cacheDirectory == null) {
            notifyFailure(new IOException("Impossible to find the cache"));
            return;
        }

        final String path = cacheDirectory.getRootPath() + fileName;
        final Downloadable self = source;

        // Callbacks run while the listener set's monitor is held, so another thread that
        // synchronizes on listeners waits until every callback has returned.
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onCompleted(self, totalBytes, path);
            }
        }
    }

    /**
     * Reports through onError; notifyError below reports through onFailed, so the two are not
     * interchangeable.
     */
    public void notifyFailure(Exception exception) {
        final Downloadable self = source;
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onError(self, exception);
            }
        }
    }

    public void notifyStarted() {
        final Downloadable self = source;
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onStarted(self);
            }
        }
    }

    /**
     * Despite its name, this delivers onCancelled to listeners.
     */
    public void notifyFinished() {
        final Downloadable self = source;
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onCancelled(self);
            }
        }
    }

    public void notifyError(Exception exception) {
        final Downloadable self = source;
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onFailed(self, exception);
            }
        }
    }

    /**
     * Resolves the path the same way as notifyCompleted on every call, so each progress tick
     * performs a cache lookup.
     */
    public void notifyProgress(double percent, long amount) {
        final String cache = cacheName;
        final CacheDirectory cacheDirectory = DownloadCache.getCache(cache);
        if (cacheDirectory == null) {
            notifyFailure(new IOException("Impossible to find the cache"));
            return;
        }

        final String path = cacheDirectory.getRootPath() + fileName;
        final Downloadable self = source;

        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onProgress(self, percent, amount, path);
            }
        }
    }

    public void notifyStep(int step) {
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onStatusChanged(source, step);
            }
        }
    }

    /**
     * LinkedHashSet keeps registration order for callbacks and ignores a listener added twice.
     */
    final Set<DownloadListener> listeners = new LinkedHashSet<>();
}
