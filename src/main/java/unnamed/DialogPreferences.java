/*
 * Decides whether a dialog identified by name may be shown, and records when it should not appear
 * again. Per-dialog flags live in a preferences file named after the package with a _dialog
 * suffix, and a missing flag means showable. The rating dialog also has to pass a check against
 * the launch statistics kept in RatingHelper's preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class DialogPreferences {
    private static final SharedPreferences getPreferences(Context context) {
        // Mode 0 makes the file private to the app. Both public methods use this same file, so the
        // flag written by suppressDialog is the one shouldShowDialog reads.
        return context.getSharedPreferences(context.getPackageName() + "_dialog", 0);
    }

    public static final boolean shouldShowDialog(Context context, String dialogId) {
        boolean z;
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        Intrinsics.checkParameterIsNotNull(dialogId, "dialogId");
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            z = preferences.getBoolean(dialogId, true);
        } else {
            z = true;
        }
        // Returns early when the flag is off or the dialog is not the rating one; only a showable
        // rating dialog falls through to the usage rules.
        if (!z || !Intrinsics.areEqual((Object) dialogId, (Object) DialogType.RATING_APP.name())) {
            return z;
        }
        // The rating dialog additionally depends on the usage statistics kept by RatingHelper.
        RatingHelper ratingHelper = new RatingHelper(context);
        // Both flags must be set to block the dialog; either one alone falls through to the
        // counters.
        if (ratingHelper.prefs.getBoolean("HAVE_RATED", false) && ratingHelper.prefs.getBoolean("DONT_WANT_TO_RATE", false)) {
            return false;
        }
        // Once the dialog has been seen, it needs 30 launch-day entries; before that it needs 10
        // day entries and 20 launches. For example, 12 days with 19 launches returns false.
        if (ratingHelper.prefs.getBoolean("HAVE_SEEN_RATING_DIALOG", false)) {
            if (ratingHelper.prefs.getStringSet("LAUNCHING_DAYS", (Set) EmptySet.INSTANCE).size() >= 30) {
                return true;
            }
            return false;
        } else if (ratingHelper.prefs.getStringSet("LAUNCHING_DAYS", (Set) EmptySet.INSTANCE).size() >= 10 && ratingHelper.prefs.getInt("NB_APP_LAUNCH", 0) >= 20) {
            return true;
        } else {
            return false;
        }
    }

    public static final void suppressDialog(Context context, String dialogId) {
        SharedPreferences.Editor putBoolean;
        SharedPreferences.Editor edit;
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        Intrinsics.checkParameterIsNotNull(dialogId, "dialogId");
        SharedPreferences preferences = getPreferences(context);
        // Stores false under the dialog id with apply, which writes asynchronously; a null at any
        // step skips the write.
        if (!(preferences == null || (edit = preferences.edit()) == null || (putBoolean = edit.putBoolean(dialogId, false)) == null)) {
            putBoolean.apply();
        }
    }
}
