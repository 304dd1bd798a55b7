/*
 * Wraps one TrackChangeInfo, set in the constructor and exposed only through toString, which may
 * print null.
 */
package unnamed;

public final class QueueTrackNothingToPlayEvent {
    private TrackChangeInfo trackChangeInfo;

    public QueueTrackNothingToPlayEvent(TrackChangeInfo info) {
        trackChangeInfo = info;
    }

    @Override
    public String toString() {
        return "QueueTrackNothingToPlayEvent{"
                + "mTrackChangeInfo=" + trackChangeInfo
                + '}';
    }
}
