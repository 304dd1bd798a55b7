package unnamed;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * A request to execute, describing its URL, network task, converter and cache settings
 *
 * @param <T> the response type
 */
public abstract class Request2<T> implements Comparable {

    /**
     * The cancel flag - when set, the request is cancelled
     */
    boolean cancelled;

    /**
     * The response cache time to live
     */
    public long cacheTtl = CacheEntry2.SOFT_TTL_MILLIS;

    /**
     * The response cache stale time to live
     */
    public long cacheStaleTtl = CacheEntry2.HARD_TTL_MILLIS;

    protected CachePolicy policy;

    /**
     * The priority, compared by {@link #comparePriority(Request2)}
     */
    public int priority;

    public int sequenceNumber;

    public int retryCount;

    public int id;

    /**
     * Whether or not previous requests with the same tag are cancelled when this one is added
     */
    public boolean tagged;

    /**
     * The stack I was created from
     */
    private final Throwable creationStack;

    /**
     * Creates a request
     */
    public Request2() {
        // By default, tagged is true, so a new request cancels pending requests with the same
        // non-empty tag, and the policy is cache first.
        this.policy = CachePolicy.cacheFirst();
        this.priority = 5;
        this.tagged = true;
        this.sequenceNumber = -1;
        this.retryCount = -1;
        this.cancelled = false;
        // Every request pays for one stack capture at construction.
        this.creationStack = new Exception().fillInStackTrace();
    }

    @Override
    public int compareTo(Object o) {
        // Comparing with anything that is not a Request2 throws ClassCastException.
        return this.comparePriority((Request2) o);
    }

    /**
     * Returns the URL for this request
     *
     * @return the http url
     */
    protected Uri buildUrl() {
        // The path is concatenated directly after the host, so it must begin with "/" or it merges
        // into the host name.
        final Uri.Builder uri = Uri.parse("http://api.service.example" + this.getPath())
                .buildUpon();
        final List<Pair<String, String>> params = new ArrayList<>();
        this.addParams(params);
        for (Pair<String, String> pair : params) {
            uri.appendQueryParameter(pair.first, pair.second);
        }
        return uri.build();
    }

    /**
     * The request body that will be sent along with the request
     *
     * @return an object, the path by default
     */
    protected Object getRequestBody() {
        return this.getPath();
    }

    /**
     * Returns the tag for a request
     *
     * @return the tag
     */
    public String getTag() {
        // The tag defaults to the path, so tagged requests to the same path cancel each other.
        return getPath();
    }

    /**
     * Returns the {@link CacheEntry2} to be used to store / fetch stuff from the cache
     *
     * @return the key
     */
    public CacheEntry2 createCacheKey() {
        // The key depends on the path and the body, and the body is the path unless overridden;
        // both TTLs are included as well.
        return new CacheEntry2(this.getPath(),
                this.getRequestBody(),
                this.cacheTtl,
                this.cacheStaleTtl);
    }

    /**
     * Hook receiving the cache reader and the cache key; does nothing by default
     *
     * @param cacheRequestRunner the cache reader
     * @param cacheEntry the cache key
     */
    public void prepareCacheEntry(
            final CacheReader cacheRequestRunner,
            final CacheEntry2 cacheEntry) {
    }

    /**
     * Adds the query parameters to this request; none by default
     *
     * @param pairs the list of pairs holding up params
     */
    public void addParams(List<Pair<String, String>> pairs) {
    }

    /**
     * Returns the {@link ResponseParser} that'll be used to parse network response raw data
     *
     * @return the parser, none by default
     */
    public okhttp3.RequestBody getResponseParser() {
        return null;
    }


    /**
     * Returns the network task that'll run for this request
     *
     * @return the task
     */
    public abstract HttpMethod getNetworkTask();

    /**
     * Returns the URL part for this request
     *
     * @return the path
     */
    public abstract String getPath();

    /**
     * Returns the converter turning a cached response into the body
     *
     * @return the converter
     */
    public abstract DataSource2<CachedResponse, T> getConverter();

    /**
     * Compares the priorities
     *
     * @param target the object to compare
     *
     * @return -1 if inferior, 0 if equal, 1 if superior
     */
    public final int comparePriority(final Request2 target) {
        // A null target ranks below any request. Only the sign is kept: priorities 7 and 5 give 1,
        // and 5 and 5 give 0.
        if (target == null) {
            return 1;
        } else {
            final int diff = this.priority - target.priority;
            if (diff > 0) {
                return 1;
            } else {
                return diff < 0 ? -1 : 0;
            }
        }
    }
}
