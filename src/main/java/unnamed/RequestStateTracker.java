package unnamed;

/**
 *
 * request state keeper
 *
 */
public interface RequestStateTracker {
    /**
     * Begins tracking of request steps
     */
    void begin();

    /**
     * Advances tracking to provided request step
     *
     * @param requestType the current request type
     */
    void advance(RequestType requestType);

    /**
     * Fails tracking of request step with failure cause exception
     *
     * @param requestType the current request type
     * @param exception   the error
     */
    void fail(RequestType requestType, Exception exception);

    /**
     * Flags the end of the request
     */
    void finish();

    /**
     * Flags the start of delivery
     */
    void beginDelivery();

    /**
     * Flags the end of delivery
     */
    void endDelivery();

    /**
     * flags closing stream
     */
    void close();
}
