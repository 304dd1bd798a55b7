package unnamed;

/**
 * An event of the live socket, posted on the EventBus (a parsed message's item or a connection
 * code).
 */
public abstract class LiveItem {
}
