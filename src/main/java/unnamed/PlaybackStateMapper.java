package unnamed;

import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Maps the media session state the service publishes to the player state codes of
 * PlayerStateNames (0 unknown, 1 track change, 3 buffering, 5 playing, 7 paused, 12 stopped,
 * 14 error), which Player.getStatus returns.
 */
public final class PlaybackStateMapper {
    /** The state recorded before any state arrives, and for a missing state. */
    public static final PlaybackStateCompat STOPPED_STATE = new PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_STOPPED, 0L, 0f)
            .build();

    private PlaybackStateMapper() {
    }

    public static int toPlayerState(PlaybackStateCompat state) {
        if (state == null) {
            return 0;
        }
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_STOPPED:
                return 12;
            case PlaybackStateCompat.STATE_PAUSED:
                return 7;
            case PlaybackStateCompat.STATE_PLAYING:
            case PlaybackStateCompat.STATE_FAST_FORWARDING:
            case PlaybackStateCompat.STATE_REWINDING:
                return 5;
            case PlaybackStateCompat.STATE_BUFFERING:
            case PlaybackStateCompat.STATE_CONNECTING:
                return 3;
            case PlaybackStateCompat.STATE_ERROR:
                return 14;
            case PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS:
            case PlaybackStateCompat.STATE_SKIPPING_TO_NEXT:
            case PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM:
                return 1;
            default:
                return 0;
        }
    }
}
