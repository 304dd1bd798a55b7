/*
 * Supplies the HttpRequest cache that DownloadManager passes into each DownloadRequest.
 */
package unnamed;

public interface CacheProvider {
    HttpRequest getCache();
}
