/*
 * Opens system settings screens and checks whether an installed package is enabled, both through
 * standard Android intents and PackageManager lookups.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class SettingsNavigator
{
    // Falls back to the wireless settings, then to the general settings screen.
    public static final void openWirelessSettings(Activity activity) {
        try {
            // Each attempt passes request code 0. If the last, general-settings intent also finds
            // no activity, that ActivityNotFoundException reaches the caller.
            activity.startActivityForResult(new Intent("android.settings.AIRPLANE_MODE_SETTINGS"), 0);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
            } catch (ActivityNotFoundException e2) {
                activity.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
            }
        }
    }

    /**
     * The same check for callers that hold a Context only (the favourites' share intent).
     */
    public static final boolean isPackageEnabled(Context context, String packageName) {
        try {
            // Returns the enabled flag from the package's ApplicationInfo; a package that is not
            // installed yields false instead of an exception.
            return context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Does the same lookup through the activity's PackageManager and returns false when the
     * package is not found.
     */
    public static final boolean isPackageEnabled(Activity activity, Context context, String uri) {
        boolean z = false;
        try {
            z = activity.getPackageManager().getPackageInfo(uri, 0).applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            (new Object[1])[0] = uri;
        }
        return z;
    }
}
