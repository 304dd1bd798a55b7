/*
 * Parcelable channel record. The low bits of flags give its kind, and its optional ChannelInfo
 * supplies its playable context. Fields are written to and read from a parcel in the same fixed
 * order, and the two enums travel by constant name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Channel entity
 */
public class ChannelEntity implements PlayableSource {

    public int flags;
    public String channelId;
    public PlayableContext.ListenContext kind;
    public PlayableContext.ContainerType category;
    public String description;
    public String thumbnail;
    public ChannelInfo info;
    public static final String TAG = "azm";
    public long lastUpdated;

    public ChannelEntity() {
    }


    public final int getChannelKind() {
        // Bit 1 is tested first, so flags 3 gives 1, flags 2 gives 2, and flags 0 or 4 gives 0.
        if ((flags & 0b1) == 0b1) {
            return 1;
        }

        if ((flags & 0b10) == 0b10) {
            return 2;
        }

        return 0;
    }

    @Override
    public final PlayableContext getContext() {
        if (info == null) {
            // Without info, the shared UNKNOWN_CONTEXT is returned instead of null.
            return PlayableContext.UNKNOWN_CONTEXT;
        }

        return info.toBuilder();
    }

    @Override
    public String toString() {
        return "ChannelEntity : #" + channelId + " " + kind + "/" + category;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // this.flags is the field, while the flags parameter is passed only to writeParcelable.
        // kind and category must be non-null, because name() is called on them.
        out.writeInt(this.flags);
        out.writeString(this.channelId);
        out.writeString(this.kind.name());
        out.writeString(this.category.name());
        out.writeString(this.description);
        out.writeString(this.thumbnail);
        out.writeParcelable(this.info, flags);
    }

    /**
     * lastUpdated is not in the parcel and comes back as 0. If a constant is renamed in either
     * enum, valueOf throws IllegalArgumentException for parcels that use the old name.
     */
    protected ChannelEntity(Parcel in) {
        this.flags = in.readInt();
        this.channelId = in.readString();
        this.kind = PlayableContext.ListenContext.valueOf(in.readString());
        this.category = PlayableContext.ContainerType.valueOf(in.readString());
        this.description = in.readString();
        this.thumbnail = in.readString();
        this.info = in.readParcelable(ChannelInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChannelEntity> CREATOR = new Parcelable.Creator<ChannelEntity>() {
        @Override
        public ChannelEntity createFromParcel(Parcel source) {
            return new ChannelEntity(source);
        }

        @Override
        public ChannelEntity[] newArray(int size) {
            return new ChannelEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
