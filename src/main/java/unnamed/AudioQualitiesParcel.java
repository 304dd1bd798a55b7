/*
 * Parcel codec for AudioQualities: writeAudioQualities writes the five sets through one shared
 * adapter, and the creator reads five sets back in the same sequence.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

final class AudioQualitiesParcel {
    /**
     * One adapter instance serves all five fields and is shared by the read and write paths.
     */
    static final TypeAdapter<AudioQualitySet> audioQualitySetAdapter =
            new ParcelableAdapter<>(null);

    static final Parcelable.Creator<AudioQualities> audioQualitiesCreator =
            new Parcelable.Creator<AudioQualities>() {
                public AudioQualities createFromParcel(Parcel source) {
                    // Java evaluates these arguments left to right, so the five reads fill
                    // mobileDownload, mobileStreaming, wifiDownload, wifiStreaming and
                    // connectedDeviceStreaming in that order, matching writeAudioQualities.
                    // Reordering either side would swap values silently.
                    return new AudioQualities(
                            audioQualitySetAdapter.readFromParcel(source),
                            audioQualitySetAdapter.readFromParcel(source),
                            audioQualitySetAdapter.readFromParcel(source),
                            audioQualitySetAdapter.readFromParcel(source),
                            audioQualitySetAdapter.readFromParcel(source)
                    );
                }

                public AudioQualities[] newArray(int size) {
                    return new AudioQualities[size];
                }
            };

    static void writeAudioQualities(AudioQualities created, Parcel dest, int flags) {
        audioQualitySetAdapter.writeToParcel(created.mobileDownload, dest, flags);
        audioQualitySetAdapter.writeToParcel(created.mobileStreaming, dest, flags);
        audioQualitySetAdapter.writeToParcel(created.wifiDownload, dest, flags);
        audioQualitySetAdapter.writeToParcel(created.wifiStreaming, dest, flags);
        audioQualitySetAdapter.writeToParcel(created.connectedDeviceStreaming, dest, flags);
    }
}
