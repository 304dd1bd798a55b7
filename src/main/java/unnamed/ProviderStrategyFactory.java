/*
 * Chooses how content providers are listed, based on the SDK level.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Given the sdk version, determines the sequence of strategies to list providers
 */
public final class ProviderStrategyFactory {

    private final PackageManager packageManager;

    public ProviderStrategyFactory(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public final ProviderLister forSdk(int sdkInt) {
        ProviderLister lister;
        switch (sdkInt) {
            default:
                lister = new InstalledProviderLister(packageManager);
                break;

            // Only API 26 (O) exactly gets the query-based lister, with the installed-packages
            // lister as fallback; every other level, older or newer, uses the installed-packages
            // lister alone.
            case Build.VERSION_CODES.O:
                lister = new QueryProviderLister(this.packageManager, new InstalledProviderLister(packageManager));
                break;
        }

        return lister;
    }
}
