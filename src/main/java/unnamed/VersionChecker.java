package unnamed;

import android.content.Context;

public class VersionChecker {
    private static final String TAG = "aul";
    private static final int AUDIO_UNLOCK_VERSION_NUMBER = 2012;

    /**
     * @param context Context
     * @return True if the version number is higher than {@link #AUDIO_UNLOCK_VERSION_NUMBER}, false otherwise
     */
    public static boolean isVersionSupported(Context context) {
        int versionNumber = VersionReader.readVersionNumber(context);
        // The comparison is strict: 2013 is supported, 2012 itself is not.
        return versionNumber > AUDIO_UNLOCK_VERSION_NUMBER;
    }
}
