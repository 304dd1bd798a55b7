package unnamed;

import java.util.List;

/**
 * Both results are appended to the engine's send list, so neither may be null.
 */
public interface MessageStore {
    /**
     * Called when a new connection is established
     */
    List<LiveMessage> getPendingMessages();

    /**
     * Called when a connection is closed
     */
    List<LiveMessage> getFailedMessages();
}
