/*
 * The single audio player slot that TrackPlaybackManager drives. prepare loads a track at a start
 * position, and attached listeners receive state codes and events. reset frees the slot for
 * another track.
 */
package unnamed;

/**
 * Audio player interface.
 */

public interface TrackPlayer {

  void pause();

  void setVolume(float volume);

  void seekTo(int position);

  void prepare(final Track4 item, final int startPosition,
               final boolean fadeIn, final int fadeDuration);

  void setStateListener(final StateChangeListener listener);

  void setEventListener(final TrackEventListener listener);

  void setPlayWhenReady(final boolean playWhenReady);

  void start();

  void play();

  boolean isPlaying();

  void reset();

  void release();

  Track4 getCurrentItem();

  int getBufferedPosition();

  int getCurrentPosition();

  int getDuration();

  boolean isReady();
}
