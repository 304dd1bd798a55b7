/*
 * Identifies a container by its type and content id. Construction rejects a null type or an empty
 * id with NullPointerException. equals, compare and compareTo all go through compareIds, which
 * orders by the container type's declaration order, then by content id. The fields are
 * package-private so TrackContainer reads them directly.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Comparator;

public final class TrackContainerId
  implements Serializable, Comparable, Comparator
{
  PlayableContext.ContainerType containerType;
  String contentId;

  public TrackContainerId(PlayableContext.ContainerType paramContainerType, String paramString)
  {
    if (paramContainerType == null) {
      throw new NullPointerException("Unable to instantiate TrackContainerID: containerType is null");
    }
    if (TextUtils.isEmpty(paramString)) {
      throw new NullPointerException("Unable to instantiate TrackContainerID: contentId is null or empty");
    }
    this.containerType = paramContainerType;
    this.contentId = paramString;
  }

  public final String getContentId()
  {
    return this.contentId;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (!(paramObject instanceof TrackContainerId)) {
      return false;
    }
    return compareIds(this, (TrackContainerId)paramObject) == 0;
  }

  /**
   * Equal ids share type and id, so their hashes match; an enum's hashCode is identity based, so
   * the value can differ between runs.
   */
  @Override
  public final int hashCode()
  {
    int i = 0;
    if (this.containerType != null) {
      i = this.containerType.hashCode();
    }
    i = 31 * i;
    if (this.contentId != null) {
      i += this.contentId.hashCode();
    }
    return i;
  }

  private static int compareIds(TrackContainerId paramTrackContainerId1, TrackContainerId paramTrackContainerId2)
  {
    // A null or incomplete id sorts before a complete one and equals another incomplete one.
    // Example: (Album, "9") against (Playlist, "1") returns a negative number, since Album is
    // declared first; ids of one type compare by String.compareTo.
    int i = 1;
    if ((paramTrackContainerId1 == null) || (paramTrackContainerId1.containerType == null) || (paramTrackContainerId1.contentId == null)) {
      i = 0;
    }
    int j = 1;
    if ((paramTrackContainerId2 == null) || (paramTrackContainerId2.containerType == null) || (paramTrackContainerId2.contentId == null)) {
      j = 0;
    }
    if (i != 0)
    {
      if (j != 0)
      {
        i = paramTrackContainerId1.containerType.compareTo(paramTrackContainerId2.containerType);
        if (i == 0) {
          i = paramTrackContainerId1.contentId.compareTo(paramTrackContainerId2.contentId);
        }
      }
      else
      {
        i = 1;
      }
    }
    else if (j != 0) {
      i = -1;
    } else {
      i = 0;
    }
    return i;
  }

  @Override
  public final String toString()
  {
    return new StringBuilder(100).append(getClass().getSimpleName()).append(" { ").append("mContainerType").append(" = ").append(this.containerType).append(" : ").append("mContentId").append(" = ").append(this.contentId).append(" }").toString();
  }

  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    return compareIds((TrackContainerId)paramObject1, (TrackContainerId)paramObject2);
  }

  @Override
  public final int compareTo(Object paramObject)
  {
    return compareIds(this, (TrackContainerId)paramObject);
  }
}
