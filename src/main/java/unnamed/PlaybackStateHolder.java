package unnamed;

import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Builds the media session's PlaybackStateCompat from a player state (the codes of
 * PlayerStateNames) and the transport the playback controls allow at that moment. Holds the
 * previous session state, the current track and the text of a pending error (state 14).
 */
public final class PlaybackStateHolder {
    private static final long BASE_ACTIONS = PlaybackStateCompat.ACTION_PLAY
            | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_STOP;

    private final PlaybackControls controls;
    public PlaybackStateCompat playbackState;
    public Track4 track;
    public String errorMessage;
    /** Set by a client (JukeboxMessageHandler, message 212); null clears it. */
    public PlaybackItem interceptor;

    public PlaybackStateHolder(PlaybackControls controls) {
        this.controls = controls;
    }

    public final PlaybackStateCompat buildPlaybackState(int state, long position) {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        int sessionState = toSessionState(state);
        float speed = sessionState == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f;
        builder.setState(sessionState, position, speed);
        builder.setActions(filterActions(BASE_ACTIONS
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                | PlaybackStateCompat.ACTION_SEEK_TO));
        if (sessionState == PlaybackStateCompat.STATE_ERROR) {
            builder.setErrorMessage(errorMessage);
        }
        return builder.build();
    }

    /**
     * Keeps the skip and seek actions only while the playback controls allow them.
     */
    public final long filterActions(long actions) {
        if (!controls.canGoNext(false, true)) {
            actions &= ~PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        }
        if (!controls.canGoPrevious(false)) {
            actions &= ~PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        }
        if (!controls.canSeek(false)) {
            actions &= ~PlaybackStateCompat.ACTION_SEEK_TO;
        }
        return actions;
    }

    private static int toSessionState(int state) {
        switch (state) {
            case 1:
            case 2:
            case 3:
                return PlaybackStateCompat.STATE_BUFFERING;
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
                return PlaybackStateCompat.STATE_PLAYING;
            case 7:
                return PlaybackStateCompat.STATE_PAUSED;
            case 10:
                return PlaybackStateCompat.STATE_SKIPPING_TO_NEXT;
            case 12:
            case 13:
                return PlaybackStateCompat.STATE_STOPPED;
            case 14:
                return PlaybackStateCompat.STATE_ERROR;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }
}
