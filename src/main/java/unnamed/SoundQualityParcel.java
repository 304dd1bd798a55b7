package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SoundQuality carries one AudioQualitySet, so the write and the read each handle exactly one
 * value.
 */
final class SoundQualityParcel {
    static final efa<AudioQualitySet> audioQualitySetAdapter =
            new ParcelableTypeAdapter<>(null);

    static final Parcelable.Creator<SoundQuality> soundQualityCreator =
            new Parcelable.Creator<SoundQuality>() {
                public SoundQuality createFromParcel(Parcel source) {
                    return new SoundQuality(SoundQualityParcel.audioQualitySetAdapter.b(source));
                }

                public SoundQuality[] newArray(int size) {
                    return new SoundQuality[size];
                }
            };

    static void writeSoundQuality(SoundQuality created, Parcel dest, int flags) {
        audioQualitySetAdapter.a(created.quality, dest, flags);
    }
}
