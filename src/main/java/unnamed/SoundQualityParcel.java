/*
 * Parcel codec for SoundQuality that writes and reads the single wrapped AudioQualitySet through
 * one shared ParcelableAdapter, so writing and reading use the same format.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

final class SoundQualityParcel {
    static final TypeAdapter<AudioQualitySet> audioQualitySetAdapter =
            new ParcelableAdapter<>(null);

    static final Parcelable.Creator<SoundQuality> soundQualityCreator =
            new Parcelable.Creator<SoundQuality>() {
                public SoundQuality createFromParcel(Parcel source) {
                    // Reads exactly one set, mirroring writeSoundQuality.
                    return new SoundQuality(SoundQualityParcel.audioQualitySetAdapter.readFromParcel(source));
                }

                public SoundQuality[] newArray(int size) {
                    return new SoundQuality[size];
                }
            };

    static void writeSoundQuality(SoundQuality created, Parcel dest, int flags) {
        audioQualitySetAdapter.writeToParcel(created.quality, dest, flags);
    }
}
