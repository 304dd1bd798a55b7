/*
 * Walks the profile screen's menu through two states under Robolectric. As a guest, the test
 * checks which rows are shown and taps sign-in, sign-up and terms, reading the intent each tap
 * starts. It then stores user data on the view model's AuthSession and a session in SessionStore,
 * and waits for the menu to rebuild into its signed-in form. Small static helpers collect the
 * shown TextViews of the recycler view, match them by string resource, click the nearest clickable
 * ancestor and pump the main looper until a condition holds.
 */
package com.garlemex.radio.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garlemex.radio.R;
import com.garlemex.radio.main.base.WebViewActivity;
import com.garlemex.radio.main.consent.detail.ConsentDetailActivity;
import com.garlemex.radio.main.signin.SignInActivity;
import com.garlemex.radio.main.signup.SignUpActivity;
import com.garlemex.stubs.GatewayServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiSession;
import unnamed.AuthSession;
import unnamed.ObjectMapperHolder;
import unnamed.SessionStore;

/** The profile screen as the system starts it: the menu of a guest, then of a signed-in user, each item leading where the code sends it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @BeforeClass
    public static void startTheGateway() throws Exception {
        GatewayServer.start();
    }

    /**
     * Runs up to 1000 rounds of main-looper idling with a 10 ms sleep, about ten seconds at most.
     * It stops as soon as done holds, then asserts it, so a timeout fails the test.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Appends to and returns the same list, so callers can stream the result. It still descends
     * into hidden groups, but isShown checks ancestors, so their children are never added.
     */
    static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView && view.isShown()) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /**
     * Resolves the resource first and compares whole texts, so a partial match does not count.
     */
    static boolean shows(ProfileActivity activity, int text) {
        return texts(activity.findViewById(R.id.recyclerView), new ArrayList<>()).stream()
                .anyMatch(view -> view.getText().toString().equals(activity.getString(text)));
    }

    /** Taps the row (or button) showing the text and returns the activity it starts. */
    static Intent tap(ProfileActivity activity, int text) {
        // findFirst().get() throws NoSuchElementException when no shown row has the text, so
        // tapping an absent row fails at once.
        View view = texts(activity.findViewById(R.id.recyclerView), new ArrayList<>()).stream()
                .filter(v -> v.getText().toString().equals(activity.getString(text))).findFirst().get();
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Clearing the queue first makes the returned intent the one started by this click, not
        // one left over from an earlier tap.
        shadowOf(activity).clearNextStartedActivities();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aGuestIsInvitedToSignInAndASignedInUserGetsTheirRowPrivacyAndLogout() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The terms row serves as the sign that the guest menu has been built.
        waitFor(() -> shows(activity, R.string.dz_myprofile_title_termsandconditionsofuse_radio));
        assertTrue(shows(activity, R.string.dz_myprofile_title_discoverdeezer_radio));
        assertTrue(shows(activity, R.string.dz_myprofile_title_help_radio));
        assertFalse(shows(activity, R.string.dz_myprofile_title_privacysettings_radio));
        assertFalse(shows(activity, R.string.dz_generic_action_logout_radio));
        assertEquals(SignInActivity.class.getName(), tap(activity, R.string.login_brick_sign_in).getComponent().getClassName());
        assertEquals(SignUpActivity.class.getName(), tap(activity, R.string.login_brick_sign_up).getComponent().getClassName());
        Intent terms = tap(activity, R.string.dz_myprofile_title_termsandconditionsofuse_radio);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // BUNDLE_URL is the extra that carries the page address for WebViewActivity.
        assertEquals("https://www.radio.example/legal/cgu", terms.getStringExtra("BUNDLE_URL"));

        // Signed in: the user's data and session stored as a sign-in stores them (AuthMapper, AuthService).
        AuthSession authSession = ProfileViewModel.getAuthSession(ViewModelProviders.of(activity).get(ProfileViewModel.class));
        authSession.setUserAuthData(new AuthSession.UserAuthData("Ann Listener", null, "FR", "9001"));
        // The licence expiry is set one day ahead (86,400,000 ms), as in a fresh sign-in.
        SessionStore.Factory.create(activity).saveSession(ObjectMapperHolder.getObjectMapper().readValue(
                "{\"userId\":\"1001\",\"arl\":\"arl-1001\",\"gatewayApiToken\":\"\",\"license\":{\"serverTimestampMs\":0,"
                        + "\"expirationTimestampMs\":" + (System.currentTimeMillis() + 86_400_000L) + ",\"deltaWithServerTimestampMs\":0}}",
                ApiSession.class));
        waitFor(() -> shows(activity, R.string.dz_generic_action_logout_radio));
        // The display name given to UserAuthData must appear as a row text once signed in.
        assertTrue(texts(activity.findViewById(R.id.recyclerView), new ArrayList<>()).stream()
                .anyMatch(view -> view.getText().toString().equals("Ann Listener")));
        assertFalse(shows(activity, R.string.login_brick_sign_in));
        assertTrue(shows(activity, R.string.dz_myprofile_title_help_radio));
        // The privacy-settings row, hidden for the guest, leads to ConsentDetailActivity once
        // signed in.
        assertEquals(ConsentDetailActivity.class.getName(),
                tap(activity, R.string.dz_myprofile_title_privacysettings_radio).getComponent().getClassName());
    }
}
