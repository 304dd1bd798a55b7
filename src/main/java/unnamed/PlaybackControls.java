package unnamed;

/**
 * The playback queue the service drives (PlaybackHelper.PlaybackCallbacks.getPlayer); PlaybackManager
 * is the one it builds, PlaybackManager.Empty the one it starts with.
 */
public interface PlaybackControls extends PlaybackQueue {

    /**
     * Loads the queue as the provider holds it and moves to position (-1: the stored position,
     * -3: the current track again, from the start), media time in ms (JukeboxMessageHandler,
     * message 100).
     */
    void load(boolean startInstantly, int position, int mediaTime, int streamType, boolean loadAtStartUp,
              String tag, int queueEditType);

    /** Moves to the queue track at position (message 101). */
    void jumpToTrack(String title, boolean explicit, int position);

    /** Forgets the queue's current track (messages 209, 400). */
    void reset();

    /** The track to play after the current one, in place of the queue's next (message 207). */
    void setNextTrack(Track3 nextTrack);
}
