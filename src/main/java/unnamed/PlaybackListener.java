package unnamed;

/**
 * Callback interface for {@link TrackPlaybackManager} state changes notifications.
 */
public interface PlaybackListener {

    void onTrackPaused(MediaItemState item);

    void onTrackSeeked(MediaItemState item, int duration);

    void onTrackEnded(MediaItemState item);

    void onTrackReset(MediaItemState item);

    void onTrackBuffering(MediaItemState item);

    void onTrackStarted(MediaItemState item);

    void onVolumeChanged(MediaItemState item, float volume);

    void onPositionChanged(MediaItemState item, int position);

    /**
     * TrackPlaybackManager passes the playback position as the long argument.
     */
    void onProgress(MediaItemState item, long trackId, int duration);

    void onTrackChanged(MediaItemState currentItem, MediaItemState currentItem1);

    void onError(MediaItemState item, Exception e, boolean b);

    void onTrackReady(MediaItemState currentItem, boolean playWhenReady);

    /**
     * fadeOut is true when the crossfade clock exceeds 250 ms.
     */
    void onPlaybackToggled(boolean fadeOut);

}
