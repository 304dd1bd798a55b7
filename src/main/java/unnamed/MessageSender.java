package unnamed;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.Queue;

/**
 * Interface for sending remote messages.
 */
interface MessageSender
{

    void send(Message message);

    /**
     * Appends to the given queue; nothing is sent until a MessengerSender drains it.
     */
    final class QueueingSender implements MessageSender
    {
        private Queue<Message> queue;

        /**
         * Queues the messages.
         */
        public QueueingSender(Queue<Message> defaultQueue) {
            queue = defaultQueue;
        }

        @Override
        public final void send(Message message) {
            queue.add(message);
        }
    }

    /**
     * Sends the messages via a {@link Messenger}.
     */
    final class MessengerSender implements MessageSender
    {
        private Messenger messenger;
        private Messenger replyTo;

        public MessengerSender(Messenger messenger, Messenger replyTo) {
            this.messenger = messenger;
            this.replyTo = replyTo;
        }

        @Override
        public final void send(Message message) {
            try {
                // replyTo is overwritten on every message before it is sent.
                message.replyTo = replyTo;
                messenger.send(message);
            } catch (RemoteException e) {
                // the message is dropped when the remote side is unreachable
            }
        }
    }
}
