/*
 * Describes a finished transfer as a status bundle and an object bundle. It does so only when a
 * listener is set, reporting is enabled, and the entry's type is listed in trackedTypes.
 * reportCompleted is the shorthand for a successful transfer with zero length and zero duration.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class DownloadStatsReporter {
    private static final String TAG = "bbt";

    private static final DownloadStatsReporter instance = new DownloadStatsReporter();

    /**
     * Static, so it is shared by all instances; an entry whose type is absent from this list is
     * never described.
     */
    private static final List<String> trackedTypes = new ArrayList<String>();
    private boolean enabled;
    private ReportListener listener;

    public DownloadStatsReporter() {
        super();
        this.enabled = false;
    }

    /**
     * Reports a successful transfer with no length and no duration.
     * @param entryObj the download entry
     */
    public final void reportCompleted(DownloadEntry entryObj) {
        reportTransfer(0L, Duration.ofMillis(0L), entryObj, null, false);
    }

    /**
     * Default reporting method
     */
    public final void reportTransfer(final long entrySize, final Duration duration, final DownloadEntry entryObj, final Exception exception, final boolean aborted) {
        if (this.listener != null && this.enabled) {
            if (trackedTypes.contains(entryObj.type)) {
                final Bundle transferBundle = new Bundle();
                // An abort takes precedence over an exception: with aborted true and an exception
                // given, error_code is ABORTED and no error_content is set.
                if (aborted) {
                    transferBundle.putString("status", "FAILED");
                    transferBundle.putString("error_code", "ABORTED");
                }
                else if (exception != null) {
                    transferBundle.putString("status", "FAILED");
                    transferBundle.putString("error_content", exception.getClass().getSimpleName() + " : " + exception.getMessage());
                }
                else {
                    transferBundle.putString("status", "OK");
                }
                transferBundle.putLong("length", entrySize);
                transferBundle.putLong("duration", duration.toMillis());
                // The cache name maps case-insensitively, synchro to SYNCHRO and smart to STREAM;
                // any other name, including null, gives a null mode.
                transferBundle.putString("mode", toAnalyticsMode(entryObj.cacheName));
                final Bundle objectBundle = new Bundle();
                objectBundle.putString("id", entryObj.mediaId);
                objectBundle.putString("type", entryObj.type);
                objectBundle.putLong("size", entryObj.downloaded);
                objectBundle.putInt("format", entryObj.quality);
            }
        }
    }

    private static String toAnalyticsMode(final String s) {
        if ("synchro".equalsIgnoreCase(s)) {
            return "SYNCHRO";
        }
        if ("smart".equalsIgnoreCase(s)) {
            return "STREAM";
        }
        return null;
    }
}
