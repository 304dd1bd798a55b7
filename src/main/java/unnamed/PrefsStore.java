package unnamed;

import android.content.Context;

/**
 * String key/value store; init must be called with a context before any read or write.
 */
public interface PrefsStore {
    void init(Context context);

    String getString(String key, String defaultValue);

    void putString(String key, String value);

    void remove(String key);
}
