package unnamed;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Receives websocket events and forwards them to the {@link WebSocketThread}.
 */
final class SocketListener extends WebSocketListener {
    private WebSocketThread engine;

    private EventBus eventBus;

    public SocketListener(WebSocketThread engine, EventBus eventBus) {
        this.engine = engine;
        this.eventBus = eventBus;
    }

    /**
     * Called when web socket connection is established. This effectively means the connection is now usable
     */
    @Override
    public final void onOpen(WebSocket socket, Response response) {
        // Events are only posted to the engine handler, so connection state is changed on the
        // engine thread. They are dropped while the handler is null.
        if (engine.handler != null) {
            engine.handler.removeMessages(10);
            engine.handler.removeMessages(12);
            // Removing queued 10, 11 and 12 leaves only the latest state event pending. It also
            // cancels the 10 second fallback.
            engine.handler.removeMessages(11);
            engine.handler.sendMessage(engine.handler.obtainMessage(10, socket));
        }
    }

    /**
     * Called when the web socket connection has failed.
     *
     * @param response The corresponding http response, if any
     */
    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Object[] variableArgs = new Object[1];
        variableArgs[0] = response != null ? "(response: " + response.request().body() + ")" : "";
        if (engine.handler != null) {
            engine.handler.removeMessages(10);
            engine.handler.removeMessages(12);
            // The failure is posted at the front, so it runs before queued sends and requests.
            engine.handler.removeMessages(11);

            // Connection has failed
            engine.handler.sendMessageAtFrontOfQueue(engine.handler.obtainMessage(13));
        }
    }

    /**
     * Called when web socket is initiating a graceful shutdown.
     */
    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(code);
        objArr[1] = reason;
    }

    /**
     * Called when the web socket has closed.
     */
    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(code);
        objArr[1] = reason;
        if (engine.handler != null) {
            engine.handler.removeMessages(10);
            engine.handler.removeMessages(12);
            engine.handler.removeMessages(11);
            // Posted at the back, so requests already queued run before the socket is cleared.
            engine.handler.sendMessage(engine.handler.obtainMessage(12));
        }
    }

    @Override
    public final void onMessage(WebSocket webSocket, String s) {
        Object[] variableArgs = new Object[1];
        variableArgs[0] = s;
        try {
            // Malformed or unknown messages are swallowed. Nothing is posted for them or when the
            // payload yields no item.
            final LiveMessage message = LiveMessage.parse(s);
            LiveItem item = message.payload != null ? message.payload.toLiveItem() : null;
            if (item != null) {
                eventBus.post(item);
            }
        } catch (Exception ignore) {
        }
    }
}
