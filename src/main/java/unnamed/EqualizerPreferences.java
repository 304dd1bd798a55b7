/*
 * Keeps a single boolean in the private JUKEBOX_SHARED_PREFERENCES file and exposes it as
 * ConnectionChecker.isConnected. isConnected reads false until something is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class EqualizerPreferences implements ConnectionChecker {


    private final SharedPreferences preferences;

    public EqualizerPreferences(Context context) {
        preferences = context.getSharedPreferences("JUKEBOX_SHARED_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Override
    public final boolean isConnected() {
        return preferences.getBoolean("equaliser_enabled", false);
    }


    /**
     * Stores the flag isConnected reads (JukeboxMessageHandler, message 106).
     */
    public final void setEqualizerEnabled(boolean enabled) {
        // apply writes to disk in the background, but the new value is visible to isConnected at
        // once.
        preferences.edit().putBoolean("equaliser_enabled", enabled).apply();
    }

}
