package unnamed;

/**
 * Receives the events of a single track player.
 */

public interface TrackEventListener {

  void onTrackPrepared(MediaItemState item);

  void onVolumeChanged(MediaItemState item, float volume);

  /**
   * TrackPlaybackManager forwards position changes only from its current player.
   */
  void onPositionChanged(MediaItemState item, int position);

  void onError(MediaItemState item, Exception e);
}
