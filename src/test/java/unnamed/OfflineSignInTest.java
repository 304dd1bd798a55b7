/*
 * Checks offline sign-in against three stored states: no session, a licence expired on the
 * server's clock, and a licence still valid there. The test starts the gateway and installs it
 * only once per process. It then registers the auth and SSO content providers, binds the service,
 * and passes empty key lists before any sign-in. signedInWithLicence saves a session whose licence
 * has a given expiry and server-clock offset, and the next signIn is judged against it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.garlemex.core.auth.AuthService;
import com.garlemex.core.auth.LicenseExpiredError;
import com.garlemex.core.auth.LoggedOutError;
import com.garlemex.core.auth.contentproviders.AuthContentProvider;
import com.garlemex.core.auth.contentproviders.SSOContentProvider;
import com.garlemex.stubs.GatewayServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Offline sign-in, through AuthService's AIDL as a bound client calls it (parcels both ways): no user gives
 * LoggedOutError; the licence counts as expired unless now plus the server clock offset is before its expiry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineSignInTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void signedInWithLicence(long expiry, long offset) throws Exception {
        // The JSON fixes user 1001 and a server timestamp of 0; only expirationTimestampMs and
        // deltaWithServerTimestampMs change between calls.
        SessionStore.Factory.create(context).saveSession(ObjectMapperHolder.getObjectMapper().readValue(
                "{\"userId\":\"1001\",\"arl\":\"arl-1001\",\"gatewayApiToken\":\"\",\"license\":{\"serverTimestampMs\":0,"
                        + "\"expirationTimestampMs\":" + expiry + ",\"deltaWithServerTimestampMs\":" + offset + "}}", ApiSession.class));
    }

    @Test
    public void offlineSignInNeedsAUserAndALicenceUnexpiredOnTheServersClock() throws Exception {
        GatewayServer.start();
        SecretStore.setKey(XorUtils.decode(new int[0])); // as App.onCreate does
        // The gateway instance is static, so it is installed here only if an earlier test in the
        // same process has not already done so.
        if (GatewayImpl.gatewayInstance == null) {
            GatewayManager.install(context, new RadioAppConfig(), () -> "", () -> "0", System::currentTimeMillis, () -> null);
        }
        // Each provider is registered under the package name plus its authority suffix before the
        // service is bound.
        Robolectric.setupContentProvider(AuthContentProvider.class, context.getPackageName() + ".auth.provider");
        Robolectric.setupContentProvider(SSOContentProvider.class, context.getPackageName() + ".deezer.sso.provider");
        // Wrapping the binder returned by onBind in Stub.Proxy sends every call through parcels,
        // as it would for a bound client.
        AuthAidl auth = new AuthAidl.Stub.Proxy(Robolectric.setupService(AuthService.class).onBind(new Intent(context, AuthService.class)));
        auth.updateKeys(new GatewayAuthMappersKeys(Collections.<ConfigKey>emptyList(), Collections.<UserDataKey>emptyList()));

        // The first signIn only builds the failure message; the second call is the one whose error
        // is checked.
        assertTrue(String.valueOf(auth.signIn(new OfflineSignIn())), auth.signIn(new OfflineSignIn()).getError() instanceof LoggedOutError);
        long now = System.currentTimeMillis();
        long hour = 3_600_000L;
        // Worked: expiry is now + 1 h, and the +2 h offset puts the server's now at now + 2 h, an
        // hour past the expiry.
        signedInWithLicence(now + hour, 2 * hour); // the server's clock is two hours ahead: expired there
        assertTrue(auth.signIn(new OfflineSignIn()).getError() instanceof LicenseExpiredError);
        // Worked: expiry is now − 1 h, and the −2 h offset puts the server's now at now − 2 h, an
        // hour before the expiry, so sign-in returns user 1001.
        signedInWithLicence(now - hour, -2 * hour); // two hours behind: still valid there
        AidlResult result = auth.signIn(new OfflineSignIn());
        assertEquals(String.valueOf(result), "1001", ((SignInResult) result.getData()).apiSession.getUserSession().userId);
    }
}
