/*
 * Collects settings for a gateway request and builds one of two request types. It builds a
 * MultipartRequest when a legacy NetworkLabels request is given, and otherwise a CachedRequest
 * from method, path and parameters. Callers set the public fields or the chained setters, then
 * call build. Numeric settings left at their -1 sentinel keep the request's own defaults.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RequestBuilder2<T> {
    public boolean enabled;
    public CachePolicy cachePolicy;
    public String tag;
    private Map<String, String> params;
    private final DataSource2<CachedResponse, T> converter;
    private final NetworkLabels legacyRequest;
    private boolean offline;
    private long ttl;
    private long maxAge;
    private int limit;
    private int index;
    private int priority;
    private int retryCount;
    private String path;
    private boolean useCache;
    private HttpMethod method;

    /**
     * Defaults are GET, retry count 5, priority 1, enabled, no cache use, and -1 for ttl, max age,
     * limit and index.
     */
    private RequestBuilder2(DataSource2<CachedResponse, T> converter, NetworkLabels legacyRequest) {
        this.params = new HashMap();
        this.path = null;
        this.useCache = false;
        this.method = HttpMethod.GET;
        this.retryCount = 5;
        this.enabled = true;
        this.priority = 1;
        this.offline = false;
        this.ttl = -1L;
        this.maxAge = -1L;
        this.limit = -1;
        this.index = -1;
        this.legacyRequest = legacyRequest;
        this.converter = converter;
    }

    /**
     * The arguments reach the constructor in swapped order.
     */
    public static <T> RequestBuilder2<T> create(NetworkLabels req, DataSource2<CachedResponse, T> json) {
        return new RequestBuilder2(json, req);
    }

    public final RequestBuilder2<T> setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
        return this;
    }

    public final RequestBuilder2<T> setTtl(long ttl) {
        this.ttl = ttl;
        return this;
    }

    public final BaseRequest<T> build() {
        Preconditions.checkNotNull(this.converter, "The Converter cannot be null");
        if (this.legacyRequest == null) {
            Preconditions.checkNotNull(this.path, "You must set a path if you do not have a legacy request");
            Preconditions.checkNotNull(this.converter, "You must set a converter (not a legacy one) for a normal request");
        } else if (Strings.isEmpty((CharSequence) this.path)) {
            Preconditions.checkNotNull(this.legacyRequest, "You must set a legacy request if you do not have a rest path");
        }

        BaseRequest request;
        if (this.legacyRequest != null) {
            request = new MultipartRequest(this.legacyRequest, this.converter, this.cachePolicy, this.tag);
        } else {
            CachedRequest cachedRequest = new CachedRequest(this.converter, this.method, this.path, this.cachePolicy, this.params, this.useCache, this.tag);
            cachedRequest.offline = this.offline;
            request = cachedRequest;
        }

        // Zero counts as set: setTtl(0) gives cacheTtl 0, while the default -1 leaves it
        // untouched.
        if (this.ttl >= 0L) {
            request.cacheTtl = this.ttl;
        }

        if (this.maxAge >= 0L) {
            request.cacheStaleTtl = this.maxAge;
        }

        // An index above 0 makes a CachedRequest send an index pair and skip the checksum lookup.
        if (this.index != -1) {
            request.sequenceNumber = this.index;
        }

        if (this.limit != -1) {
            request.retryCount = this.limit;
        }

        // Fields land under other names here. enabled becomes tagged, priority (1 by default)
        // becomes id, and retryCount (5 by default) becomes priority; limit, above, became
        // retryCount.
        request.tagged = this.enabled;
        request.id = this.priority;
        request.priority = this.retryCount;
        return request;
    }
}
