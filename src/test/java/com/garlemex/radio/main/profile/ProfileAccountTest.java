/*
 * Exercises single sign-on on the profile screen with the app's real components. startApp
 * registers the app's auth and SSO providers and binds AuthService. A second package is registered
 * whose SSO provider serves one serialized account. The test waits for the offer dialog, writes a
 * session and an account the way a sign-in stores them, and waits for the logout row. It then
 * confirms logout through onPositive and checks that both stores are cleared. Finally it taps
 * connect on the renewed offer and watches GatewayServer for the auto-login call. Every step waits
 * through waitFor, because the screen updates asynchronously on the main looper.
 */
package com.garlemex.radio.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlemex.core.auth.AuthService;
import com.garlemex.core.auth.contentproviders.AuthContentProvider;
import com.garlemex.core.auth.contentproviders.SSOContentProvider;
import com.garlemex.radio.R;
import com.garlemex.stubs.GatewayServer;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountStore;
import unnamed.ApiSession;
import unnamed.DialogId;
import unnamed.ObjectMapperHolder;
import unnamed.SessionStore;
import unnamed.UserSso;
import unnamed.UserSsoMapper;

/** On the profile screen, a guest is offered the account of another app of the maker; a signed-in user signs out and is a guest again, who can continue as that account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAccountTest {

    /** Another app's SSO provider, as that app serves its signed-in account. */
    public static class OtherAppSsoProvider extends ContentProvider {
        /**
         * Returning true reports the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection and sort arguments. Every query yields exactly
         * one row whose single cv__json column holds a UserSso serialized by UserSsoMapper, the
         * same column name the test uses when it inserts into the app's own account store.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"cv__json"});
            cursor.addRow(new Object[]{new UserSsoMapper().serialize(new UserSso("2002", "Bob Other", "bob@example.org", "arl-2002"))});
            return cursor;
        }
        /**
         * This method and the other write and type operations do nothing, returning null or 0,
         * because the test only queries this provider.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 10 ms each round, so about ten
     * seconds at most. It returns early once done holds and then asserts it, so a timeout fails
     * the test instead of passing silently.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean shows(ProfileActivity activity, int text) {
        return shows(activity.findViewById(R.id.recyclerView), activity.getString(text));
    }

    /**
     * Searches depth first and returns true for the first TextView whose text equals the given
     * text exactly. isShown requires the view and all its ancestors to be visible, so hidden rows
     * never match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @BeforeClass
    public static void startTheGateway() throws Exception {
        GatewayServer.start(); // before the App starts, so that it points at the stand-in
    }

    private static Application startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As Android does: the manifest's providers exist, and binding AuthService gives its binder.
        Robolectric.setupContentProvider(AuthContentProvider.class, app.getPackageName() + ".auth.provider");
        Robolectric.setupContentProvider(SSOContentProvider.class, app.getPackageName() + ".deezer.sso.provider");
        // Maps the AuthService component to the binder from a Robolectric-created service, so a
        // bindService from app code for that component is answered with this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AuthService.class),
                Robolectric.setupService(AuthService.class).onBind(new Intent(app, AuthService.class)));
        return app;
    }

    @Test
    public void aGuestIsOfferedAnotherAppsAccountAndASignedInUserSignsOutToAGuest() throws Exception {
        Application app = startApp();
        // The authority ends with the same suffix as the app's own SSO authority registered in
        // startApp, but it belongs to another package name.
        String authority = "com.garlemex.other.deezer.sso.provider";
        Robolectric.setupContentProvider(OtherAppSsoProvider.class, authority);
        // Registering the provider only gives it an authority. The ProviderInfo and the installed
        // PackageInfo also let the package manager report it as a provider of the package
        // com.garlemex.other.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = authority;
        provider.packageName = "com.garlemex.other";
        provider.name = OtherAppSsoProvider.class.getName();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.garlemex.other";
        other.providers = new ProviderInfo[]{provider};
        shadowOf(app.getPackageManager()).installPackage(other);

        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The title is the format string filled with the display name that OtherAppSsoProvider
        // serves, which shows the offer was built from the other package's account.
        assertEquals(activity.getString(R.string.dz_sso_text_continueasuserX_radio, "Bob Other"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.snackbar_sso_title)).getText().toString());

        // Signed in, as a sign-in stores it: the session with its user and licence, and the account served to the maker's other apps.
        SessionStore.Factory.create(app).saveSession(ObjectMapperHolder.getObjectMapper().readValue(
                "{\"userId\":\"1001\",\"arl\":\"arl-1001\",\"gatewayApiToken\":\"\",\"license\":{\"serverTimestampMs\":0,"
                        + "\"expirationTimestampMs\":" + (System.currentTimeMillis() + 86_400_000L) + ",\"deltaWithServerTimestampMs\":0}}",
                ApiSession.class));
        AccountStore accounts = AccountStore.Factory.create(app);
        ContentValues account = new ContentValues();
        // Uses the store's own parser and account URI, so the inserted row has the form
        // AccountStore reads back.
        account.put("cv__json", accounts.parser.serialize(new UserSso("1001", "Ann Listener", "ann@example.org", "arl-1001")));
        app.getContentResolver().insert(accounts.accountContract.accountUri, account);
        // Waits until the menu switches to its signed-in form, shown by the logout row.
        waitFor(() -> shows(activity, R.string.dz_generic_action_logout_radio));

        // Calls the positive handler directly with the dialog id's name, as if the logout
        // confirmation had been accepted, without showing that dialog.
        activity.onPositive(DialogId.CONFIRMATION_LOG_OUT.name());
        waitFor(() -> shows(activity, R.string.login_brick_sign_in));
        assertFalse(shows(activity, R.string.dz_generic_action_logout_radio));
        // After logout, the stored session has no user session and queryAccount finds no account,
        // so both the session and the shared account were cleared.
        assertFalse(SessionStore.Factory.create(app).loadSession().hasUserSession());
        assertNull(accounts.queryAccount(accounts.accountContract));

        // A guest again, offered the other app's account once more: continuing signs in with its ARL.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.snackbar_sso_connect).performClick();
        // The instance returned by start() is the one whose recorded call names are polled. The
        // wait ends once mobile_userAutolog appears in them.
        GatewayServer gateway = GatewayServer.start();
        waitFor(() -> gateway.calls.contains("mobile_userAutolog"));
    }
}
