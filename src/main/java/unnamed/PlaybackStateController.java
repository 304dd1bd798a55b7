/*
 * Keeps the MediaSessionCompat playback state in step with the player. PlaybackStateHolder builds
 * each state, onPlaybackStateChanged applies and remembers it, and the remembered state feeds the
 * next build. The constructor publishes a state built for state 0 at position 0.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public class PlaybackStateController
{
  private static final String TAG = "awn";
  private final MediaSessionCompat mediaSession;
  public PlaybackStateCompat playbackState;
  public final PlaybackStateHolder playerWrapper;

  public PlaybackStateController(PlaybackStateHolder holder, MediaSessionCompat mediaSession)
  {

    this.playerWrapper = holder;
    this.mediaSession = mediaSession;
    PlaybackStateCompat state = holder.buildPlaybackState(0, 0L);
    applyState(state);
    this.playbackState = state;
  }

  public final PlaybackStateCompat updatePlayback(Track4 track, int state, long position)
  {
    (new Object[1])[0] = PlayerStateNames.toStateName(state);

    // State 0 (PlaybackStateCompat.STATE_NONE) or a missing track yields null and leaves the
    // holder untouched.
    if ((state == 0) || (track == null))
    {

      Object[] args = new Object[] { state, track };
      return null;
    }
    if (this.playbackState != null) {
      this.playerWrapper.playbackState = this.playbackState;
    }
    this.playerWrapper.track = track;
    return this.playerWrapper.buildPlaybackState(state, position);
  }

  public final void onPlaybackStateChanged(NotificationContract.NotificationListener listener, PlaybackStateCompat state)
  {

    applyState(state);
    // The notification is shown only on a change into state 3 (STATE_PLAYING), so repeated playing
    // updates do not post it again; the comparison has to run before the new state is stored
    // below.
    if (((this.playbackState == null) || (this.playbackState.getState() != state.getState())) && (state.getState() == 3))
    {

      try
      {
        listener.showNotification();
      }
      catch (IllegalStateException ignored) {}
    }
    this.playbackState = state;

  }

  private void applyState(PlaybackStateCompat state)
  {
    // Session errors are swallowed, so a failed update never reaches the caller.
    try
    {
      this.mediaSession.setPlaybackState(state);

      (new Object[1])[0] = state.toString();

      return;
    }
    catch (Exception ignored)
    {
    }
  }
}
