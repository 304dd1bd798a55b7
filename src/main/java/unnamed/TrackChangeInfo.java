/*
 * Parcelable value describing a track change: whether the user started it, whether it crossfades,
 * and a reason string. writeToParcel and the Parcel constructor must keep the same field order,
 * two booleans as single bytes and then the string, or values will be read into the wrong fields.
 * equals and hashCode compare all three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackChangeInfo implements Parcelable {
    public final boolean userInitiated;
    public final boolean crossfade;
    public final String reason;

    public TrackChangeInfo(final boolean userInitiated, final boolean crossfade, final String reason) {
        this.userInitiated = userInitiated;
        this.crossfade = crossfade;
        this.reason = reason;
    }

    /**
     * The defaults are a user-initiated change, no crossfade and an empty reason.
     */
    public TrackChangeInfo() {
        this(true, false, "");
    }

    protected TrackChangeInfo(final Parcel in) {
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        this.userInitiated = in.readByte() != 0;
        this.crossfade = in.readByte() != 0;
        this.reason = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeByte((byte) (this.userInitiated ? 1 : 0));
        dest.writeByte((byte) (this.crossfade ? 1 : 0));
        dest.writeString(this.reason);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass means an instance of a subclass never equals a plain
        // TrackChangeInfo.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        final TrackChangeInfo that = (TrackChangeInfo) o;

        if (this.userInitiated != that.userInitiated) {
            return false;
        }
        if (this.crossfade != that.crossfade) {
            return false;
        }
        // Two null reasons count as equal.
        return this.reason != null ? this.reason.equals(that.reason) : that.reason == null;

    }

    @Override
    public int hashCode() {
        // For example, userInitiated true, crossfade false and reason null give 1, then 31, then
        // 961.
        int result = (this.userInitiated ? 1 : 0);
        result = 31 * result + (this.crossfade ? 1 : 0);
        result = 31 * result + (this.reason != null ? this.reason.hashCode() : 0);
        return result;
    }

    /**
     * Parcel and Bundle rebuild instances through this public static CREATOR field, which the
     * Parcelable contract requires.
     */
    public static final Creator<TrackChangeInfo> CREATOR = new Creator<TrackChangeInfo>() {
        @Override
        public TrackChangeInfo createFromParcel(Parcel in) {
            return new TrackChangeInfo(in);
        }

        @Override
        public TrackChangeInfo[] newArray(int size) {
            return new TrackChangeInfo[size];
        }
    };

}
