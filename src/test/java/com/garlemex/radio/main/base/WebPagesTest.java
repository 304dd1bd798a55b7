/*
 * Two checks of pages shown in a web view. WebViewActivity must load the address its intent
 * carries. The sign-in screen's forgot-password link must open the reset page in a dialog, stay
 * disabled while that dialog shows, and become enabled again after the negative button closes it.
 */
package com.garlemex.radio.main.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.garlemex.radio.R;
import com.garlemex.radio.main.signin.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    @Config(application = Application.class)   // the activity takes no injection
    public void theActivityShowsTheUrlOfItsIntent() {
        String url = "https://www.radio.example/legal/cgu";
        // The Kotlin companion's newIntent builds the launch intent that carries the address, and
        // the activity reads it during setup.
        Activity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
        // The WebView shadow records the last address it was asked to load, so the check needs no
        // network.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theForgotPasswordLinkOfTheSignInScreenOpensTheResetPageInADialog() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.forgotPasswordView).performClick();
        // Runs the work the click posted, so the dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("https://www.radio-service.example/reset.php", shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadedUrl());
        // The link stays disabled while its dialog is open, so a second tap cannot open another
        // dialog.
        assertFalse(signIn.findViewById(R.id.forgotPasswordView).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismiss callbacks run on the main looper; idling it delivers them before the link is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signIn.findViewById(R.id.forgotPasswordView).isEnabled());
    }
}
