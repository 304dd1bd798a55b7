/*
 * Immutable value holding five AudioQualitySet entries, one per network and usage case, which
 * LicenseOptions carries. AudioQualitiesParcel handles parcel writing and reading: it writes the
 * five sets in field order and reads them back in the same order into the constructor. equals,
 * hashCode and toString cover all five fields, so two instances holding equal sets compare equal
 * even if they came from different parcels or from JSON.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AudioQualities implements Parcelable {
    public static final Companion Companion = new Companion();

    /**
     * Fields are package-private so AudioQualitiesParcel and LicenseSerializer can read them
     * directly; equals and hashCode accept null in any of them.
     */
    final AudioQualitySet mobileDownload;
    final AudioQualitySet mobileStreaming;
    final AudioQualitySet wifiDownload;
    final AudioQualitySet wifiStreaming;
    final AudioQualitySet connectedDeviceStreaming;

    public AudioQualities(AudioQualitySet mobileDownload, AudioQualitySet mobileStreaming, AudioQualitySet wifiDownload,
            AudioQualitySet wifiStreaming, AudioQualitySet connectedDeviceStreaming) {
        this.mobileDownload = mobileDownload;
        this.mobileStreaming = mobileStreaming;
        this.wifiDownload = wifiDownload;
        this.wifiStreaming = wifiStreaming;
        this.connectedDeviceStreaming = connectedDeviceStreaming;
    }

    public void writeToParcel(Parcel dest, int flags) {
        AudioQualitiesParcel.writeAudioQualities(this, dest, flags);
    }

    /**
     * Android needs a public static field named CREATOR to rebuild the object from a parcel; this
     * one reuses the creator kept in AudioQualitiesParcel.
     */
    public static final Parcelable.Creator<unnamed.AudioQualities> CREATOR = AudioQualitiesParcel.audioQualitiesCreator;

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AudioQualities))
            return false;
        AudioQualities other = (AudioQualities) o;
        return Intrinsics.areEqual(mobileDownload, other.mobileDownload)
                && Intrinsics.areEqual(mobileStreaming, other.mobileStreaming)
                && Intrinsics.areEqual(wifiDownload, other.wifiDownload)
                && Intrinsics.areEqual(wifiStreaming, other.wifiStreaming)
                && Intrinsics.areEqual(connectedDeviceStreaming, other.connectedDeviceStreaming);
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with a multiplier of 31, and a null field
        // contributes 0, in line with equals treating two nulls as equal.
        int result = mobileDownload != null ? mobileDownload.hashCode() : 0;
        result = result * 31 + (mobileStreaming != null ? mobileStreaming.hashCode() : 0);
        result = result * 31 + (wifiDownload != null ? wifiDownload.hashCode() : 0);
        result = result * 31 + (wifiStreaming != null ? wifiStreaming.hashCode() : 0);
        result = result * 31 + (connectedDeviceStreaming != null ? connectedDeviceStreaming.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AudioQualities(mobileDownload=" + mobileDownload + ", mobileStreaming=" + mobileStreaming
                + ", wifiDownload=" + wifiDownload + ", wifiStreaming=" + wifiStreaming
                + ", connectedDeviceStreaming=" + connectedDeviceStreaming + ")";
    }

    public static final class Companion {
        private Companion() {}
    }
}
