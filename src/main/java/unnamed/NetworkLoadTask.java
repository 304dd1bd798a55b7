/*
 * Runs a request's network step on a worker thread. It checks connectivity against the policy
 * level held in the request's id, then prepares the cache entry, executes the HTTP call and stores
 * the response on the shared request data. A rejected or failed call sets a load mode on the
 * request state, posts an event through the dispatcher and rethrows. Cancelling the task closes
 * the stored response.
 */
package unnamed;

import com.garlemex.core.sponge.exceptions.NetworkException;
import com.garlemex.core.sponge.exceptions.SpongeException;

import lombok.SneakyThrows;
import unnamed.CachedRequest2.LoadMode;

/**
 *
 * wrapping task for network request processing
 */
class NetworkLoadTask<T> extends RequestTask<T> {

    public static final String TAG = "bep";
    private NetworkClient networkClient;
    private CacheReader cacheReader;

    public NetworkLoadTask(RequestDispatcher dispatcher,
                           NetworkClient networkClient,
                           CacheReader cacheReader,
                           CachedRequest2<T> request) {
        super(dispatcher, request);
        this.networkClient = networkClient;
        this.cacheReader = cacheReader;
    }

    @SneakyThrows
    @Override
    public final void runTask() {
        CachedRequest2<T> data = request;

        RequestDispatcher dispatcher = this.context;
        // This local shadows the inherited request field: here it is the client Request2, while
        // onCancelled reads the field, which is the CachedRequest2.
        Request2<T> request = data.request;

        NetworkStatus policy = dispatcher.policy;
        int policyLevel = request.id;

        // reject wifi only request if no wifi available (0 means the network may be used)
        int networkState = 0;
        // Forced offline gives 3 and no connection gives 1. Otherwise level 1 gives 0, and level 2
        // gives 0 on wifi or 1 elsewhere. Any other level throws before an event or load mode is
        // set.
        if (policy.networkInfo.offlineForced) {
            networkState = 3;
        } else if (policy.networkInfo.isOffline()) {
            networkState = 1;
        } else {
            switch (policyLevel) {
                case 1: {
                    networkState = 0;
                }
                break;
                case 2: {
                    networkState = policy.networkInfo.isWifi() ? 0 : 1;
                }
                break;
                default:
                    throw new IllegalArgumentException("Unknown network policy " + policyLevel);
            }
        }

        // A non-zero state skips the call: event 1 is posted and the load mode switches to the
        // forced cache step before throwing.
        if (networkState != 0) {
            dispatcher.postEvent(data, 1);
            data.state.loadMode = LoadMode.SPONGE_CACHE_FORCE;
            throw NetworkException.createFromNetworkState(networkState);
        }

        CacheEntry2 cacheEntry = data.cacheEntry;

        // attach cache to data sink
        CachedResponse response = null;
        try {
            request.prepareCacheEntry(cacheReader, cacheEntry);

            // execute request
            response = networkClient.executeRequest(request);

            // close previous response
            if (data.response != null && data.response != response) {
                IoUtils.closeQuietly(data.response);
            }

            // update TTL of cache entry
            if (response != null) {
                // A max age of 30 seconds sets softTtlMillis to 30000; without a max age the entry
                // keeps its current value.
                Duration age = response.getMaxAge();
                if (age != null) {
                    cacheEntry.softTtlMillis = age.toMillis();
                }
            }
            data.response = response;

            data.state.loadMode = LoadMode.SPONGE_CACHE;

        } catch (Throwable e) {
            // Any failure defaults to the forced cache mode, and a NetworkException timeout
            // switches it to NETWORK. Network failures post event 1 and all others post event 4.
            // response is still null if executeRequest threw.
            data.state.loadMode = LoadMode.SPONGE_CACHE_FORCE;
            IoUtils.closeQuietly(response);
            SpongeException exception = SpongeException.from(e);
            int event = 4;
            if (exception instanceof NetworkException) {
                NetworkException cause = (NetworkException) exception;
                if (cause.isTimeOut()) {
                    data.state.loadMode = LoadMode.NETWORK;
                }
                if (cause.isCausedByNetworkFailure()) {
                    event = 1;
                } else {
                    event = 4;
                }
                logger.debug(TAG, exception, "Network issue: %s", cause.isCausedByNetworkFailure() ? "No network / timeout" : "");
            } else {
                logger.info(TAG, exception, "Network Issue");
            }
            dispatcher.postEvent(data, event);
            throw exception;
        }
    }

    @Override
    protected final void onCancelled() {
        IoUtils.closeQuietly(request.response);
    }
}
