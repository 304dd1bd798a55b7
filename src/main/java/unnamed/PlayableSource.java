/*
 * A Parcelable source of playback that reports its PlayableContext.
 */
package unnamed;

import android.os.Parcelable;

public abstract interface PlayableSource
  extends Parcelable
{
  public abstract PlayableContext getContext();
}
