/*
 * Parcelable PlayableContext backed by plain fields, each given a non-null default so that equals
 * and hashCode can call methods on them. Several getters return fields under other names:
 * getContextId gives name, getOriginListenContext gives description, getOriginContext gives label
 * and getContainerId gives key. toBuilder turns the same values into a TrackContainer.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelInfo implements PlayableContext {
    public Long id = 0L;
    public String name = "";
    public ListenContext kind = ListenContext.unknown;
    public String description = "";
    public ContainerType category = ContainerType.Unknown;
    public String key = "";
    public ListenType status = ListenType.UNKNOWN;
    public String label = "";
    public long updatedAt = -1L;

    public ChannelInfo() {

    }

    /**
     * Reads fields in writeToParcel's order. The enums come back from ordinals, so reordering or
     * inserting constants in ListenContext, ContainerType or ListenType changes what an existing
     * parcel decodes to. An ordinal out of range throws ArrayIndexOutOfBoundsException.
     */
    protected ChannelInfo(final Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        kind = ListenContext.values()[in.readInt()];
        description = in.readString();
        category = ContainerType.values()[in.readInt()];
        key = in.readString();
        status = ListenType.values()[in.readInt()];
        label = in.readString();
        updatedAt = in.readLong();
    }

    @Override
    public String getContextId() {
        return name;
    }

    @Override
    public ListenContext getListenContext() {
        return kind;
    }

    @Override
    public String getOriginListenContext() {
        return description;
    }

    @Override
    public ListenType getListenType() {
        return status;
    }

    @Override
    public String getOriginContext() {
        return label;
    }

    @Override
    public ContainerType getContainerType() {
        return category;
    }

    @Override
    public String getContainerId() {
        return key;
    }

    @Override
    public TrackContainerId getTrackContainer() {
        // A new TrackContainerId is built from category and key on each call.
        return new TrackContainerId(category, key);
    }

    @Override
    public boolean isSameContainer(final PlayableContext playableContext) {
        // A null context never matches. Otherwise the container type and the container id must
        // both be equal, and every other field is ignored.
        if (playableContext == null) {
            return false;
        }

        return category.equals(playableContext.getContainerType()) && key.equals(playableContext.getContainerId());
    }

    /**
     * Starts the builder from kind and name, then sets listen type and origin context, then the
     * container type and id, and finally description as the custom title. The builder returned by
     * setContainer is the one that gets built.
     */
    public final TrackContainer toBuilder() {
        TrackContainer.Builder builder = new TrackContainer.Builder(this.kind, this.name);
        builder.listenTypeValue = this.status;
        builder.originContext = this.label;
        TrackContainer.Builder containerBuilder = builder.setContainer(this.category, this.key);
        containerBuilder.customTitle = this.description;
        return containerBuilder.build();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ChannelInfo that = (ChannelInfo) o;

        // All nine fields are compared, starting with the cheap primitive check on updatedAt.
        if (updatedAt != that.updatedAt) {
            return false;
        }
        if (!id.equals(that.id)) {
            return false;
        }
        if (!name.equals(that.name)) {
            return false;
        }
        if (kind != that.kind) {
            return false;
        }
        if (!description.equals(that.description)) {
            return false;
        }
        if (category != that.category) {
            return false;
        }
        if (!key.equals(that.key)) {
            return false;
        }
        if (status != that.status) {
            return false;
        }
        return label.equals(that.label);
    }

    @Override
    public int hashCode() {
        // Combines the same nine fields as equals with the usual multiply-by-31 scheme, so equal
        // objects always hash equal.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + kind.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + category.hashCode();
        result = 31 * result + key.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + label.hashCode();
        // Folds the 64-bit updatedAt into an int by XORing its high and low halves, as
        // Long.hashCode does.
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must stay in step with the read order of the parcel constructor; ids,
        // strings, ordinals and the long all depend on position.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeInt(kind.ordinal());
        dest.writeString(description);
        dest.writeInt(category.ordinal());
        dest.writeString(key);
        dest.writeInt(status.ordinal());
        dest.writeString(label);
        dest.writeLong(updatedAt);
    }

    public static final Parcelable.Creator<ChannelInfo> CREATOR = new Parcelable.Creator<ChannelInfo>() {
        @Override
        public ChannelInfo createFromParcel(final Parcel source) {
            return new ChannelInfo(source);
        }

        @Override
        public ChannelInfo[] newArray(final int size) {
            return new ChannelInfo[size];
        }
    };
}
