package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels the five sets in field order, and createFromParcel reads them back in that same order.
 */
final class AudioQualitiesParcel {
    static final efa<AudioQualitySet> audioQualitySetAdapter =
            new ParcelableTypeAdapter<>(null);

    static final Parcelable.Creator<AudioQualities> audioQualitiesCreator =
            new Parcelable.Creator<AudioQualities>() {
                public AudioQualities createFromParcel(Parcel source) {
                    // Reads follow the writeAudioQualities order: mobileDownload, mobileStreaming,
                    // wifiDownload, wifiStreaming, connectedDeviceStreaming.
                    return new AudioQualities(
                            audioQualitySetAdapter.b(source),
                            audioQualitySetAdapter.b(source),
                            audioQualitySetAdapter.b(source),
                            audioQualitySetAdapter.b(source),
                            audioQualitySetAdapter.b(source)
                    );
                }

                public AudioQualities[] newArray(int size) {
                    return new AudioQualities[size];
                }
            };

    /**
     * Changing this order without changing the creator assigns values to the wrong fields.
     */
    static void writeAudioQualities(AudioQualities created, Parcel dest, int flags) {
        audioQualitySetAdapter.a(created.mobileDownload, dest, flags);
        audioQualitySetAdapter.a(created.mobileStreaming, dest, flags);
        audioQualitySetAdapter.a(created.wifiDownload, dest, flags);
        audioQualitySetAdapter.a(created.wifiStreaming, dest, flags);
        audioQualitySetAdapter.a(created.connectedDeviceStreaming, dest, flags);
    }
}
