package unnamed;

/**
 * Each step in a flow
 */
public enum RequestType {

    /**
     * These are the step kinds a PolicyStep can run; CachePolicy builds its decision trees from
     * them.
     */
    SPONGE_CACHE,

    SPONGE_CACHE_FORCE,

    NETWORK,

    CONVERT,

    TRANSFORM,

    DELIVER,

    DELIVER_STICKY;

}
