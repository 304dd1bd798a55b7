/*
 * Event carrying an integer queue state, built only through its two factories. ofState accepts any
 * state. ofQueueName always uses state 2 and also stores the queue name. toString reports the
 * state and the shuffle flag.
 */
package unnamed;

/**
 * fired on each queue modification
 *
 */
public final class QueueListEvent {
    public final int state;
    private String queueName = "";
    private boolean shuffled;

    private QueueListEvent(final int state) {
        this.state = state;
    }

    public int getState() {
        return this.state;
    }


    public static QueueListEvent ofState(final int state) {
        return new QueueListEvent(state);
    }

    public static QueueListEvent ofQueueName(final String queueName) {
        QueueListEvent event = new QueueListEvent(2);
        event.queueName = queueName;
        return event;
    }

    @Override
    public String toString() {
        return "QueueListEvent{"
                + "mState=" + state
                + ", mIsShuffled=" + shuffled
                + '}';
    }
}
