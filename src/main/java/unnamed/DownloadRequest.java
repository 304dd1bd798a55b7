/*
 * Bundles what a DownloadThreadPool job needs: the entry, the mapper for its type, the cached flag
 * and the provider; this constructor always sets paused to false.
 */
package unnamed;

public final class DownloadRequest {
    public final DownloadEntry entry;
    public final EntryMapper adapter;
    public final boolean paused;
    public final boolean cached;
    public final CacheProvider provider;

    public DownloadRequest(DownloadEntry entry, EntryMapper adapter, boolean cached, CacheProvider provider) {
        this.entry = entry;
        this.adapter = adapter;
        this.paused = false;
        this.cached = cached;
        this.provider = provider;
    }
}
