/*
 * Preference access backed by the named store "APP_PREFS", inheriting chainable string put, get
 * and remove.
 */
package unnamed;

import android.content.Context;

public class AppPrefs extends PrefsBuilder<AppPrefs> {
    public AppPrefs(Context context) {
        super(AppPrefs.class, context, new NamedPrefs("APP_PREFS"));
    }
}
