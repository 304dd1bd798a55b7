package unnamed;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;

/**
 * Maintains a websocket connection to {@link #host} + {@link #path}, allowing messages to be sent and received.
 *
 * Messages given to {@link #send(LiveMessage)} are queued and forwarded to the {@link #engine}
 * by a {@link SenderThread} while the connection is open.
 */
public final class SocketManager {
    /**
     * Unbounded, so put never waits for space. Only interruption makes send fail.
     */
    final BlockingQueue<LiveMessage> sendQueue = new LinkedBlockingQueue<>();
    /**
     * Messages that failed to send and are sent again once a connection opens.
     */
    final Set<LiveMessage> pending = new LinkedHashSet<>();
    private volatile String host;
    public volatile String path;
    final MessageStore source;
    /**
     * Only populated while the connection is open
     */
    SenderThread thread;
    public final WebSocketThread engine;

    /**
     * The engine starts here, but its handler stays null until its looper is prepared. Until then
     * connect, send and setHost requests are dropped.
     */
    public SocketManager(final LazyValue<OkHttpClient> client, MessageStore source,EventBus eventBus) {
        this.source = source;

        final LazyValue<OkHttpClient> adjustedClient =new  LazyValue<OkHttpClient>(){

            @Override
            public final OkHttpClient create() {
                return client.get().newBuilder().readTimeout(0L, TimeUnit.MILLISECONDS).addInterceptor(new ExceptionWrappingInterceptor()).build();
            }
        };

        engine = new WebSocketThread(new ConnectionState(adjustedClient),new EngineListener(this),eventBus);
        engine.start();
    }

    /**
     * @see WebSocketThread#connectNow(URI)
     */
    public final void setHost(String host) {
        // host must not be null. Setting the same host does nothing. connectNow reconnects only
        // when a connection is open or being opened; otherwise the new host is used by the next
        // connect.
        if (!host.equals(this.host)) {
            this.host = host;

            // Reconnect to the new host if a connection exists
             engine.connectNow(getUri());
        }
    }

    /**
     * @see ConnectionState#isOpen()
     */
    public final boolean isConnected()
    {return engine.connection.isOpen();
    }

    /**
     * Try to connect now, given a host and path have been set.
     *
     * @return false if the connect attempt cannot be made
     */
    public final boolean connect() {
        // Both parts are needed because getUri concatenates them.
        if (this.host == null) return false;
        if (this.path == null) return false;
        Object[] logArgs = {Thread.currentThread().getId()};
        // connectDelayed also drops any queued connect or disconnect, so this becomes the only
        // pending request.
        connectAfter(0); return true;
    }


    /**
     * Schedule a connection after the given delay in milliseconds.
     */
    final void connectAfter(long timeout) {
        engine.connectDelayed(getUri(), timeout);
    }

    /**
     * @return Only true if placed in the {@link #sendQueue}.
     */
    public final boolean send(LiveMessage message) {
        try {
            // Messages wait here until a SenderThread runs, which only happens while the
            // connection is open.
            sendQueue.put(message);
            return true;
        } catch (InterruptedException e) {

            return false;
        }
    }

    /**
     * Forwards messages from {@link #sendQueue} to the {@link #engine}.
     */
    static final class SenderThread extends Thread {
        /**
         * Weak reference, so this thread does not keep SocketManager alive. getOwner interrupts
         * the thread once the owner is gone.
         */
        private final WeakReference<SocketManager> owner;

        public SenderThread(SocketManager owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public final void run() {
            // Catching InterruptedException clears the flag. The catch interrupts again so this
            // loop condition ends the thread.
            while (!isInterrupted()) {
                try {
                    SocketManager socketManager = getOwner();

                    if (socketManager != null) {
                        // Blocks until a message arrives. Interruption from onClose or onRetry
                        // ends the wait.
                        LiveMessage message = socketManager.sendQueue.take();
                        // The owner may have been collected while waiting
                        socketManager = getOwner();
                        if (socketManager == null) continue;
                        Object[] logArgs = {message.toJsonString()};
                        // Only posts to the engine handler; the actual send runs on the engine
                        // thread.
                        socketManager.dispatch(message);
                    }

                } catch (InterruptedException ignore) { interrupt(); }
            }
        }

        private SocketManager getOwner() {
            SocketManager socketManager = owner.get();
            if (socketManager == null) {
                interrupt();
            }
            return socketManager;
        }
    }

    /**
     * Handle events from the lower level websocket thread
     */
    static final class EngineListener implements WebSocketThread.EngineCallback {
        private final WeakReference<SocketManager> owner;

        public EngineListener(SocketManager owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public final void onOpen(List<LiveMessage> toSend) {
            SocketManager socketManager = owner.get();
            if (socketManager != null) {
                // Fetch any messages waiting for a connection
                toSend.addAll(socketManager.source.getPendingMessages());
                // Resend messages that failed before
                for (LiveMessage message : socketManager.pending) {
                    socketManager.dispatch(message);
                }
                // Safe to clear because this and onMessageFailed both run on the engine thread.
                // Failures of the resends are added back later.
                socketManager.pending.clear();

                // Start forwarding queued messages
                if (socketManager.thread == null) {
                    socketManager.thread = new SenderThread(socketManager);
                    socketManager.thread.start();
                }
            }
        }

        @Override
        public final void onClose(List<LiveMessage> toSend) {
            SocketManager socketManager = owner.get();
            if (socketManager != null) {
                if (socketManager.thread != null) {
                    // Interrupt and join before closing, so no queued message is dispatched once
                    // the connection goes away.
                    socketManager.thread.interrupt();
                    try {
                        socketManager.thread.join();
                        socketManager.thread = null;
                    } catch (InterruptedException e) {
                        // Interrupted while waiting; the reference is kept
                    }
                }
                // Fetch any messages that failed to send
                toSend.addAll(socketManager.source.getFailedMessages());
            }
        }

        @Override
        public final void onRetry() {
            // 30 * 1000 = 30000 ms, so the reconnect is attempted 30 seconds after a failure.
            int delayMillis=30 * 1000;
            Object[] logArgs = {delayMillis};

            SocketManager socketManager = owner.get();
            if (socketManager != null) {
                if (socketManager.thread != null) {
                    socketManager.thread.interrupt();
                    try {
                        socketManager.thread.join();
                        socketManager.thread = null;
                    } catch (InterruptedException e) {
                        // Interrupted while waiting; the reference is kept
                    }
                }
                // connectAfter drops queued connect and disconnect requests, so repeated failures
                // leave one pending retry.
                socketManager.connectAfter(delayMillis);
            }
        }

        @Override
        public final void onMessageSent(LiveMessage message) {
            Object[] logArgs = {message.toJsonString()};
        }

        @Override
        public final void onMessageFailed(LiveMessage message) {
            Object[] logArgs = {message.toJsonString()};
            // Only messages flagged resubscribe are kept for resending when a connection opens;
            // others are dropped.
            if (message.resubscribe) {
                Object[] pendingLogArgs = {message.toJsonString()};
                SocketManager socketManager = owner.get();
                if (socketManager != null) socketManager.pending.add(message);
            }
        }
    }

    /**
     * Send a raw message to the {@link #engine}
     */
    final void dispatch(LiveMessage message) {

        // When the engine's handler is not yet created, the message is dropped.
        if (engine.handler != null) {
            // what 4 is the engine's send request.
            engine.handler.sendMessage(engine.handler.obtainMessage(4, message));
        }
    }

    /**
     * @return The {@link #path} appended to the {@link #host}
     *
     * @throws IllegalArgumentException If the combined value is not a valid URI.
     */
    public final URI getUri() {
            // Plain concatenation without a separator: host "a" and path "/b" give "a/b".
            return URI.create(host+path);
    }
}
