/*
 * Holds the cache store and pending-delete scheduler passed to its constructor, with no further
 * behavior.
 */
package unnamed;

public final class DownloadController {
    private final CacheStore policy;
    private final PendingDeletes scheduler;

    public DownloadController(CacheStore cacheStore, PendingDeletes pendingDeletes) {
        this.policy = cacheStore;
        this.scheduler = pendingDeletes;
    }
}
