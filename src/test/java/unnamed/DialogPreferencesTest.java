/*
 * Tests DialogPreferences.shouldShowDialog for the rating dialog against usage counters written
 * straight into RatingHelper's shared preferences, and per-name suppression for any other dialog
 * name. Each check first overwrites the launch days, launch count and seen flag through usage, so
 * no check depends on what an earlier one left.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogPreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final String rating = DialogType.RATING_APP.name();

    /**
     * Stores days distinct names, so the set's size equals days; commit writes synchronously, so
     * the next shouldShowDialog call reads these values.
     */
    private void usage(int days, int launches, boolean seen) {
        Set<String> dayNames = new HashSet<>();
        for (int i = 0; i < days; i++) dayNames.add("day" + i);
        new RatingHelper(context).prefs.edit().putStringSet("LAUNCHING_DAYS", dayNames)
                .putInt("NB_APP_LAUNCH", launches).putBoolean("HAVE_SEEN_RATING_DIALOG", seen).commit();
    }

    @Test
    public void theRatingPromptWaitsForTenDaysAndTwentyLaunchesThenThirtyDays() {
        usage(0, 0, false);
        assertFalse(DialogPreferences.shouldShowDialog(context, rating));
        // Twelve days but 19 launches, one short of twenty, so the prompt stays hidden.
        usage(12, 19, false);
        assertFalse(DialogPreferences.shouldShowDialog(context, rating));
        // Ten days and twenty launches meet both thresholds exactly, so the prompt shows.
        usage(10, 20, false);
        assertTrue(DialogPreferences.shouldShowDialog(context, rating));
        // Once the dialog has been seen, launches no longer count: 29 days stays hidden and 30
        // shows.
        usage(29, 100, true);
        assertFalse(DialogPreferences.shouldShowDialog(context, rating));
        usage(30, 100, true);
        assertTrue(DialogPreferences.shouldShowDialog(context, rating));
    }

    @Test
    public void aRatedOrSuppressedPromptStaysHidden() {
        usage(30, 100, false);
        SharedPreferences prefs = new RatingHelper(context).prefs;
        prefs.edit().putBoolean("HAVE_RATED", true).commit();
        // HAVE_RATED alone does not hide the prompt; only DONT_WANT_TO_RATE does.
        assertTrue(DialogPreferences.shouldShowDialog(context, rating));
        prefs.edit().putBoolean("DONT_WANT_TO_RATE", true).commit();
        assertFalse(DialogPreferences.shouldShowDialog(context, rating));

        // Any other name shows until suppressDialog records it.
        assertTrue(DialogPreferences.shouldShowDialog(context, "OTHER"));
        DialogPreferences.suppressDialog(context, "OTHER");
        assertFalse(DialogPreferences.shouldShowDialog(context, "OTHER"));
    }
}
