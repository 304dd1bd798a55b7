package unnamed;

/**
 * Exposes and represents a track playback controller, which hides away details of
 * the intermediate track starting, stopping and in the case position synchronisation.
 */
public interface PlaybackController {

    void play();

    void setPlayWhenReady(final boolean playWhenReady) ;

    void seekTo(int position);

    void pause();

    /**
     * Returns whether the current player was playing before stopping.
     */
    boolean stop();

    void release();

    int getCurrentPosition();

    int getDuration();

    Track4 getCurrentItem();

    boolean isReady();

    boolean hasCurrentItem();

    boolean isLoading();

    void setVolume(float volume);

    void setListener(PlaybackListener listener);

    void fadeToTrack(int opening, boolean resumePlayback);

    void crossfadeToTrack(int opening);

    /**
     * The clock sets the crossfade length; under 250 ms TrackPlaybackManager switches tracks
     * without crossfading.
     */
    void setClock(Duration clock);

    void notifyTrackChange(Track4 nextItem, Track4 currentItem);

    boolean isSeekable();

    void transitionTo(Track4 current, Track4 next, TransitionOptions options);


    /**
     * The audio session id of the player now playing, 0 without one.
     */
    int getAudioSessionId();

    /**
     * Whether the current player is playing (its state dispatcher last passed on PLAYING).
     */
    boolean isPlaying();

    /**
     * Whether this is the alternative (threaded, crossfading) controller the service builds when
     * isSleepTimerArmed; JukeboxMessageHandler rebuilds the controller when that no longer matches.
     */
    default boolean isAlternativePlayer() {
        return false;
    }

}
