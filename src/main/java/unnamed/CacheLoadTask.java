package unnamed;

import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.CacheIncompleteException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;
import com.garlemex.core.sponge.exceptions.SpongeException;

import lombok.SneakyThrows;
import unnamed.CachedRequest2.DeliveryMode;

/**
 *
 * Task used to load cache data.
 * Cache misses are reported to the dispatcher as events.
 */
class CacheLoadTask<T> extends RequestTask<T> {
    /**
     * Load flags: read any valid cached entry
     */
    public static final int FROM_ANY = 0;
    /**
     * Load flags: accept expired entries and skip the completeness check
     */
    static final int FROM_SPONGE = 3;
    public static final String TAG = "beo";
    private CacheReader cacheReader;

    public CacheLoadTask(CacheReader cacheReader,
                         RequestDispatcher dispatcher,
                         CachedRequest2<T> request,
                         int loadFlags) {
        super(dispatcher, request);
        this.cacheReader = cacheReader;
        this.loadFlags = loadFlags;
    }

    private final int loadFlags;
    private T cachedData = null;

    /**
     * Lets checked cache exceptions leave runTask without declaring them.
     */
    @SneakyThrows
    @Override
    public final void runTask() {
        CachedRequest2<T> data = this.request;
        RequestDispatcher dispatcher = this.context;
        Request2<T> clientRequest = data.request;
        CacheEntry2 cacheEntry = data.cacheEntry;

        // bit 1: accept expired entries, bit 2: skip the completeness check
        boolean allowExpired = (loadFlags & 1) != 0;
        // Example: FROM_ANY (0) sets neither flag; FROM_SPONGE (3) sets both.
        boolean skipCheck = (loadFlags & 2) != 0;
        String path = cacheEntry.key;
        // load cache data
        try {
            logger.debug(TAG, "Loading cache data for %s...", path);
            cachedData = cacheReader.readCache(data.loader, cacheEntry, allowExpired);
            data.setResult(cachedData);

            logger.debug(TAG, "Found cache data for %s", path);
            // check for incomplete data
            if (!skipCheck && cachedData instanceof PartialData) {
                PartialData iEntry = (PartialData) cachedData;
                // Example: sequenceNumber 10 + retryCount 2 = 12, loaded 8, expected 20, so the
                // data is incomplete. With loaded 12 the first test is false and the data is
                // accepted.
                if ((clientRequest.sequenceNumber + clientRequest.retryCount) > iEntry.getLoadedSize() && iEntry.getExpectedSize() > iEntry.getLoadedSize()) {

                    // Closed here because the CacheIncompleteException branch below does not close
                    // cachedData.
                    IoUtils.closeQuietly(cachedData);// abort

                    throw new CacheIncompleteException(clientRequest, iEntry.getLoadedSize(), iEntry.getExpectedSize());
                }
            }
            // Set only when no exception was thrown; every failure branch overwrites resultKind
            // before rethrowing.
            data.state.resultKind = DeliveryMode.SUCCESS;
        } catch (NoDataFoundException e) {
            logger.debug(TAG, "Cache data null for %s", path);
            dispatcher.postEvent(data, 6);
            // A plain cache read that finds nothing goes on to the network (cacheFirst's "not SUCCESS"
            // step); a forced read (the network has failed) delivers the miss.
            data.state.resultKind = allowExpired ? DeliveryMode.DELIVER : DeliveryMode.DEFAULT;
            // Rethrown so the base task sees the failure after the event has been posted.
            throw e;
        } catch (CacheExpiredException e) {
            logger.debug(TAG, "Cache data expired for %s", path);
            dispatcher.postEvent(data, 2);
            data.state.resultKind = DeliveryMode.TRANSFORM;
            throw e;
        } catch (CacheIncompleteException e) {
            logger.debug(TAG, "Cache data incomplete for %s", path);
            dispatcher.postEvent(data, 5);
            data.state.resultKind = DeliveryMode.DELIVER_STICKY;
            throw e;
        } catch (Throwable e) {
            // Only this branch closes cachedData. In the typed branches it is either still
            // unassigned or already closed.
            IoUtils.closeQuietly(cachedData);
            data.state.resultKind = DeliveryMode.DEFAULT;
            SpongeException exception = SpongeException.from(e);
            logger.info(TAG, e, "Error while loading %s", path);
            throw exception;
        }
    }

    @Override
    protected final void onCancelled() {
        // cachedData is a field so that cancellation can close whatever was loaded.
        IoUtils.closeQuietly(cachedData);
    }
}
