/*
 * Drives SignInActivity through three attempts against GatewayServer, with AuthScreensApp as the
 * application. Local validation is checked by comparing the gateway's recorded call count before
 * and after a click. Both network attempts end in a toast, so they go through signIn, which waits
 * for a new toast and returns its text. The recorded call names also fix the exact request order
 * of the wrong-password attempt.
 */
package com.garlemex.radio.main.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.garlemex.radio.R;
import com.garlemex.stubs.GatewayServer;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AuthScreensApp;

/**
 * Bad input shows the field errors without a call; a wrong password shows the invalid-credentials error; the right one
 * passes the gateway and ends in the licence refusal (the stand-in gives no licence), so the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AuthScreensApp.class)
public class SignInTest {

    /**
     * Counts the toasts before clicking and waits until the count grows, up to 1000 rounds of 10
     * ms. It returns the latest toast's text, which is an older toast if none came within about
     * ten seconds.
     */
    private static String signIn(SignInActivity activity, String email, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.mailEditText)).setText(email);
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.logInButton).performClick();
        for (int i = 0; i < 1000 && ShadowToast.shownToastCount() == toasts; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void badInputWrongPasswordAndTheLicenceRefusalKeepTheScreen() throws Exception {
        GatewayServer gateway = GatewayServer.start();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mailEditText)).setText("listener@example");
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText("abc");
        // Snapshot of the recorded calls. The checks below compare against it, or slice from it to
        // see only the calls this attempt made.
        int before = gateway.calls.size();
        activity.findViewById(R.id.logInButton).performClick();
        // One idle runs any UI work the click posted, so the field errors are set before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.dz_errormessage_text_emailformatnotvalid_radio),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.mailEditLayout)).getError()));
        assertEquals(activity.getString(R.string.dz_errormessage_text_passwordformatnotvalid_radio),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.passwordEditLayout)).getError()));
        // An unchanged call count shows that validation stopped the attempt before any request.
        assertEquals(before, gateway.calls.size());

        assertEquals(activity.getString(R.string.dz_errormessage_text_invalidcredentials_radio),
                signIn(activity, "listener@example.org", "wrong-pass-1"));
        // The wrong password produces exactly three calls, in the order mobile_auth,
        // api_checkToken, mobile_userAuth.
        assertEquals("[mobile_auth, api_checkToken, mobile_userAuth]", gateway.calls.subList(before, gateway.calls.size()).toString());
        // Right credentials: the stand-in signs in without a licence and the licence parser refuses the answer.
        before = gateway.calls.size();
        // With correct credentials, the refusal surfaces as the generic network-error toast, not
        // as a credentials error.
        assertEquals(activity.getString(R.string.dz_errormessage_text_networkerroroccurred_radio),
                signIn(activity, "listener@example.org", "listen-2026"));
        // mobile_userAuth is still the last recorded call, so no further request follows the
        // refused answer.
        assertEquals("mobile_userAuth", gateway.calls.get(gateway.calls.size() - 1));
        assertFalse(activity.isFinishing());
    }
}
