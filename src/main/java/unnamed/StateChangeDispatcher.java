/*
 * Turns a player's numeric state transitions into PlaybackListener calls and start or stop signals
 * to a StateCallback, and remembers the last state it passed on. The listener field always holds
 * an object, because setListener replaces null with a shared do-nothing listener. Clearing enabled
 * makes the dispatcher ignore transitions entirely. TrackPlaybackManager keeps one dispatcher per
 * player slot and enables only the current slot's dispatcher.
 */
package unnamed;

/**
 * Forwards state changes to player listener callbacks.
 */
public class StateChangeDispatcher implements StateChangeListener {

  /**
   * Told onStart when a transition reaches state 4 and onStop when it reaches state 5 or 6; other
   * states never reach it.
   */
  public interface StateCallback {
    void onStart();
    void onStop();
  }

    /**
     * Default callback class, does nothing.
     */

  static final class NullStateCallback implements StateCallback {

      @Override
      public final void onStart() {
      }

      @Override
      public final void onStop() {
      }
  }

    /**
     * Default Playback Listener, does nothing.
     */

  static final class NullPlaybackListener implements PlaybackListener {

    @Override
      public final void onTrackSeeked(final Track4 item, final int target) {
      }

      @Override
      public final void onVolumeChanged(final Track4 item, final float newVolume) {
      }

      @Override
      public final void onTrackStarted(final Track4 item) {
      }

      @Override
      public final void onPositionChanged(final Track4 item, final int progress) {
      }

      @Override
      public final void onTrackPaused(final Track4 item) {
      }

      @Override
      public final void onProgress(final Track4 item, final long position, final int duration) {
      }

      @Override
      public final void onTrackChanged(final Track4 currentItem, final Track4 nextItem) {
      }

      @Override
      public final void onError(final Track4 item, final Exception e, final boolean b) {
      }

      @Override
      public final void onTrackReady(final Track4 item, final boolean playWhenReady) {
      }

      @Override
      public final void onPlaybackToggled(final boolean fadeOut) {
      }


      @Override
      public final void onTrackEnded(final Track4 item) {
      }

      @Override
      public final void onTrackReset(final Track4 item) {
      }

      @Override
      public final void onTrackBuffering(final Track4 item) {
      }
    }



  private static final String logTag = "axu";
  /**
   * Fallback that setListener installs for null, so onStateChanged can call listener without
   * checking it.
   */
  private final PlaybackListener nullListener = new NullPlaybackListener();

  private PlaybackListener listener = nullListener;
  private StateCallback stateCallback;

  /**
   * When false, onStateChanged returns before recording state or notifying anyone; it is
   * package-visible so TrackPlaybackManager.selectPlayer can switch it per slot.
   */
  boolean enabled = true;
  /**
   * The last state passed on (JukeboxPlayer's codes: 4 is PLAYING).
   */
  public volatile int state;

  public StateChangeDispatcher() {
    stateCallback = new NullStateCallback();
  }

  public StateChangeDispatcher(final StateCallback stateCallback) {
    this.stateCallback = stateCallback;
  }

  /**
   * Set playback event callback.
   *
   * @param listener callback to notify, can be {@code null}
   */
  public final void setListener(final PlaybackListener listener) {
    if (listener != null) {
      this.listener = listener;
    } else {
      this.listener = nullListener;
    }
  }

  @Override
  public final void onStateChanged(
    final int oldState, final int newState,
    final Track4 item, final int duration) {
    // A repeated state is ignored, so each real transition notifies once.
    if (oldState == newState || !enabled) {
      return;
    }
    state = newState;

    switch (newState) {
      // States 0, 1 and 7 give onTrackReset and then onTrackBuffering, while 3 gives
      // onTrackBuffering alone. A code not listed here still updates state but notifies nobody.
      case 0:
      case 1:
      case 7:
        listener.onTrackReset(item);
        // falls through to the buffering notification

      case 3:
        listener.onTrackBuffering(item);

        break;
      case 2:
        listener.onTrackPaused(item);
        break;
      // State 4 hands duration on as the seek argument and signals start to the callback, which is
      // the PlaybackTicker when TrackPlaybackManager builds the dispatcher.
      case 4:
        listener.onTrackSeeked(item, duration);

        stateCallback.onStart();
        break;
      // States 5 and 6 each make their own listener call and then signal stop to the callback.
      case 5:
        listener.onTrackStarted(item);
        stateCallback.onStop();

        break;
      case 6:
        listener.onTrackEnded(item);
        stateCallback.onStop();

        break;
    }
  }

}
