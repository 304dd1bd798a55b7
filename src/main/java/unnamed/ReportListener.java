package unnamed;

/**
 * Receiver of DownloadStatsReporter's transfer reports; nothing is reported while none is set.
 */
public interface ReportListener {
}
