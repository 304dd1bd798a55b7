/*
 * Turns Android audio focus changes into FocusListener calls and keeps flags to undo them when
 * focus returns. Each loss sets one flag: paused for a loss that may duck, ducked for a loss that
 * pauses playback, and wasTransientLoss for a short loss outside a call. Alongside these it
 * records whether a phone call was active. A gain runs resumeIfNeeded, which undoes each flag and
 * may resume or give focus up; abandonFocus is refused while ducked is set.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

public class AudioFocusHandler
  implements AudioManager.OnAudioFocusChangeListener
{
  private static final String TAG = "awi";
  public final AudioManager audioManager;
  private final TelephonyManager telephonyManager;
  public boolean paused;
  public boolean ducked;
  public boolean resumeWhenReady;
  public boolean wasTransientLoss;
  private boolean callActive;
  private boolean wasCallActiveOnLoss;
  public FocusListener listener;

  public AudioFocusHandler(Context context, FocusListener listener) {
    this.audioManager = ((AudioManager)context.getSystemService("audio"));
    this.telephonyManager = ((TelephonyManager)context.getSystemService("phone"));
    this.listener = listener;
  }

  /**
   * Returns false without abandoning while ducked is set; otherwise returns true only when
   * AudioManager answers AUDIOFOCUS_REQUEST_GRANTED (1).
   */
  public final boolean abandonFocus()
  {
    if (this.ducked)
    {
      return false;
    }
    this.wasCallActiveOnLoss = false;
    this.callActive = false;
    return this.audioManager.abandonAudioFocus(this) == 1;
  }

  @Override
  public void onAudioFocusChange(int focusChange)
  {
    // The AudioManager values are 1 gain, -1 loss, -2 transient loss and -3 transient loss that
    // may duck; any other value changes nothing. A call state other than 0 (idle) counts as a
    // call.
    switch (focusChange)
    {
    case 1:
      resumeIfNeeded(true);
      return;
    case -1:
      this.wasCallActiveOnLoss = (this.telephonyManager.getCallState() != 0);
      (new Object[1])[0] = Boolean.valueOf(this.wasCallActiveOnLoss);
      if (this.listener != null) {
        this.listener.pause();
      }
      this.ducked = true;
      return;
    case -2:
      this.callActive = (this.telephonyManager.getCallState() != 0);
      (new Object[1])[0] = Boolean.valueOf(this.callActive);
      if (this.callActive) {
        if (this.listener != null) {
          this.ducked = true;
          this.listener.pause();
        }
      }
      else if (this.listener != null) {
        this.wasTransientLoss = true;
        this.listener.onTransientLoss();
      }

      return;
    case -3:
      if (this.listener != null) {
        this.listener.duck();
      }
      this.paused = true;
      return;
    }
    (new Object[1])[0] = Integer.valueOf(focusChange);
  }

  public final void resumeIfNeeded(boolean force)
  {
    // paused comes only from a -3 loss; unduck and onTransientLossEnd each run when their own
    // flag is set.
    if (this.paused) {
      if (this.listener != null) {
        this.listener.unduck();
      }
      this.paused = false;
    }
    if (this.wasTransientLoss) {
      if (this.listener != null) {
        this.listener.onTransientLossEnd();
      }
      this.wasTransientLoss = false;
    }
    // Runs only on a forced call after a loss during a call. Example: -2 during a call sets
    // callActive and ducked; the gain then resumes the listener, or clears ducked first so that
    // abandonFocus can give focus up.
    if ((force) && (this.ducked) && ((this.wasCallActiveOnLoss) || (this.callActive))) {
      if (this.resumeWhenReady) {
        if (this.listener != null) {
          this.listener.resume();
        }
      }
      else {
        this.ducked = false;
        abandonFocus();
      }
      this.wasCallActiveOnLoss = false;
      this.callActive = false;
    }
  }

  public static abstract interface FocusListener
  {
    public abstract void pause();

    public abstract void onTransientLoss();

    public abstract void resume();

    public abstract void onTransientLossEnd();

    public abstract void duck();

    public abstract void unduck();
  }

  /**
   * Sets or clears the record of a focus loss during a call (the service clears it when focus is
   * granted again, so a later gain does not act on a stale loss).
   */
  public final void setFocusLost(boolean lost)
  {
    this.wasCallActiveOnLoss = lost;
    this.callActive = lost;
  }
}
