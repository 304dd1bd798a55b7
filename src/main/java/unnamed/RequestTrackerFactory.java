package unnamed;

/**
 * A creator object to build Sponge trackers.
 */
public final class RequestTrackerFactory implements RequestStateFactory {

    private Logger logger;

    public RequestTrackerFactory(Logger logger) {
        this.logger = logger;
    }

    /**
     * Creates a new instance of the tracker.
     *
     * @param request Request to track
     * @return A new request tracker
     */
    @Override
    public final RequestStateTracker createTracker(Request2 request) {
        // Each request gets its own tracker, and all trackers share this factory's logger.
        return new RequestTracker(request, logger);
    }
}
