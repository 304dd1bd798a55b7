/*
 * Parcel codec for AudioQualitySet that stores only the flags int: writing puts one int into the
 * parcel, and the creator reads one int into a new set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioQualitySetParcel {
    static final Parcelable.Creator<AudioQualitySet> audioQualitySetCreator =
            new Parcelable.Creator<AudioQualitySet>() {
        public AudioQualitySet createFromParcel(Parcel source) {
            return new AudioQualitySet(source.readInt());
        }

        public AudioQualitySet[] newArray(int size) {
            return new AudioQualitySet[size];
        }
    };

    static void writeAudioQualitySet(AudioQualitySet created, Parcel dest) {
        dest.writeInt(created.qualityFlags);
    }
}
