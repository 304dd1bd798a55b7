/*
 * Callbacks for a download's lifecycle; in DownloadCache a cache hit calls onCompleted at once
 * with the file length and absolute path.
 */
package unnamed;

public interface DownloadListener {
    void onStarted(Downloadable downloadable);

    void onFailed(Downloadable downloadable, Exception exc);

    void onProgress(Downloadable downloadable, double percent, long totalBytes, String str);

    void onStatusChanged(Downloadable downloadable, int status);

    void onCompleted(Downloadable downloadable, long totalBytes, String path);

    void onCancelled(Downloadable downloadable);

    void onError(Downloadable downloadable, Exception exc);
}
