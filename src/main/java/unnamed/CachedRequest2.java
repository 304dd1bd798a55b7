package unnamed;

import com.garlemex.core.sponge.exceptions.SpongeException;
import com.garlemex.core.sponge.exceptions.SpongeExceptions;

/**
 * Requests are ordered by their originating request's priority.
 */
final class CachedRequest2<T> implements Comparable {
    /** Data source used to read and convert the result. */
    DataSource2<CachedResponse, T> loader;
    /** Request originator for this cached request. */
    Request2<T> request;
    /** Response. */
    CachedResponse response;
    /** Current result, if any. */
    T result;
    boolean delivered = false;
    /** Cache policy of this request. */
    private CachePolicy policy;
    /** Current state of this request. */
    RequestState state;
    /** Cache entry to use to get the result. */
    CacheEntry2 cacheEntry;
    /** Tag of the request. */
    private String key;
    /** Tracker of this request's execution. */
    RequestStateTracker task;
    /** Exceptions thrown while executing this request. */
    final SpongeExceptions exceptions;
    /** Raw result. */
    Object rawResult;
    @Override
    public final int compareTo(Object o) {
        CachedRequest2 that = (CachedRequest2) o;
        // A null argument sorts this request after it. A non-CachedRequest2 argument fails at the
        // cast above.
        if (that == null) {
            return 1;
        }
        return this.request.comparePriority(that.request);
    }

    private CachedRequest2(Request2<T> request, DataSource2<CachedResponse, T> loader, CachePolicy policy,
                  CacheEntry2 cacheEntry, RequestStateTracker task) {
        this.loader = loader;
        this.request = request;
        this.policy = policy;
        // Must run after policy is assigned, since the state keeps that policy.
        this.state = new RequestState(this.policy);
        this.cacheEntry = cacheEntry;
        this.task = task;
        // Requires a non-null request; the tag becomes this request's key.
        this.key = request.getTag();
        exceptions = new SpongeExceptions();
    }

    /**
     * Creates a cached request ready to be used.
     *
     * @param request Request to cache
     * @return A new cached request
     */
    public static <T> CachedRequest2<T> create(Request2<T> request, RequestStateFactory factory) {
        return new CachedRequest2<T>(request,
                                  request.getConverter(),
                                  request.policy,
                                  request.createCacheKey(),
                                  factory.createTracker(request));
    }

    @Override
    public final String toString() {
        return "CachedRequest{" +
                "mRequest=" + request.getPath() +
                '}';
    }

    /**
     * Keeps result and rawResult the same object, so both refer to what release will close.
     */
    public final void setResult(T result) {
        this.result = result;
        this.rawResult = result;
    }

    /**
     * Clears both results but keeps the response. Exceptions accumulate across calls instead of
     * replacing one another.
     */
    public final void setError(SpongeException exception) {
        this.result = null;
        this.rawResult = null;
        this.exceptions.addException(exception);
    }

    public final void release() {
        // Closes the response and both results. After setResult, result and rawResult are the same
        // object.
        IoUtils.closeAll(response, result, rawResult);
    }

    /**
     * Execution state of a request, tested by request filters.
     */
    final class RequestState {

        /**
         * Both modes start at DEFAULT (1). Among the filters, only ALL and the "not SUCCESS"
         * filter accept that initial value.
         */
        int loadMode = LoadMode.DEFAULT;
        int resultKind = DeliveryMode.DEFAULT;

        /** Status of the data result (true if success, false if failure, null if neither). */
        Boolean success;

        /** Status of the entry quality. */
        Boolean stale;
        /** Policy that generated this story. */
        CachePolicy params;

        public RequestState(CachePolicy policy) {
            this.params = policy;
        }

        /**
         * Requires the policy and its root step to be non-null.
         */
        public final RequestType getStep() {
            return params.rootStep.type;
        }

        /**
         * Once set, success cannot return to null through this setter.
         */
        public final void setSuccess(boolean isSuccess) {
            success = isSuccess;
        }

        public final void setStale(boolean isStale) {
            stale = isStale;
        }
    }

    public static final class DeliveryMode {
        public final static int DEFAULT = 1;

        public final static int SUCCESS = 2;

        public final static int DELIVER = 3;

        public final static int TRANSFORM = 4;

        public final static int DELIVER_STICKY = 5;

        protected DeliveryMode() {}
    }

    public static final class LoadMode {

        public final static int DEFAULT = 1;

        public final static int SPONGE_CACHE = 2;

        public final static int SPONGE_CACHE_FORCE = 3;

        public final static int NETWORK = 4;

        protected LoadMode() {}
    }
}
