/*
 * Keeps the tracking-consent choice as three boolean flags in one SharedPreferences file.
 * getConsentData reads the consented flag first and only then the two permission flags;
 * saveConsentData writes all three together.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Consent choice kept in the "<package>_consent" preferences (see ConsentStoreProvider).
 */
public final class ConsentStore implements ConsentDataRepository {
    private static final String KEY_CONSENTED = "consented";
    private static final String KEY_STATISTICS = "statistics_allowed";
    private static final String KEY_TARGETED_ADS = "targeted_ads_allowed";

    private final SharedPreferences preferences;

    public ConsentStore(SharedPreferences preferences) {
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        this.preferences = preferences;
    }

    @Override
    public final ConsentData getConsentData() {
        // Without the consented flag, any stored permission flags are ignored, so a half-written
        // choice still reads as no choice.
        if (!preferences.getBoolean(KEY_CONSENTED, false)) {
            return new ConsentData();
        }
        return new ConsentData(preferences.getBoolean(KEY_STATISTICS, false), preferences.getBoolean(KEY_TARGETED_ADS, false));
    }

    @Override
    public final void saveConsentData(ConsentData consentData) {
        Intrinsics.checkParameterIsNotNull(consentData, "consentData");
        // apply() commits the three keys as one edit in memory at once and writes to disk in the
        // background, so a getConsentData right after already sees them.
        preferences.edit()
                .putBoolean(KEY_CONSENTED, consentData.consented)
                .putBoolean(KEY_STATISTICS, consentData.isStatisticsAllowed)
                .putBoolean(KEY_TARGETED_ADS, consentData.isTargetedAdsAllowed)
                .apply();
    }
}
