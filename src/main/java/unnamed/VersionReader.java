package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the version number (version code) of the app a context belongs to; VersionChecker
 * compares it with the version that unlocks the threaded audio controller.
 */
public final class VersionReader {

    private VersionReader() {
    }

    /** The version code, or 0 when the package manager does not know the package. */
    @SuppressWarnings("deprecation")
    public static int readVersionNumber(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
