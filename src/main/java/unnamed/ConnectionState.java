package unnamed;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

/**
 * Wraps the connection state of {@link WebSocketThread}.
 *
 * Use {@link #isOpen()} to check to see if the connection is open before sending any messages.
 */
final class ConnectionState {
    /**
     * Set once closing has been requested
     */
    boolean closeRequested;
    /**
     * Connection opening in progress
     */
    boolean connecting;
    final LazyValue<OkHttpClient> clientFactory;
    /**
     * Only non-null when the connection is OPEN
     */
    private WebSocket socket;

    public ConnectionState(LazyValue<OkHttpClient> clientFactory) {
        this.clientFactory = clientFactory;
    }

    /**
     * @return true if an OPEN connection is established with the target host
     */
    public final boolean isOpen() {
        synchronized (this) {
            // The socket is non-null from the opened event until setSocket(null). The socket can
            // stay set after close() has been called.
            return socket != null;
        }
    }

    /**
     * Marks the connection as closing and closes the socket.
     */
    public final void close() {
        // The flag is set before closing and is cleared only by setSocket.
        closeRequested = true;
        closeSocket();
    }

    /**
     * Set the internal connection state to OPEN.
     *
     * @param socket Opened websocket
     */
    public final synchronized void setSocket(WebSocket socket) {
        // Clearing the socket with null also resets connecting and closeRequested.
        this.socket = socket;
        connecting = false;
        closeRequested = false;
    }

    /**
     * Closes the internal socket to reset connection state
     */
    private synchronized void closeSocket() {
        if (socket != null) {
            try {
                // Exceptions of these two types are swallowed, so close() always completes. The
                // socket field stays set until setSocket(null).
                socket.cancel();
            } catch (IllegalStateException | IllegalArgumentException ignored) { }
        }
    }

    /**
     * @param message A message to send over the open socket.
     * @return false if there is no open socket or the message was not accepted
     */
    public final synchronized boolean sendMessage(LiveMessage message) {
        if (socket != null) {
            return socket.send(message.toJsonString());
        }
        // With no socket, the message is not sent and the caller treats it as a failure.
        return false;
    }
}
