/*
 * Immutable bundle of license options: a long of option flags, the per-case audio qualities, a
 * sound quality, a radio skip count, a streaming group, an optional license token and a list of
 * limited offline playlist ids. It is built either from JSON by LicenseDeserializer or with
 * defaults by LicenseOptionsFactory. It is parceled through LicenseOptionsParcel and written back
 * to JSON by LicenseSerializer. equals and hashCode cover all seven fields, and nested values are
 * compared with their own equals.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseOptions implements Parcelable {
    public static final Companion Companion = new Companion();

    final long optionsFlags;
    final AudioQualities audioQualities;
    final SoundQuality soundQuality;
    final int radioSkips;
    final StreamingGroup streamingGroup;
    /**
     * May be null: the factory leaves it null, and the deserializer does the same when ltoken is
     * absent or JSON null.
     */
    final String licenseToken;
    /**
     * Compared with List.equals, so two lists holding the same ids in the same order are equal
     * whatever their list class; the serializer iterates it, so it must be non-null there.
     */
    final List<String> limitedOfflinePlaylistsId;

    public LicenseOptions(long optionsFlags, AudioQualities audioQualities, SoundQuality soundQuality, int radioSkips,
            StreamingGroup streamingGroup, String licenseToken, List<String> limitedOfflinePlaylistsId) {
        this.optionsFlags = optionsFlags;
        this.audioQualities = audioQualities;
        this.soundQuality = soundQuality;
        this.radioSkips = radioSkips;
        this.streamingGroup = streamingGroup;
        this.licenseToken = licenseToken;
        this.limitedOfflinePlaylistsId = limitedOfflinePlaylistsId;
    }

    public void writeToParcel(Parcel dest, int flags) {
        LicenseOptionsParcel.writeLicenseOptions(this, dest, flags);
    }

    public static final Parcelable.Creator<unnamed.LicenseOptions> CREATOR = LicenseOptionsParcel.optionsCreator;

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof LicenseOptions))
            return false;
        LicenseOptions other = (LicenseOptions) o;
        return optionsFlags == other.optionsFlags
                && Intrinsics.areEqual(audioQualities, other.audioQualities)
                && Intrinsics.areEqual(soundQuality, other.soundQuality)
                && radioSkips == other.radioSkips
                && Intrinsics.areEqual(streamingGroup, other.streamingGroup)
                && Intrinsics.areEqual(licenseToken, other.licenseToken)
                && Intrinsics.areEqual(limitedOfflinePlaylistsId, other.limitedOfflinePlaylistsId);
    }

    @Override
    public int hashCode() {
        // Same scheme as License: the long is folded to an int, then each field is mixed in with a
        // multiplier of 31, and nulls count as 0. streamingGroup contributes the enum's identity
        // hash, so the result is not stable across processes.
        int result = (int) (optionsFlags ^ optionsFlags >>> 32);
        result = result * 31 + (audioQualities != null ? audioQualities.hashCode() : 0);
        result = result * 31 + (soundQuality != null ? soundQuality.hashCode() : 0);
        result = result * 31 + radioSkips;
        result = result * 31 + (streamingGroup != null ? streamingGroup.hashCode() : 0);
        result = result * 31 + (licenseToken != null ? licenseToken.hashCode() : 0);
        result = result * 31 + (limitedOfflinePlaylistsId != null ? limitedOfflinePlaylistsId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LicenseOptions(optionsFlags=" + optionsFlags + ", audioQualities=" + audioQualities
                + ", soundQuality=" + soundQuality + ", radioSkips=" + radioSkips + ", streamingGroup="
                + streamingGroup + ", licenseToken=" + licenseToken + ", limitedOfflinePlaylistsId="
                + limitedOfflinePlaylistsId + ")";
    }

    public static final class Companion {
        private Companion() {}
    }
}
