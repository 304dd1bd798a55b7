/*
 * Drives the consent flow end to end under Robolectric. Starting ProfileActivity makes it launch
 * ConsentActivity, and the test builds that screen from the very intent it was started with. The
 * test then clicks accept and reads the stored choice back through ConsentStore. The last check
 * builds a fresh profile screen over the same shared preferences, so it depends on the accept
 * having written them. startedBy is the common wait: it pumps the main looper for a fixed time, so
 * that asynchronous work can post its startActivity before the next started intent is read.
 */
package com.garlemex.radio.main.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garlemex.radio.R;
import com.garlemex.radio.main.profile.ProfileActivity;
import com.garlemex.stubs.GatewayServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConsentData;
import unnamed.ConsentStore;

/** With no choice recorded, a screen's start brings the consent notice; accepting stores both allowances, and the notice does not come again. */
@RunWith(RobolectricTestRunner.class)
public class ConsentNoticeTest {

    @BeforeClass
    public static void startTheGateway() throws Exception {
        GatewayServer.start();
    }

    /**
     * Idles the main looper 100 times with a 10 ms sleep each time, about one second in all, and
     * has no early exit. A fixed wait lets the same helper also prove that nothing was started, as
     * the final assertNull needs: getNextStartedActivity then gives null.
     */
    private static Intent startedBy(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theNoticeComesUntilAChoiceIsStored() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Intent notice = startedBy(profile);
        assertEquals(ConsentActivity.class.getName(), notice.getComponent().getClassName());

        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class, notice).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.view.ViewGroup) consent.findViewById(R.id.description).getParent()).getChildAt(3).performClick();
        assertTrue(consent.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        // The preferences file is the package name plus "_consent", opened in mode 0 (private).
        // ConsentData(true, true) is the state with both allowances granted.
        assertEquals(new ConsentData(true, true),
                new ConsentStore(consent.getSharedPreferences(consent.getPackageName() + "_consent", 0)).getConsentData());

        assertNull(startedBy(Robolectric.buildActivity(ProfileActivity.class).setup().get()));
    }
}
