package unnamed;

/**
 * Receives the events of a single track player.
 */

public interface TrackEventListener {

  void onTrackPrepared(Track4 item);

  void onVolumeChanged(Track4 item, float volume);

  /**
   * TrackPlaybackManager forwards position changes only from its current player.
   */
  void onPositionChanged(Track4 item, int position);

  void onError(Track4 item, Exception e);
}
