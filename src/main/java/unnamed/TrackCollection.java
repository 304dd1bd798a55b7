/*
 * A serializable list of tracks with a current index that callers read and set.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public abstract interface TrackCollection<T extends Track4>
  extends Serializable
{
  public abstract List<T> getTracks();

  public abstract int getCurrentIndex();

  public abstract void setCurrentIndex(int paramInt);
}
