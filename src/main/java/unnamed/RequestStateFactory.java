package unnamed;

/**
 *
 * simple factory to create new trackers of request progress
 */
public interface RequestStateFactory {
    /**
     * The dispatcher passes this factory to CachedRequest2.create for every new request.
     */
    RequestStateTracker createTracker(Request2 request);
}
