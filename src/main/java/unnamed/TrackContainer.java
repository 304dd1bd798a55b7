/*
 * The concrete PlayableContext, an immutable record of listen context, listen type, context id,
 * origin strings and a TrackContainerId. Builder assembles it and fills in defaults so it never
 * passes an incomplete container id. It crosses process boundaries either through writeToParcel
 * and CREATOR or through Java serialization.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class TrackContainer
  implements PlayableContext, Serializable
{
  private static final String TAG = "awo";
  /**
   * Rebuilds instances through the protected Parcel constructor.
   */
  public static final Parcelable.Creator<TrackContainer> CREATOR = new Parcelable.Creator()
  {
    @Override
    public final TrackContainer[] newArray(int size)
    {
      return new TrackContainer[size];
    }

    @Override
    public final TrackContainer createFromParcel(Parcel parcel)
    {
      return new TrackContainer(parcel);
    }
  };
  private ListenContext listenContext;
  /**
   * The Builder's customTitle, else the listen context's name.
   */
  private String originListenContext;
  private ListenType listenType;
  private String contextId;
  /**
   * The Builder's originContext, returned by getOriginContext; it defaults to the context id.
   */
  private String contentName;
  private TrackContainerId containerRef;

  private TrackContainer(ListenContext listenContext, String originListenContext, String contextId, ListenType listenType, String contentName, TrackContainerId containerRef)
  {
    this.listenContext = listenContext;
    this.originListenContext = originListenContext;
    this.contextId = contextId;
    this.listenType = listenType;
    this.contentName = contentName;
    this.containerRef = containerRef;
  }

  @Override
  public final ListenType getListenType()
  {
    return this.listenType;
  }

  @Override
  public final String getContextId()
  {
    return this.contextId;
  }

  @Override
  public final String getOriginContext()
  {
    return this.contentName;
  }

  @Override
  public final ListenContext getListenContext()
  {
    return this.listenContext;
  }

  @Override
  public final String getOriginListenContext()
  {
    return this.originListenContext;
  }

  @Override
  public final TrackContainerId getTrackContainer()
  {
    return this.containerRef;
  }

  @Override
  public final boolean isSameContainer(PlayableContext playableContext)
  {
    String id = getContainerId();
    // False against null, when this context has no container id, or when container types differ;
    // only then are the ids compared.
    boolean isSameType = (playableContext != null)
            && (id != null)
            && (getContainerType() == playableContext.getContainerType());
    return isSameType && id.equals(playableContext.getContainerId());
  }

  @Override
  public final ContainerType getContainerType()
  {
    // Null only when no container reference is held; Builder-made instances always hold one.
    if (this.containerRef == null) {
      return null;
    }
    return this.containerRef.containerType;
  }

  @Override
  public final String getContainerId()
  {
    if (this.containerRef == null) {
      return null;
    }
    return this.containerRef.contentId;
  }

  @Override
  public String toString()
  {
    return new StringBuilder(200).append(getClass().getSimpleName()).append(" { ").append("mContextId").append(" = ").append(this.contextId).append(" : ").append("mListenContext").append(" = ").append(this.listenContext).append(" : ").append("mOriginListenContext").append(" = ").append(this.originListenContext).append(" : ").append("mListenType").append(" = ").append(this.listenType).append(" : ").append("mTrackContainer").append(" = ").append(this.containerRef).append(" }").toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Fields go out in the order the Parcel constructor reads them; changing either side alone
    // misaligns every later field.
    parcel.writeString(this.contextId);
    // -1 marks a missing value, as read back in the Parcel constructor
    parcel.writeInt(this.listenContext == null ? -1 : this.listenContext.ordinal());
    parcel.writeString(this.originListenContext);
    parcel.writeInt(this.listenType == null ? -1 : this.listenType.ordinal());
    parcel.writeString(this.contentName);
    parcel.writeSerializable(this.containerRef);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  protected TrackContainer(Parcel in)
  {
    this.contextId = in.readString();
    int listenContextOrdinal = in.readInt();
    // A null listen context written as -1 comes back as unknown, not null; likewise a null listen
    // type comes back as UNKNOWN.
    this.listenContext = (listenContextOrdinal == -1 ? ListenContext.unknown : ListenContext.values()[listenContextOrdinal]);

    this.originListenContext = in.readString();
    int listenTypeOrdinal = in.readInt();
    this.listenType = (listenTypeOrdinal == -1 ? ListenType.UNKNOWN : ListenType.values()[listenTypeOrdinal]);

    this.contentName = in.readString();
    this.containerRef = ((TrackContainerId)in.readSerializable());
  }

  /**
   * Collects the parts of a TrackContainer. listenTypeValue, customTitle and originContext are
   * public and may be set directly before build, with originContext starting as the context id.
   */
  public static final class Builder
  {
    public String customTitle;
    public ListenType listenTypeValue;
    private ContainerType containerType;
    private String containerId;
    private final String builderContextId;
    private final ListenContext builderListenContext;
    public String originContext;

    public Builder(ListenContext builderListenContext, String builderContextId)
    {
      this.builderContextId = builderContextId;
      this.builderListenContext = builderListenContext;
      this.originContext = builderContextId;
    }

    public final TrackContainer.Builder setContainer(ContainerType containerType, String containerId)
    {
      this.containerType = containerType;
      this.containerId = containerId;
      return this;
    }

    public final TrackContainer build()
    {
      TrackContainerId containerRef;

      // A missing type becomes Unknown and an empty id becomes "???", so the TrackContainerId
      // constructor, which rejects both, never throws here. Example: setContainer(Playlist, "")
      // builds (Playlist, "???"), and a container that was never set builds (Unknown, "???").
      if ((containerType == null) || (TextUtils.isEmpty(containerId)))
      {
        String tag = TAG;
        containerRef = new TrackContainerId((containerType == null)?ContainerType.Unknown:containerType, (TextUtils.isEmpty(containerId)) ? "???" : containerId);
      }
      else
      {
        containerRef = new TrackContainerId(this.containerType, this.containerId);
      }

      String customTitle;
      // An empty customTitle falls back to the listen context's name, so album_page gives
      // "album_page"; the listen context must then be non-null.
      if (!Strings.isEmpty((CharSequence) this.customTitle)) {
        customTitle = this.customTitle;
      }
      else {
        customTitle = this.builderListenContext.name();
      }
      // listenTypeValue is passed as is and stays null if it was never set.
      return new TrackContainer(builderListenContext, customTitle, builderContextId, listenTypeValue, originContext, containerRef);
    }
  }
}
