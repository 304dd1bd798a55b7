/*
 * Parcel codec for LicenseOptions. writeLicenseOptions writes the seven fields in declaration
 * order: raw Parcel calls handle the long and the int, and PaperParcel adapters handle the nested
 * parcelables, the enum, the token string and the string list. The creator reads the fields back
 * in the same order, so the two sequences must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.StaticAdapters;

final class LicenseOptionsParcel {
    /**
     * There is one adapter per non-primitive field type, built once and shared by the read and
     * write paths.
     */
    static final TypeAdapter<AudioQualities> audioQualitiesAdapter =
            new ParcelableAdapter<>(null);

    static final TypeAdapter<SoundQuality> soundQualityAdapter =
            new ParcelableAdapter<>(null);

    /**
     * The enum adapter is built with the StreamingGroup class.
     */
    static final TypeAdapter<StreamingGroup> streamingGroupAdapter =
            new EnumAdapter<>(StreamingGroup.class);

    /**
     * The list adapter hands each element to the static string adapter.
     */
    static final TypeAdapter<List<String>> limitedPlaylistsAdapter =
            new ListAdapter<>(StaticAdapters.STRING_ADAPTER);

    static final Parcelable.Creator<LicenseOptions> optionsCreator =
            new Parcelable.Creator<LicenseOptions>() {
                public LicenseOptions createFromParcel(Parcel source) {
                    // Arguments are evaluated left to right, so the reads happen in
                    // constructor-parameter order, matching writeLicenseOptions: long, audio
                    // qualities, sound quality, int, group, token, playlists.
                    return new LicenseOptions(
                            source.readLong(),
                            LicenseOptionsParcel.audioQualitiesAdapter.readFromParcel(source),
                            LicenseOptionsParcel.soundQualityAdapter.readFromParcel(source),
                            source.readInt(),
                            LicenseOptionsParcel.streamingGroupAdapter.readFromParcel(source),
                            StaticAdapters.STRING_ADAPTER.readFromParcel(source),
                            LicenseOptionsParcel.limitedPlaylistsAdapter.readFromParcel(source)
                    );
                }

                public LicenseOptions[] newArray(int size) {
                    return new LicenseOptions[size];
                }
            };

    static void writeLicenseOptions(LicenseOptions created, Parcel dest, int flags) {
        dest.writeLong(created.optionsFlags);
        audioQualitiesAdapter.writeToParcel(created.audioQualities, dest, flags);
        soundQualityAdapter.writeToParcel(created.soundQuality, dest, flags);
        dest.writeInt(created.radioSkips);
        streamingGroupAdapter.writeToParcel(created.streamingGroup, dest, flags);
        // The token uses the same STRING_ADAPTER that the creator reads with, so the write and
        // read formats match.
        StaticAdapters.STRING_ADAPTER.writeToParcel(created.licenseToken, dest, flags);
        limitedPlaylistsAdapter.writeToParcel(created.limitedOfflinePlaylistsId, dest, flags);
    }
}
