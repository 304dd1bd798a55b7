/*
 * Checks with Robolectric that one trip of the app to the foreground records one launch. After the
 * lifecycle-process provider is created and SplashActivity is set up and the looper idled, the
 * rating manager's preferences must hold NB_APP_LAUNCH = 1 and exactly one launching day.
 */
package com.garlemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import com.garlemex.radio.main.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theAppCountsALaunchWhenItComesToTheForeground() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers at process start (lifecycle-process's starts ProcessLifecycleOwner); Robolectric on first use.
        app.getContentResolver().acquireContentProviderClient("com.garlemex.radio.lifecycle-process").close();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling runs the lifecycle callbacks posted during setup, and those callbacks do the
        // counting before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = app.getAppRatingManager().prefs;
        assertEquals(1, prefs.getInt("NB_APP_LAUNCH", 0));
        // If the set was never written, getStringSet returns the null default, and the test fails
        // with a NullPointerException rather than an assertion.
        assertEquals(1, prefs.getStringSet("LAUNCHING_DAYS", null).size());
    }
}
