/*
 * Carries six strings and two optional Long values between Android components through a Parcel.
 * CREATOR rebuilds an item from the same field sequence that writeToParcel produces. Equality
 * considers only label and kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelItem implements Parcelable {
    public String key;
    public String label;
    public String url;
    public String imageUrl;
    public String kind;
    public String extra;
    public Long since;
    public Long until;

    public ParcelItem() {
    }

    /**
     * Items with the same label and kind are equal even if key, url or other fields differ.
     * hashCode hashes the same two fields to stay consistent with this.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ParcelItem)) return false;

        final ParcelItem that = (ParcelItem) o;

        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        return kind != null ? kind.equals(that.kind) : that.kind == null;
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (kind != null ? kind.hashCode() : 0);
        return result;
    }

    /**
     * Reads must follow writeToParcel's order exactly, since a Parcel holds no field names.
     * Reordering either side shifts every later value.
     */
    protected ParcelItem(Parcel in) {
        this.key = in.readString();
        this.label = in.readString();
        this.url = in.readString();
        this.imageUrl = in.readString();
        this.kind = in.readString();
        this.extra = in.readString();
        // A 0 marker byte means null; otherwise the long follows. This matches the flag byte that
        // writeToParcel puts before each Long.
        this.since = in.readByte() == 0 ? null : in.readLong();
        this.until = in.readByte() == 0 ? null : in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.label);
        dest.writeString(this.url);
        dest.writeString(this.imageUrl);
        dest.writeString(this.kind);
        dest.writeString(this.extra);
        if (since == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(since);
        }
        if (until == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(until);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelItem> CREATOR = new Parcelable.Creator<ParcelItem>() {
        @Override
        public ParcelItem createFromParcel(Parcel source) {
            return new ParcelItem(source);
        }

        @Override
        public ParcelItem[] newArray(int size) {
            return new ParcelItem[size];
        }
    };
}
