package com.garlemex.radio.main.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import unnamed.AuthScreensApp;

/** J4: the sign-up form refuses a bad e-mail before any call; a good form creates the account on the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AuthScreensApp.class)
public class SignUpTest {

    private static void type(SignUpActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aBadEmailIsRefusedBeforeAnyCallAndAGoodFormCreatesTheAccount() throws Exception {
        GatewayServer gateway = GatewayServer.start();
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(activity, R.id.mailEditText, "neo.example.org");
        type(activity, R.id.passwordEditText, "matrix-99");
        type(activity, R.id.pseudoEditText, "Neo");
        type(activity, R.id.ageEditText, "30");
        type(activity, R.id.genderEditText, activity.getString(R.string.gender_male));
        int before = gateway.calls.size();

        activity.findViewById(R.id.signUpButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.dz_errormessage_text_emailformatnotvalid_radio),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.mailEditLayout)).getError()));
        assertEquals(before, gateway.calls.size());

        type(activity, R.id.mailEditText, "neo@example.org");
        activity.findViewById(R.id.signUpButton).performClick();
        List<String> calls = gateway.calls;
        for (int i = 0; i < 500 && !calls.subList(before, calls.size()).contains("user_create"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<String> made = calls.subList(before, calls.size());
        assertTrue(made.toString(), made.contains("user_create"));
    }
}
