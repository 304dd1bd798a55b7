/*
 * Single-field parcelable wrapper around one AudioQualitySet, used as the soundQuality of
 * LicenseOptions. SoundQualityParcel handles parceling. Equality and hash follow the wrapped set,
 * so two wrappers of flags 3 are equal and both hash to 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SoundQuality implements Parcelable {
    public static final Companion Companion = new Companion();

    /**
     * equals and hashCode accept null here, with null hashing to 0; the serializer reads its flags
     * directly and needs it non-null.
     */
    final AudioQualitySet quality;

    public SoundQuality(AudioQualitySet quality) {
        this.quality = quality;
    }

    public void writeToParcel(Parcel dest, int flags) {
        SoundQualityParcel.writeSoundQuality(this, dest, flags);
    }

    public static final Parcelable.Creator<unnamed.SoundQuality> CREATOR = SoundQualityParcel.soundQualityCreator;

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SoundQuality))
            return false;
        SoundQuality other = (SoundQuality) o;
        return Intrinsics.areEqual(quality, other.quality);
    }

    @Override
    public int hashCode() {
        return quality != null ? quality.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SoundQuality(quality=" + quality + ")";
    }

    public static final class Companion {
        private Companion() {}
    }
}
