/*
 * Describes a track change in a queue. state and track are fixed by create. Position, seek time,
 * previous and next tracks, change info and encoding are public mutable fields that callers set
 * afterwards; numbers start at 0 and references at null. toString prints every field.
 */
package unnamed;

/**
 * Fired on each track change in a Queue.
 */
public final class QueueTrackEvent {
    public final int state;
    public final Track4 track;
    public int position;
    public int seekMediaTimeMillis;
    public Track4 previousTrack;
    public Track4 nextTrack;
    public TrackChangeInfo trackChangeInfo;
    public int encoding = 0;

    private QueueTrackEvent(final int state, final Track4 track) {
        this.state = state;
        this.track = track;
    }

    public int getState() {
        return this.state;
    }

    public Track4 getTrack() {
        return this.track;
    }


    public static QueueTrackEvent create(final int state, final Track4 track) {
        return new QueueTrackEvent(state, track);
    }

    @Override
    public String toString() {
        return "QueueTrackEvent{"
                + "mState=" + state
                + ", mPosition=" + position
                + ", mSeekMediaTimeMillis=" + seekMediaTimeMillis
                + ", mTrack=" + track
                + ", mPreviousTrack=" + previousTrack
                + ", mNextTrack=" + nextTrack
                + ", mEncoding=" + encoding
                + ", mTrackChangeInfo=" + trackChangeInfo
                + '}';
    }
}
