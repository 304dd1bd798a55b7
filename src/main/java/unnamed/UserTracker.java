package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Stand-in for the user-identification service the profile screen registers the user with (no
 * such service can be reached from here): it keeps the registered user id and attributes in the
 * app's "<package>_user_tracker" preferences, replacing the previous registration.
 */
public final class UserTracker {
    private static UserTracker instance;

    private final SharedPreferences preferences;

    private UserTracker(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_user_tracker", Context.MODE_PRIVATE);
    }

    public static synchronized UserTracker getInstance(Context context) {
        if (instance == null) {
            instance = new UserTracker(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A null id registers the anonymous user: the previous user's attributes are dropped.
     */
    public void registerUser(String userId, UserAttributes attributes) {
        SharedPreferences.Editor editor = preferences.edit().clear();
        editor.putString("user_id", userId);
        editor.putString("name", attributes.getName());
        editor.putString("email", attributes.getEmail());
        for (Map.Entry<String, String> attribute : attributes.getCustomAttributes().entrySet()) {
            editor.putString("custom_" + attribute.getKey(), attribute.getValue());
        }
        editor.apply();
    }

    public String getUserId() {
        return preferences.getString("user_id", null);
    }
}
