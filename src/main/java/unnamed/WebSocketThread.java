package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.internal.Internal;
import okhttp3.internal.ws.RealWebSocket;

/**
 * Thread that owns the websocket connection.
 *
 * Requests are posted to its {@link #handler}: 1 connects to a {@link URI}, 2 reconnects to a
 * {@link URI} if a connection exists, 3 disconnects and 4 sends a message. Messages 10 to 13
 * report websocket events: 10 opened, 11 close requested, 12 closed and 13 failed.
 */
public final class WebSocketThread extends HandlerThread {
    final ConnectionState connection;
    /**
     * Receives the websocket's events
     */
    private final SocketListener socketListener;
    /**
     * Threading handler for this {@link HandlerThread}
     */
    Handler handler;
    /**
     * Receives connection and send events
     */
    private final EngineCallback listener;
    private final EventBus eventBus;

    public WebSocketThread(ConnectionState connection, EngineCallback listener, EventBus eventBus) {

        super("websocket-engine-thread");
        this.connection = connection;
        this.listener = listener;
        this.eventBus = eventBus;
        this.socketListener = new SocketListener(this, eventBus);
    }

    @Override
    public final void onLooperPrepared() {
        // Created on this thread once its looper exists. Every request method checks for null
        // until then.
        handler = new EngineHandler(getLooper(), this);
    }

    /**
     * Connect to the target endpoint after the given delay in milliseconds.
     */
    public final void connectDelayed(URI uri, long timeout) {
        if (handler != null) {
            // Removing queued connects and disconnects keeps only the newest connect, so an older
            // disconnect cannot undo it. The timeout is in milliseconds.
            handler.removeMessages(1);
            handler.removeMessages(3);
            handler.sendMessageDelayed(handler.obtainMessage(1, uri), timeout);
        }
    }

    /**
     * Disconnect from target endpoint.
     */
    public final void disconnect() {
        if (handler != null) {
            // Remove pending events
            handler.removeMessages(1);
            handler.removeMessages(3);
            // Goes to the front so the disconnect runs before any queued sends.
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage(3));
        }
    }

    /**
     * Reconnects to the given endpoint if a connection is open or being opened.
     *
     * @param uri The target endpoint.
     */
    public final void connectNow(URI uri) {
        // Goes to the front without clearing queued requests. Case 2 ignores it unless a
        // connection is open or being opened.
        if (handler != null) handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2, uri));
    }

    /**
     * Posts a delayed closed event in case the socket does not report closing.
     */
    private void scheduleHeartbeat() {
        // Skipped if a closed event or close request is already queued, so only one fallback timer
        // exists.
        if (handler == null || handler.hasMessages(12) || handler.hasMessages(11))
            return;

        // After 10000 ms, which is 10 seconds, case 12 clears the socket even if the socket never
        // reports closing.
        handler.sendMessageDelayed(handler.obtainMessage(12), 10000L);
    }

    private void disconnectInternal(boolean quiet) {
        // Runs only once per connection: close() below sets closeRequested.
        if (connection.isOpen() && !connection.closeRequested) {
            List<LiveMessage> toSend = new ArrayList<>();
            // quiet skips onClose and the fallback timer. A failed send uses it because
            // resetSocket clears the state at once.
            if (!quiet && listener != null) {
                listener.onClose(toSend);
                // Send any messages that were left
                for (LiveMessage message : toSend) {
                    // Sent before close() so leftover messages can still go out on the open
                    // socket.
                    sendInternal(message);
                }
            }
            if (!quiet) {
                scheduleHeartbeat();
            }

            connection.close();
        }
        // A disconnect cancels a reconnect that was waiting for the close.
        pendingReconnect = false;
        pendingUri = null;
        if (connection.connecting) {
            // A disconnect during connecting is deferred. Case 10 sees the flag and disconnects
            // right after the socket opens.
            resumeAfterConnect = true;
        }
    }

    private void sendInternal(LiveMessage message) {
        boolean dispatched;
        // false unless open and not closing; otherwise the result of sendMessage.
        if (dispatched = connection.isOpen() && !connection.closeRequested) {
            dispatched = connection.sendMessage(message);
        }
        if (listener != null) {
            if (dispatched) {
                listener.onMessageSent(message);
            } else {
                // A failed send closes quietly, clears the socket and lets onRetry schedule a new
                // connect. With no listener, a failure has no effect.
                listener.onMessageFailed(message);
                disconnectInternal(true);
                resetSocket();
            }
        }
    }

    private void resetSocket() {
        // Also clears connecting and closeRequested, so a later connect request is accepted.
        connection.setSocket(null);
        if (listener != null) {
            listener.onRetry();
        }
    }

    /**
     * Set when a connect request arrives while the connection is closing;
     * {@link #pendingUri} is connected to once the connection has closed.
     */
    private boolean pendingReconnect;
    private URI pendingUri;

    /**
     * If we call disconnect while attempting to connect, then delay the disconnect.
     */
    private boolean resumeAfterConnect;

    /**
     * All callbacks run on the engine thread.
     */
    public interface EngineCallback {
        /**
         * Called when the websocket connection is opened.
         *
         * @param queue A place to put messages to send now
         */
        void onOpen(List<LiveMessage> queue);

        /**
         * Called when the websocket connection is closed
         *
         * @param queue A place to put any messages not yet sent
         */
        void onClose(List<LiveMessage> queue);

        /**
         * Called after the connection failed and should be tried again
         */
        void onRetry();

        /**
         * Called when an outbound message is successfully sent.
         */
        void onMessageSent(LiveMessage message);

        /**
         * Called when an outbound message does not send.
         */
        void onMessageFailed(LiveMessage message);
    }

    /**
     * Dispatches messages from external threads to {@link WebSocketThread}
     */
    static final class EngineHandler extends Handler {
        /**
         * Weak reference; messages that arrive after the engine is collected are ignored.
         */
        private final WeakReference<WebSocketThread> owner;

        public EngineHandler(Looper looper, WebSocketThread owner) {
            super(looper);
            this.owner = new WeakReference<>(owner);
        }

        /**
         * Runs the requested command on the engine thread.
         *
         * @param message Packed message with event
         */
        @Override
        public final void handleMessage(Message message) {
            WebSocketThread engine = owner.get();
            if (engine != null) {
                int what = message.what;
                switch (what) {
                    case 1: {
                        // Open a connection unless one is open or being opened
                        URI uri = (URI) message.obj;
                        ConnectionState connection = engine.connection;
                        SocketListener listener = engine.socketListener;
                        // A connect while already connecting or open makes no new attempt. It
                        // still reaches the pendingReconnect check below.
                        if (!connection.connecting && !connection.isOpen()) {
                            connection.connecting = true;
                            Object[] oArgs = new Object[1];
                            oArgs[0] = uri.toASCIIString();
                            // Any IllegalArgumentException while building the request, including
                            // the protocol checks, clears connecting so a later request can try
                            // again.
                            try {
                                Request request = new Request.Builder().url(uri.toString()).build();
                                OkHttpClient client = connection.clientFactory.get();
                                OkHttpClient.Builder builder = client.newBuilder();
                                EventListener eventListener = EventListener.NONE;
                                if (eventListener == null) {
                                    throw new NullPointerException("eventListener == null");
                                }
                                builder.eventListener(eventListener);
                                List protocols = new ArrayList<>(Collections.singletonList(Protocol.HTTP_1_1));
                                if (!protocols.contains(Protocol.HTTP_1_1)) {
                                    throw new IllegalArgumentException("protocols doesn't contain http/1.1: "
                                            .concat(String.valueOf(protocols)));
                                }
                                if (protocols.contains(Protocol.HTTP_1_0)) {
                                    throw new IllegalArgumentException("protocols must not contain http/1.0: "
                                            .concat(String.valueOf(protocols)));
                                }
                                if (protocols.contains(null)) {
                                    throw new IllegalArgumentException("protocols must not contain null");
                                }
                                protocols.remove(Protocol.SPDY_3);
                                builder.protocols(Collections.unmodifiableList(protocols));
                                OkHttpClient socketClient = builder.build();
                                int pingInterval = socketClient.pingIntervalMillis();
                                // These are the fields of the websocket opening handshake.
                                socketClient.newWebSocket(request, listener);
                            } catch (IllegalArgumentException e) {
                                connection.connecting = false;
                            }
                        } else if (connection.connecting && engine.resumeAfterConnect) {
                            // Connected to by case 10 after the deferred disconnect.
                            engine.pendingUri = uri;
                        }
                        // A connect that arrives while a close is in progress is remembered and
                        // replayed by case 12 once the socket is cleared.
                        if (connection.closeRequested) {
                            engine.pendingReconnect = true;
                            engine.pendingUri = uri;
                        }
                        return;
                    }
                    case 2: {
                        URI uri = (URI) message.obj;
                        // Ignored when nothing is open or opening; the new URI is then used only
                        // by the next connect.
                        if (engine.connection.isOpen() || engine.connection.connecting) {
                            // restart: disconnect first, then connect to the uri
                            if (engine.handler != null) {
                                engine.handler.removeMessages(1);
                                engine.handler.removeMessages(3);

                                engine.handler.sendMessageAtFrontOfQueue(engine.handler.obtainMessage(1, uri));
                                // Both go to the front, so the disconnect posted last runs first,
                                // followed by the connect to the new URI.
                                engine.handler.sendMessageAtFrontOfQueue(engine.handler.obtainMessage(3));
                            }
                        }
                        return;
                    }
                    case 3:
                        // Not quiet: calls onClose and starts the fallback timer.
                        engine.disconnectInternal(false);
                        return;
                    case 4:
                        engine.sendInternal((LiveMessage) message.obj);
                        return;
                    default:
                        switch (what) {
                            case 10: {
                                engine.connection.setSocket((WebSocket) message.obj);
                                // On a deferred disconnect, onOpen is skipped, so no SenderThread
                                // starts. disconnect() posts request 3 at the front.
                                if (engine.resumeAfterConnect) {
                                    engine.resumeAfterConnect = false;
                                    engine.disconnect();
                                    if (engine.pendingUri != null) {
                                        engine.handler.sendMessage(engine.handler.obtainMessage(1, engine.pendingUri));
                                        engine.pendingUri = null;
                                    }
                                } else if (engine.listener != null) {
                                    List<LiveMessage> toSend = new ArrayList<>();
                                    engine.listener.onOpen(toSend);
                                    // Send any messages that were left
                                    for (LiveMessage queued : toSend) {
                                        // Sent directly here, before anything onOpen posted to the
                                        // handler.
                                        engine.sendInternal(queued);
                                    }
                                }
                                // Announce the opened connection
                                ConnectionCodeMessage connect = new ConnectionCodeMessage(message.what);
                                // The code is what, always 10, and is posted even on the
                                // deferred-disconnect path.
                                engine.eventBus.post(connect);
                                return;
                            }
                            case 11:
                                // The timer goes first, so the state clears even if the socket
                                // never reports closed.
                                engine.scheduleHeartbeat();
                                engine.connection.close();
                                return;
                            case 12:
                                // Reached from a reported close or from the 10 second timer.
                                // SocketListener removes a queued timer before posting its own 12.
                                engine.connection.setSocket(null);
                                if (engine.pendingReconnect && engine.pendingUri != null) {
                                    engine.pendingReconnect = false;
                                    // Delay 0 also clears queued connects and disconnects before
                                    // the replay.
                                    engine.connectDelayed(engine.pendingUri, 0L);
                                    engine.pendingUri = null;
                                    return;
                                }
                                return;
                            case 13:
                                // This is treated as a forced disconnect
                                engine.resumeAfterConnect = false;
                                engine.resetSocket();
                                return;
                            default:
                                break;
                        }
                }
            }
        }
    }

}
