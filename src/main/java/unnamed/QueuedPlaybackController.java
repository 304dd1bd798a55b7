/*
 * Decorates a playback controller. Every PlaybackController call passes unchanged to the wrapped
 * controller, except transitionTo. transitionTo first has the transport handler cancel its work on
 * the item being left, when that item is not the new current track. getListenType is a static
 * helper that reads a track's listen type behind null checks.
 */
package unnamed;

/**
 * The service's playback controller (JukeboxService.getPlaybackController): the direct or the
 * threaded controller, with the track queue (TransportHandler) its players fetch from. Every call
 * goes to the wrapped controller; a transition also drops the queue's work on the track left.
 */
public class QueuedPlaybackController implements PlaybackController {

    /**
     * Holds all playback state; this class keeps no position, track or listener of its own, so
     * every getter reports the wrapped controller's values.
     */
    private final PlaybackController controller;
    /**
     * Used here only to cancel the queue work of a track that a transition leaves.
     */
    private final TransportHandler transportHandler;

    public QueuedPlaybackController(PlaybackController controller, TransportHandler transportHandler) {
        this.controller = controller;
        this.transportHandler = transportHandler;
    }

    /**
     * The listen type of the track's playable context, or null when the track or its context is
     * missing (JukeboxQueueManager.indexOfTrack gives -1 then).
     */
    public static PlayableContext.ListenType getListenType(final Track4 track) {
        // Both checks guard the two getPlayableContext reads below; a null track or a null context
        // yields null instead of throwing.
        if (track == null || track.getPlayableContext() == null) {
            return null;
        }
        return track.getPlayableContext().getListenType();
    }

    @Override
    public void play() {
        controller.play();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        controller.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void seekTo(int position) {
        controller.seekTo(position);
    }

    @Override
    public void pause() {
        controller.pause();
    }

    @Override
    public boolean stop() {
        return controller.stop();
    }

    @Override
    public void release() {
        controller.release();
    }

    @Override
    public int getCurrentPosition() {
        return controller.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return controller.getDuration();
    }

    @Override
    public Track4 getCurrentItem() {
        return controller.getCurrentItem();
    }

    @Override
    public boolean isReady() {
        return controller.isReady();
    }

    @Override
    public boolean hasCurrentItem() {
        return controller.hasCurrentItem();
    }

    @Override
    public boolean isLoading() {
        return controller.isLoading();
    }

    @Override
    public void setVolume(float volume) {
        controller.setVolume(volume);
    }

    @Override
    public void setListener(PlaybackListener listener) {
        controller.setListener(listener);
    }

    @Override
    public void fadeToTrack(int opening, boolean resumePlayback) {
        controller.fadeToTrack(opening, resumePlayback);
    }

    @Override
    public void crossfadeToTrack(int opening) {
        controller.crossfadeToTrack(opening);
    }

    @Override
    public void setClock(Duration clock) {
        controller.setClock(clock);
    }

    @Override
    public void notifyTrackChange(Track4 nextItem, Track4 currentItem) {
        controller.notifyTrackChange(nextItem, currentItem);
    }

    @Override
    public boolean isSeekable() {
        return controller.isSeekable();
    }

    @Override
    public void transitionTo(Track4 current, Track4 next, TransitionOptions options) {
        // Read before delegating, so the item compared is the one playing before the wrapped
        // transitionTo runs.
        Track4 left = controller.getCurrentItem();
        // Nothing is cancelled when no item is playing or when the current track stays the same by
        // equals. For example, a transition from A to A with a new next track leaves A's queue
        // work in place.
        if (left != null && !left.equals(current)) {
            transportHandler.cancel(left);
        }
        // The cancel runs before the wrapped controller starts the transition, so the queue drops
        // the left track's work first.
        controller.transitionTo(current, next, options);
    }

    @Override
    public boolean isAlternativePlayer() {
        return controller.isAlternativePlayer();
    }

    @Override
    public int getAudioSessionId() {
        return controller.getAudioSessionId();
    }

    @Override
    public boolean isPlaying() {
        return controller.isPlaying();
    }
}
