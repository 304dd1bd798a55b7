package unnamed;

/**
 * The service's playback queue as JukeboxService reads it (its mediaControls): where the queue
 * stands, which moves it allows and the moves themselves.
 */
public interface PlaybackQueue extends PlayingTrack {

    boolean isModeOff();

    boolean canGoNext(boolean fromUser, boolean skip);

    boolean canGoPrevious(boolean fromUser);

    boolean canSeek(boolean fromUser);

    /** The source the queue plays, or null for an empty queue. */
    PlayableSource getMetadata();

    boolean hasNext();

    void next();

    void previous();

    void skipFrom(boolean canGoNext);

    Track4 getCurrentTrack();

    Track4 getNextTrack();

    TransitionOptions getCurrentContext();

    /** The queue's repeat mode (its getPriority is what remote controls show of it). */
    Database getQueueState();
}
