/*
 * Five download states, from downloaded through pending deletion to unknown.
 */
package unnamed;

/**
 * Possible download states.
 */
public enum DownloadStatus {
    DOWNLOADED,
    DOWNLOADING,
    PENDING_DOWNLOAD,
    PENDING_DELETE,
    UNKNOWN
}
