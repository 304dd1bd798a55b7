/*
 * Starts SplashActivity and checks its end-of-service dialog. The dialog must be showing right
 * after setup, with the open-main-app label on its positive button. Clicking that button while the
 * main app is not installed must start a VIEW intent to a store details page and finish the splash
 * screen.
 */
package com.garlemex.radio.main.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import com.garlemex.radio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void theEndOfServiceDialogOpensTheStorePageOfTheMainAppWhenItIsMissing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        // The latest dialog is cast to the AppCompat AlertDialog, so the test needs the splash
        // screen to show that type.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.dz_generic_action_opendeezer_radio),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the click's posted work, the activity start and finish, has run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Only the prefix is compared, leaving the package id in the query unchecked.
        assertTrue(opened.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertTrue(activity.isFinishing());
    }
}
