/*
 * Wraps a single int of quality flags as a parcelable value; AudioQualitySetParcel handles
 * parceling and stores the value as one int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioQualitySet implements Parcelable {
    public static final Companion Companion = new Companion();

    /**
     * Compared and hashed directly, so two sets are equal exactly when their flag ints match.
     */
    final int qualityFlags;

    public AudioQualitySet(int qualityFlags) {
        this.qualityFlags = qualityFlags;
    }

    public void writeToParcel(Parcel dest, int flags) {
        AudioQualitySetParcel.writeAudioQualitySet(this, dest);
    }

    public static final Parcelable.Creator<unnamed.AudioQualitySet> CREATOR = AudioQualitySetParcel.audioQualitySetCreator;

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AudioQualitySet))
            return false;
        AudioQualitySet other = (AudioQualitySet) o;
        return qualityFlags == other.qualityFlags;
    }

    @Override
    public int hashCode() {
        // The int itself is the hash: for example, flags 5 hash to 5.
        return qualityFlags;
    }

    @Override
    public String toString() {
        return "AudioQualitySet(qualityFlags=" + qualityFlags + ")";
    }

    public static final class Companion {
        private Companion() {}
    }
}
