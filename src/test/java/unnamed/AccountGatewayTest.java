/*
 * Runs sign-up and ARL sign-in against the local gateway started by GatewayServer, using the
 * authenticator, sign-up call and result filter classes the app chains together. setUp starts the
 * server, installs the gateway only if none exists in the process, and opens an anonymous API
 * session whose sid the installed gateway reads through a static field. Each test signs up an
 * address built from System.nanoTime, so repeated runs against the same server do not reuse an
 * email.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import com.garlemex.core.auth.api.NetworkError;
import com.garlemex.core.gatewayapi.error.ApiException;
import com.garlemex.stubs.GatewayServer;
import java.util.Collections;
import okhttp3.OkHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sign-up and ARL auto-login through the app's gateway sign-in chain, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountGatewayTest {
    /**
     * Static because the sid supplier given to GatewayManager.install reads it on every call, and
     * that install happens only once, so each setUp must update this same field.
     */
    private static String sid;
    private final Context context = RuntimeEnvironment.getApplication();
    private final OkHttpClient client = HttpClientHolder.httpClient;
    /**
     * The filter is built with empty config and user-data key lists, so it has no keys to map.
     */
    private final GatewayAuthResultFilter filter = new GatewayAuthResultFilter(
            new GatewayAuthMappersKeys(Collections.<ConfigKey>emptyList(), Collections.<UserDataKey>emptyList()));
    private final AuthTokenProvider.Factory tokens = new AuthTokenProvider.Factory(context);
    private ApiSession session;

    @Before
    public void setUp() throws Throwable {
        GatewayServer.start();
        SecretStore.setKey(XorUtils.decode(new int[0])); // as App.onCreate does
        // Later tests find the instance already set and keep the first installation together with
        // its supplier lambdas.
        if (GatewayImpl.gatewayInstance == null) {
            GatewayManager.install(context, new RadioAppConfig(), () -> sid, () -> "0", System::currentTimeMillis, () -> null);
        }
        // The anonymous API session (mobile_auth, api_checkToken), as AuthGateway signs in with ApiAuthToken.
        session = new GatewayUserAuthenticatorFactory(GatewayManager.getGateway(), client, tokens, filter).validate(ApiSession.EMPTY).apiSession;
        // Storing the sid here makes every later gateway call carry this session's sid.
        sid = session.sid;
    }

    /** As SignUpComposer does: user_create with the parameters encrypted under the session's token. */
    private String signUp(String email) throws Throwable {
        // The key observable comes from the session opened in setUp, so the parameters are
        // encrypted under that session's token.
        UserKeyProvider keys = tokens.create(() -> session).asTokenObservable();
        GatewayConfig config = GatewayConfig.withParamsEncryptor(GatewayManager.getGateway().getInstance(), new ParamsEncryptor(keys));
        return new GatewaySignUpCall(new GatewayApiWithConfig(GatewayManager.getGateway(), config), ObjectMapperHolder.getObjectMapper(), client,
                new FormSignUpData(email, "secret-pass", "Newcomer", 30, UserCreateRequest.Gender.FEMALE)).fetchResult().arl;
    }

    private SignInResult autoLogin(String arl) throws Throwable {
        return new ArlUserAuthenticatorFactory(new Arl("", arl), GatewayManager.getGateway(), client, tokens, new LicenseDecryptor(),
                new SystemClock2(), filter).validate(ApiSession.EMPTY);
    }

    @Test
    public void signUpCreatesTheAccountOnce() throws Throwable {
        String email = "new" + System.nanoTime() + "@example.org";
        // A successful sign-up must return a non-blank ARL.
        assertFalse(signUp(email).trim().isEmpty());
        try {
            // Signing up again with the same email must fail with an ApiException whose error is
            // EmailUsedError.
            signUp(email);
            fail("an email in use was accepted");
        } catch (ApiException e) {
            assertTrue(e.getApiError() instanceof EmailUsedError);
        }
    }

    @Test
    public void autoLoginWithTheArlEndsAtTheLicenceCheck() throws Throwable {
        String arl = signUp("arl" + System.nanoTime() + "@example.org");
        try {
            // Appending one character gives an ARL that differs from the issued one, which the
            // gateway rejects as InvalidCredentialsError.
            autoLogin(arl + "0");
            fail("a wrong ARL was accepted");
        } catch (ApiException e) {
            assertTrue(e.getApiError() instanceof InvalidCredentialsError);
        }
        // The right ARL passes the gateway; the stand-in gives no licence, and the licence parser refuses.
        try {
            // A wrong ARL fails as an ApiException and the right one only as a NetworkError, which
            // is how the test tells the gateway check apart from the later licence step.
            autoLogin(arl);
            fail("signed in without a licence");
        } catch (NetworkError e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IllegalArgumentException);
        }
    }
}
