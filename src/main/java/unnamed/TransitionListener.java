package unnamed;

import androidx.core.util.Pair;

/**
 * What the service's playback queue (PlaybackManager) tells the service: the move to another
 * track, with the one before and the one after it, and the queue's other events.
 */
public interface TransitionListener {

    void onTrackTransition(Track4 oldTrack, Track4 currentTrack, Track4 nextTrack,
                           TransitionOptions options, TrackChangeInfo info);

    void onTrackChangeInfo(TrackChangeInfo info);

    /** The queue has played its last track. */
    void onPlaybackEnded();

    /** The queue changed: the playable state (channel, next track) is to be sent again. */
    void onRefresh();

    /** A move the queue's rights refused: the allowed actions and the error code (QueueManager.getTimeline). */
    void onErrorCode(Pair<Long, Integer> timeline);

    /** The queue stops here (pause, notification kept). */
    void onFinish();

    void onPlayPauseRequest(boolean playing);

    void onUiPositionChanged();
}
