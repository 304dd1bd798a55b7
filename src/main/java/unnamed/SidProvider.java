package unnamed;

/**
 * Gives the sid of the current API session for the gateway calls.
 */
public interface SidProvider {
    String getSessionId();
}
