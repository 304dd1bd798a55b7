package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcel layout for LicenseOptions. The write order and the read order must stay identical.
 */
final class LicenseOptionsParcel {
    static final efa<AudioQualities> audioQualitiesAdapter =
            new ParcelableTypeAdapter<>(null);

    static final efa<SoundQuality> soundQualityAdapter =
            new ParcelableTypeAdapter<>(null);

    static final efa<StreamingGroup> streamingGroupAdapter =
            new ClassTypeAdapter<>(StreamingGroup.class);

    static final efa<List<String>> limitedPlaylistsAdapter =
            new ListTypeAdapter<>(TypeAdapters.STRING);

    static final Parcelable.Creator<LicenseOptions> optionsCreator =
            new Parcelable.Creator<LicenseOptions>() {
                public LicenseOptions createFromParcel(Parcel source) {
                    // Order: flags as a long, qualities, sound quality, radioSkips as an int,
                    // streaming group, token, playlist ids.
                    return new LicenseOptions(
                            source.readLong(),
                            LicenseOptionsParcel.audioQualitiesAdapter.b(source),
                            LicenseOptionsParcel.soundQualityAdapter.b(source),
                            source.readInt(),
                            LicenseOptionsParcel.streamingGroupAdapter.b(source),
                            TypeAdapters.STRING.b(source),
                            LicenseOptionsParcel.limitedPlaylistsAdapter.b(source)
                    );
                }

                public LicenseOptions[] newArray(int size) {
                    return new LicenseOptions[size];
                }
            };

    /**
     * Mirrors optionsCreator. A field written out of order corrupts every field read after it.
     */
    static void writeLicenseOptions(LicenseOptions created, Parcel dest, int flags) {
        dest.writeLong(created.optionsFlags);
        audioQualitiesAdapter.a(created.audioQualities, dest, flags);
        soundQualityAdapter.a(created.soundQuality, dest, flags);
        dest.writeInt(created.radioSkips);
        streamingGroupAdapter.a(created.streamingGroup, dest, flags);
        // licenseToken goes through TypeAdapters.STRING, the same adapter the read side uses.
        TypeAdapters.STRING.a(created.licenseToken, dest, flags);
        limitedPlaylistsAdapter.a(created.limitedOfflinePlaylistsId, dest, flags);
    }
}
