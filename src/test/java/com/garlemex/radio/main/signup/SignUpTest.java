/*
 * Drives SignUpActivity against GatewayServer, with AuthScreensApp as the application, reusing one
 * filled form across three clicks of the sign-up button. Only the e-mail changes between attempts,
 * so each outcome follows from it and from the gateway's state. The first click is stopped by
 * local validation, the second creates the account, and the third meets the account the second
 * created. Results are read from the mail field's TextInputLayout error and from toasts.
 */
package com.garlemex.radio.main.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.garlemex.radio.R;
import com.garlemex.stubs.GatewayServer;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AuthScreensApp;

/**
 * The terms link opens the terms; a bad e-mail is refused before any call; a good form creates the account and signs in with the returned ARL (which ends
 * in the licence refusal: the stand-in gives no licence); the same e-mail again shows the e-mail-in-use error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AuthScreensApp.class)
public class SignUpTest {

    private static void type(SignUpActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * String.valueOf turns a missing error into the text "null", so comparing it never throws.
     */
    private static String mailError(SignUpActivity activity) {
        return String.valueOf(((TextInputLayout) activity.findViewById(R.id.mailEditLayout)).getError());
    }

    @Test
    public void aBadEmailIsRefusedThenTheAccountIsCreatedAndSignedInThenTheEmailIsInUse() throws Exception {
        GatewayServer gateway = GatewayServer.start();
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.findViewById(R.id.generalConditionText).performClick();
        // The terms link starts an activity whose BUNDLE_URL extra names the terms page.
        assertEquals("https://www.radio-app.example/legal/cgu", shadowOf(activity).getNextStartedActivity().getStringExtra("BUNDLE_URL"));
        type(activity, R.id.mailEditText, "neo.example.org");
        type(activity, R.id.passwordEditText, "matrix-99");
        type(activity, R.id.pseudoEditText, "Neo");
        type(activity, R.id.ageEditText, "30");
        // The gender value is read from the string resource rather than written as a literal.
        type(activity, R.id.genderEditText, activity.getString(R.string.gender_male));
        // Snapshot of the recorded calls, used to show the bad e-mail made none and to slice this
        // test's requests.
        int before = gateway.calls.size();

        activity.findViewById(R.id.signUpButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.dz_errormessage_text_emailformatnotvalid_radio), mailError(activity));
        assertEquals(before, gateway.calls.size());

        type(activity, R.id.mailEditText, "neo@example.org");
        activity.findViewById(R.id.signUpButton).performClick();
        // Waiting on a count of zero works because no toast has been shown earlier in this test.
        // The loop allows up to 1000 rounds of 10 ms.
        for (int i = 0; i < 1000 && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<String> made = gateway.calls.subList(before, gateway.calls.size());
        // Only the last two calls are checked, user_create then mobile_userAutolog. Any earlier
        // calls in the slice are left unchecked.
        assertEquals("user_create", made.get(made.size() - 2));
        assertEquals("mobile_userAutolog", made.get(made.size() - 1));
        // The auto-login's refused answer ends in the generic network-error toast, and the screen
        // stays open.
        assertEquals(activity.getString(R.string.dz_errormessage_text_networkerroroccurred_radio), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Resubmits the same form unchanged, so the gateway now sees an e-mail it already holds.
        activity.findViewById(R.id.signUpButton).performClick();
        String used = activity.getString(R.string.dz_errormessage_text_emailaddressalreadyexists_radio);
        // Polls up to 1000 rounds of 10 ms until the mail field shows the e-mail-in-use error.
        for (int i = 0; i < 1000 && !used.equals(mailError(activity)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(used, mailError(activity));
    }
}
