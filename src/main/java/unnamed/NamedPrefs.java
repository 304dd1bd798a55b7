/*
 * Wraps one SharedPreferences file: init opens it by its name, and the other methods read, write
 * or remove string values in it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * PrefsStore kept in the private SharedPreferences file of the given name.
 */
public final class NamedPrefs implements PrefsStore {
    private final String name;
    private SharedPreferences preferences;

    public NamedPrefs(String name) {
        this.name = name;
    }

    @Override
    public final void init(Context context) {
        // init must run before any other call, because until then preferences is null and every
        // accessor would throw a NullPointerException.
        this.preferences = context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
    }

    @Override
    public final String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    @Override
    public final void putString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following getString already sees the new value.
        this.preferences.edit().putString(key, value).apply();
    }

    @Override
    public final void remove(String key) {
        this.preferences.edit().remove(key).apply();
    }
}
