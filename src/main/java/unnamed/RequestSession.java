package unnamed;

/**
 * Object representing a sponge session, bound to a request manager
 */
public class RequestSession {

    static final String TAG = "bey";
    RequestManager2 manager;

    Logger logger;

    /**
     * Whether the session is started
     */
    boolean started;

    /**
     * Creates a session for a manager
     * @param manager the executor
     */
    public RequestSession(RequestManager2 manager) {
        // The logger is copied from the manager here, so the manager must already have one at
        // construction time.
        this.manager = manager;
        this.started = false;
        logger = this.manager.logger;
    }
}
