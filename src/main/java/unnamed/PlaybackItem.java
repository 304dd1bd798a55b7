/*
 * A playback item passed through Parcels; it adds no members.
 */
package unnamed;

import android.os.Parcelable;

public abstract interface PlaybackItem
  extends Parcelable
{
}
