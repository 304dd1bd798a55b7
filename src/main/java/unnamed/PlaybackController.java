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

}
