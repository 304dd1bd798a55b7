/*
 * Builds default LicenseOptions from an int type and a GatewayLicenseJsonConfig. The type selects
 * one of two flag sets and an offer type, the config's isDeviceAlreadyLinked chooses the device
 * bits, and every audio and sound quality starts at 0.
 */
package unnamed;

import kotlin.collections.EmptyList;

public final class LicenseOptionsFactory {
    private final int type;
    private final GatewayLicenseJsonConfig config;

    public LicenseOptionsFactory(int type, GatewayLicenseJsonConfig config) {
        this.type = type;
        this.config = config;
    }

    private long getOptionsFlags() {
        long optionsFlags = 0;

        // Types 1 and 3 take this branch. For example, an unlinked device yields
        // 0x200|0x40|0x80|0x100|0x800 = 0xBC0, and a linked one yields 0x4|0x40|0x80|0x100|0x800 =
        // 0x9C4.
        if (isOfflineType()) {
            // 0x200 only without a linked device, 0x4 only with one
            if (!config.isDeviceAlreadyLinked)
                optionsFlags |= 0x200;

            if (config.isDeviceAlreadyLinked)
                optionsFlags |= 0x4;

            optionsFlags |= 0x40;
            optionsFlags |= 0x80;
            optionsFlags |= 0x100;
            optionsFlags |= 0x800;
        }
        else {
            // Every other type gives 0x8, or 0xC when the device is linked.
            if (config.isDeviceAlreadyLinked)
                optionsFlags |= 0x4;

            optionsFlags |= 0x8;
        }

        return optionsFlags;
    }

    public static AudioQualities createAudioQualities() {
        return new AudioQualities(
                new AudioQualitySet(0),
                new AudioQualitySet(0),
                new AudioQualitySet(0),
                new AudioQualitySet(0),
                new AudioQualitySet(0));
    }

    public static SoundQuality createSoundQuality() {
        return new SoundQuality(new AudioQualitySet(0));
    }

    /**
     * Types 1 and 3 give 0, and every other type gives 5.
     */
    public int getOfferType() {
        if (isOfflineType()) {
            return 0;
        } else {
            return 5;
        }
    }

    private boolean isOfflineType() {
        return type == 1 || type == 3;
    }

    public LicenseOptions createOptions() {
        // Besides the flags, radioSkips receives getOfferType()'s value of 0 or 5. The remaining
        // fields are fixed defaults: zero qualities, the UNKNOWN group, a null token and an empty
        // list.
        return new LicenseOptions(
                getOptionsFlags(),
                createAudioQualities(),
                createSoundQuality(),
                getOfferType(),
                StreamingGroup.UNKNOWN,
                null,
                EmptyList.INSTANCE);
    }
}
