/*
 * Runs the promo screen after a real api sign-in through the app's auth controller, with
 * AuthService bound so that the controller can reach it. The sign-in runs on a pool thread through
 * CompletableFuture while the test thread keeps idling the main looper, so any work the sign-in
 * posts there can run. The screen is then built, and its track-count text is compared with the
 * plural resource. Each of its two buttons is checked by feeding a result back with receiveResult:
 * a cancelled sign-up keeps the screen open, and an OK from sign-in finishes it with OK.
 */
package com.garlemex.radio.main.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garlemex.app.App;
import com.garlemex.core.auth.AuthService;
import com.garlemex.radio.R;
import com.garlemex.radio.main.signin.SignInActivity;
import com.garlemex.radio.main.signup.SignUpActivity;
import com.garlemex.stubs.GatewayServer;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ApiAuthToken;

/** The promo screen shows the track count the gateway gave for the device's country (US); its buttons open sign-up and sign-in for a result, and an OK closes it with OK. */
@RunWith(RobolectricTestRunner.class)
public class PromoActivityTest {

    @BeforeClass
    public static void startTheGateway() throws Exception {
        GatewayServer.start();
    }

    @Test
    public void theTrackCountOfTheCountryShowsAndASuccessfulSignInClosesTheOffer() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        AuthService service = Robolectric.setupService(AuthService.class);   // bound as Android binds it
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AuthService.class), service.onBind(new Intent()));
        // The app's api sign-in (as its gateway interceptor makes it before the first call) brings the country's config.
        CompletableFuture<unnamed.AuthResult<?>> signIn = CompletableFuture.supplyAsync(() -> app.authController.authInterface.signIn(new ApiAuthToken()).blockingGet());
        // Up to 1000 rounds of 10 ms, about ten seconds, ending early once the future completes.
        for (int i = 0; i < 1000 && !signIn.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // get waits at most one second more. The result's toString is the failure message, so a
        // failed sign-in reports its cause.
        assertTrue(signIn.get(1, TimeUnit.SECONDS).toString(), signIn.get().isSuccess());

        PromoDeezerActivity activity = Robolectric.buildActivity(PromoDeezerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The quantity 90 selects the plural form and the string "90" fills it. It must equal the
        // count the gateway returns for the device's country.
        assertEquals(activity.getResources().getQuantityString(R.plurals.dz_conversionbox_text_Xmilliontracksondemand_radio, 90, "90"),
                ((TextView) activity.findViewById(R.id.discover_first_view)).getText().toString());

        activity.findViewById(R.id.tryDeezerButton).performClick();
        ShadowActivity.IntentForResult signUp = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignUpActivity.class.getName(), signUp.intent.getComponent().getClassName());
        // After starting sign-up, the try button is disabled, and the test checks this.
        assertFalse(activity.findViewById(R.id.tryDeezerButton).isEnabled());
        // Delivers RESULT_CANCELED with no data to the activity's result handling, as if sign-up
        // was backed out of. The screen must stay open.
        shadowOf(activity).receiveResult(signUp.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.signInRedirectContainer).performClick();
        ShadowActivity.IntentForResult signInScreen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), signInScreen.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(signInScreen.intent, Activity.RESULT_OK, null);
        // Only an OK from the sign-in screen finishes the promo, and it passes RESULT_OK on.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
