package unnamed;

/**
 * Event carrying a connection state code.
 */
public final class ConnectionCodeMessage extends LiveItem {
    /**
     * WebSocketThread posts this with code 10 after a connection opens.
     */
    public final int code;

    public ConnectionCodeMessage(int code) {
        this.code = code;
    }
}
