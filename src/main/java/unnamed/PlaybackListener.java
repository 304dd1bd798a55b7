/*
 * Callbacks through which a playback controller reports track state, progress, volume, readiness,
 * errors and track changes to its client. StateChangeDispatcher maps raw player state codes onto
 * some of these methods, and TrackPlaybackManager's player relays and ticker tasks call the rest.
 */
package unnamed;

/**
 * Callback interface for {@link TrackPlaybackManager} state changes notifications.
 */
public interface PlaybackListener {

    void onTrackPaused(Track4 item);

    void onTrackSeeked(Track4 item, int duration);

    void onTrackEnded(Track4 item);

    void onTrackReset(Track4 item);

    void onTrackBuffering(Track4 item);

    void onTrackStarted(Track4 item);

    void onVolumeChanged(Track4 item, float volume);

    void onPositionChanged(Track4 item, int position);

    void onProgress(Track4 item, long trackId, int duration);

    void onTrackChanged(Track4 currentItem, Track4 currentItem1);

    void onError(Track4 item, Exception e, boolean b);

    void onTrackReady(Track4 currentItem, boolean playWhenReady);

    void onPlaybackToggled(boolean fadeOut);

}
