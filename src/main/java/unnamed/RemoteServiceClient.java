/*
 * Keeps a message channel to a bound service. While no binder is available, sendMessage puts
 * messages in a concurrent queue; when the ServiceConnection delivers a binder, the queue is
 * flushed through a Messenger and later messages go straight to it. One lock guards sender,
 * binderCallback and connectionState, and the state constants decide which unbind or release step
 * runs on reset and on disconnect. reset returns to queueing and makes a binder that arrives later
 * trigger another reset.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A mailbox that connects to a remote service.
 *
 * <p>It sends {@link Message}s to the service, queueing them while no service is connected.
 * For sending the messages a {@link Messenger} is used internally.
 */
public final class RemoteServiceClient
{
    /**
     * The queue outlives connections: each reset or disconnect creates a new QueueingSender over
     * this same queue, so queued messages stay put until the next flush.
     */
    final Queue<Message> pendingMessages;
    public final RemoteServiceClient.ServiceBinder serviceBinder;
    public final ConnectionListener connection;
    public final Object lock;
    public ConnectionState connectionState;
    /**
     * Set as replyTo on every message sent through the Messenger; it stays null unless assigned,
     * and messages then go out with no reply address.
     */
    public Messenger serviceMessenger;
    private final ServiceConnector serviceConnector;
    RemoteServiceClient.BinderCallback binderCallback;
    MessageSender sender;
    /**
     * Starts as NO_OP so the connection callbacks never call a null listener.
     */
    public RemoteServiceClient.StateListener stateListener;
    private final Context context;


    public RemoteServiceClient(Context context, ServiceConnector serviceConnector, RemoteServiceClient.ServiceBinder serviceBinder) {
        pendingMessages = (Queue<Message>) (new ConcurrentLinkedQueue());
        stateListener = RemoteServiceClient.StateListener.NO_OP;

        this.context = context;
        this.serviceBinder = serviceBinder;

        sender = new MessageSender.QueueingSender(pendingMessages);
        this.serviceConnector = serviceConnector;
        connection = new RemoteServiceClient.ConnectionListener();
        // The first binder therefore flushes the queue; only reset swaps in the handler that
        // refuses binders.
        binderCallback = new RemoteServiceClient.ConnectedBinderHandler((byte) 0);
        lock = new Object();
        connectionState = RemoteServiceClient.ConnectionState.unbound;
    }

    public final void sendMessage(Message message) {
        // The sender is swapped under the same lock, so each message goes either to the queue or
        // to the Messenger, never to a sender that is being replaced.
        synchronized (lock) {
            sender.send(message);
        }
    }

    public final void reset() {
        synchronized (lock) {
            // Outgoing messages are queued again before any unbinding happens.
            this.sender = new MessageSender.QueueingSender(pendingMessages);
            this.binderCallback = new DisconnectedBinderHandler((byte) 0);
            // In the bound state, onBind unbinds the connection; in every other state it does
            // nothing. The state then becomes unbinding, so a later onServiceDisconnected releases
            // the binder.
            this.connectionState.onBind(this);
            this.connectionState = RemoteServiceClient.ConnectionState.unbinding;
        }
    }

    public interface StateListener
    {
        RemoteServiceClient.StateListener NO_OP = new RemoteServiceClient.StateListener() {
            @Override
            public final void onConnected() {
            }

            @Override
            public final void onDisconnected() {
            }
        };

        void onConnected();

        void onDisconnected();
    }

    public abstract static class ConnectionState
    {
        public static final RemoteServiceClient.ConnectionState initial = new RemoteServiceClient.ConnectionState() {
        };
        public static final RemoteServiceClient.ConnectionState unbound = new RemoteServiceClient.ConnectionState() {
        };
        public static final RemoteServiceClient.ConnectionState unbinding = new RemoteServiceClient.ConnectionState() {
            @Override
            public final void onUnbind(RemoteServiceClient jukeboxMailbox) {
                jukeboxMailbox.serviceBinder.release();
            }
        };
        public static final RemoteServiceClient.ConnectionState bound = new RemoteServiceClient.ConnectionState() {
            @Override
            public final void onBind(RemoteServiceClient jukeboxMailbox) {
                jukeboxMailbox.serviceBinder.unbind(jukeboxMailbox.connection);
            }
        };

        /**
         * The constructor is private and the class abstract, so the four constants above are the
         * only states.
         */
        private ConnectionState() {
        }

        public void onBind(RemoteServiceClient jukeboxMailbox) {
        }

        public void onUnbind(RemoteServiceClient jukeboxMailbox) {
        }
    }

    public interface ServiceBinder
    {

        void bind(ServiceConnection connection);

        void unbind(ServiceConnection connection);

        void release();
    }

    interface BinderCallback
    {

        void onBinderReady(IBinder binder);
    }

    final class DisconnectedBinderHandler implements RemoteServiceClient.BinderCallback
    {
        private DisconnectedBinderHandler() {
        }

        public DisconnectedBinderHandler(byte unused) {
            this();
        }

        @Override
        public final void onBinderReady(IBinder binder) {
            synchronized (lock)
            {
                // A binder that arrives after reset is not used. onServiceConnected has just set
                // the state to bound, so this reset unbinds the connection and moves to unbinding;
                // the lock is reentrant, so the nested synchronized is harmless.
                reset();
            }
        }
    }

    final class ConnectionListener implements ServiceConnection
    {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder binder) {
            synchronized (lock)
            {
                // The state becomes bound before the callback runs, so a reset triggered from the
                // callback sees bound and unbinds; onConnected fires either way.
                connectionState = RemoteServiceClient.ConnectionState.bound;
                binderCallback.onBinderReady(binder);
                stateListener.onConnected();
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            synchronized (lock)
            {
                // In the unbinding state onUnbind releases the binder; in the other states it does
                // nothing.
                connectionState.onUnbind(RemoteServiceClient.this);
                connectionState = RemoteServiceClient.ConnectionState.unbound;
                // Messages sent after a disconnect are queued until the next binder arrives.
                sender = new MessageSender.QueueingSender((Queue<Message>) pendingMessages);
                stateListener.onDisconnected();
            }
        }
    }

    final class ConnectedBinderHandler implements RemoteServiceClient.BinderCallback
    {
        private ConnectedBinderHandler() {
        }

        public ConnectedBinderHandler(byte unused) {
            this();
        }

        @Override
        public final void onBinderReady(IBinder binder) {
            synchronized (lock)
            {
                // The sender is swapped before the queue is drained, and the lock is held
                // throughout, so sendMessage waits until the drain ends and queued messages go out
                // ahead of new ones.
                sender = new MessageSender.MessengerSender(new Messenger(binder), serviceMessenger);
                Message message;

                while (true) {
                    // poll returns null once the queue is empty, which ends the loop.
                    message = (Message) pendingMessages.poll();
                    if (message == null) {
                        break;
                    }
                    sender.send(message);
                }
            }
        }
    }
}
