package com.garlemex.radio.main.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

/** J3: bad input shows the field errors without a call; a good form goes to the gateway, and the screen stays while no session is made. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AuthScreensApp.class)
public class SignInTest {

    @Test
    public void badInputMakesNoCallAndAFailedSignInKeepsTheScreen() throws Exception {
        GatewayServer gateway = GatewayServer.start();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mailEditText)).setText("listener@example");
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText("abc");
        int before = gateway.calls.size();

        activity.findViewById(R.id.logInButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.dz_errormessage_text_emailformatnotvalid_radio),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.mailEditLayout)).getError()));
        assertEquals(activity.getString(R.string.dz_errormessage_text_passwordformatnotvalid_radio),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.passwordEditLayout)).getError()));
        assertEquals(before, gateway.calls.size());

        ((EditText) activity.findViewById(R.id.mailEditText)).setText("listener@example.org");
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText("listen-2026");
        activity.findViewById(R.id.logInButton).performClick();
        // A good form goes on to the gateway, and the screen stays until a session is really made.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("mobile_auth", gateway.calls.get(before));
        assertTrue(activity.findViewById(R.id.logInButton).isEnabled());
        assertFalse(activity.isFinishing());
    }
}
