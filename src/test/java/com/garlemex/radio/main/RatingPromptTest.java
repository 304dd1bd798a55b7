/*
 * Seeds the rating preferences with ten launch days and a count of nineteen, then starts the home
 * screen twice. The first start must show no prompt and raise the count to twenty; the second must
 * show the rating dialog. Tapping the dialog's positive button must start a view intent for the
 * app's store page.
 */
package com.garlemex.radio.main;

import static com.garlemex.radio.main.HomeStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.garlemex.radio.dialogkit.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.RatingHelper;

/** The rating prompt of HomeActivity: not at the nineteenth launch, at the twentieth (on ten days); "Rate now" opens the store. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {

    @BeforeClass
    public static void standIns() throws Exception {
        HomeStart.standIns();
    }

    @Test
    public void thePromptComesAtTheTwentiethLaunchOnTenDaysAndRateNowOpensTheStore() throws Exception {
        Set<String> days = new HashSet<>();
        // Ten distinct day strings give the ten launch days the prompt needs.
        for (int i = 1; i <= 10; i++) days.add("2026-01-" + i);
        RatingHelper rating = new RatingHelper(RuntimeEnvironment.getApplication());
        // commit writes at once, so HomeActivity reads these values when it starts.
        rating.prefs.edit().putStringSet("LAUNCHING_DAYS", days).putInt("NB_APP_LAUNCH", 19).commit();
        HomeStart.startHome();
        // No dialog at all, or a dialog that is not showing, both mean no prompt at this launch.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        await(() -> rating.prefs.getInt("NB_APP_LAUNCH", 0) == 20);   // the App counts this launch

        // This second activity is the twentieth-plus launch, so the dialog shown now is the
        // prompt.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        LottieAnimationView stars = dialog.findViewById(R.id.animationLottieView);
        // The stars animation loads in the background, so the test waits for its composition
        // before clicking.
        await(() -> stars.getComposition() != null);   // the stars animation of the app's assets
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened;
        // The activity may have started other intents earlier, so this skips them until the first
        // ACTION_VIEW.
        do {
            opened = shadowOf(home).getNextStartedActivity();
        } while (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction()));
        assertEquals("market://details?id=com.example.radio", opened.getDataString());
    }
}
