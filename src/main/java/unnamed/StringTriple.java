/*
 * Holds three nullable strings that can travel through an Android Parcel and are compared by
 * value. writeToParcel and the Parcel constructor handle the fields in the same order, and CREATOR
 * lets the platform rebuild instances through that constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class StringTriple implements Parcelable {
    /**
     * Parcelable requires this public static CREATOR field. createFromParcel rebuilds an instance
     * through the protected constructor, and newArray makes typed arrays.
     */
    public static final Creator<StringTriple> CREATOR = new Creator() {
        @Override
        public final Object[] newArray(int size) {
            return new StringTriple[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new StringTriple(parcel);
        }
    };
    public String firstValue;
    public String secondValue;
    public String thirdValue;

    /**
     * The no-argument constructor leaves all three values null.
     */
    public StringTriple() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses instanceof, so a subclass instance can equal a StringTriple. Each field matches when
     * both sides are null or equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringTriple)) {
            return false;
        }
        StringTriple stringTriple = (StringTriple) obj;
        String str = this.firstValue;
        if (str != null) {
            if (!str.equals(stringTriple.firstValue)) {
                return false;
            }
        } else if (stringTriple.firstValue != null) {
            return false;
        }
        String str2 = this.secondValue;
        if (str2 != null) {
            if (!str2.equals(stringTriple.secondValue)) {
                return false;
            }
        } else if (stringTriple.secondValue != null) {
            return false;
        }
        String str3 = this.thirdValue;
        if (str3 != null) {
            if (!str3.equals(stringTriple.thirdValue)) {
                return false;
            }
        } else if (stringTriple.thirdValue != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        String str = this.firstValue;
        int i2 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        // The first term is offset by 31 before multiplying. Example: with all three fields null,
        // (0 + 31) * 31 = 961, then 961 * 31 = 29791, plus 0 gives 29791.
        int i3 = (i + 31) * 31;
        String str2 = this.secondValue;
        int i4 = (i3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.thirdValue;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return i4 + i2;
    }

    /**
     * Reads first, second and third in that order. It must stay in step with writeToParcel, or the
     * values land in the wrong fields.
     */
    protected StringTriple(Parcel parcel) {
        this.firstValue = parcel.readString();
        this.secondValue = parcel.readString();
        this.thirdValue = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.firstValue);
        parcel.writeString(this.secondValue);
        parcel.writeString(this.thirdValue);
    }
}
