/*
 * Describes a REST call by HTTP method, path and extra parameters, built by RequestBuilder2 when
 * no legacy request is given. prepareCacheEntry fills the cache entry and stores a checksum read
 * from the cache. addParams later turns that checksum, the inherited sequenceNumber and
 * retryCount, and the extra map into query pairs. The checksum is only sent once prepareCacheEntry
 * has run.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.garlemex.core.sponge.exceptions.CacheLoadingException;

import java.util.List;
import java.util.Map;

public final class CachedRequest<T> extends BaseRequest<T> {
    boolean offline;
    private HttpMethod method;
    private String path;
    private Map<String, String> params;
    private boolean useCache;
    private String checksum = null;

    public CachedRequest(DataSource2<CachedResponse, T> converter, HttpMethod method, String path, CachePolicy cachePolicy, Map<String, String> params, boolean useCache, String tag) {
        super(converter, cachePolicy, tag);
        this.method = method;
        this.path = path;
        this.params = params;
        this.useCache = useCache;
        this.offline = false;
    }

    @Override
    public final void prepareCacheEntry(CacheReader cacheReader, CacheEntry2 cache) {
        super.prepareCacheEntry(cacheReader, cache);
        // The unset value -1 becomes start time 0; a sequence number of 20 stays 20.
        cache.startTime = this.sequenceNumber == -1 ? 0 : this.sequenceNumber;

        try {
            // Only a first page (sequence number 0 or -1) asks the cache for a checksum. A load
            // failure leaves it null, so no checksum pair is sent.
            this.checksum = this.sequenceNumber > 0 ? null : cacheReader.getCacheKey(this.converter, cache);
        } catch (CacheLoadingException e) {
            this.checksum = null;
        }

        cache.fromCache = this.useCache;
    }

    @Override
    public final CacheEntry2 createCacheKey() {
        CacheEntry2 cache = super.createCacheKey();
        // The builder's offline flag marks the new cache entry as expired.
        cache.expired = this.offline;
        return cache;
    }

    @Override
    public final HttpMethod getNetworkTask() {
        return this.method;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final void addParams(List<Pair<String, String>> queryParams) {
        super.addParams(queryParams);
        if (!TextUtils.isEmpty(this.checksum)) {
            queryParams.add(new Pair("checksum", this.checksum));
        }

        if (this.sequenceNumber > 0) {
            queryParams.add(new Pair("index", String.valueOf(this.sequenceNumber)));
        }

        // RequestBuilder2 copies its limit into retryCount, so this pair carries that limit.
        if (this.retryCount > 0) {
            queryParams.add(new Pair("limit", String.valueOf(this.retryCount)));
        }

        if (this.params != null) {
            // Pairs follow the map's iteration order, which a HashMap does not fix.
            for (String param : this.params.keySet()) {
                queryParams.add(new Pair(param, this.params.get(param)));
            }
        }

    }
}
