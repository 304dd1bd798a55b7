/*
 * Parcelable holder for a key string and a value string, either of which may be null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair implements Parcelable {
    public String key;
    public String value;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public StringPair() {
    }

    /**
     * Reads key and then value, matching the order writeToParcel writes them; changing the order
     * on only one side swaps the two.
     */
    protected StringPair(final Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Creator<StringPair> CREATOR = new Creator<StringPair>() {
        @Override
        public StringPair createFromParcel(final Parcel source) {
            return new StringPair(source);
        }

        @Override
        public StringPair[] newArray(final int size) {
            return new StringPair[size];
        }
    };
}
