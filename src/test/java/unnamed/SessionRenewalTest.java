/*
 * Checks that a gateway call made with a sid the server has expired comes back with data after the
 * app's OkHttpClient renews the session. The test signs in through AuthInterfaceImpl, whose
 * AuthService binding and AuthContentProvider notices Robolectric wires up, and then waits until
 * the new session is observed. It then expires that sid on GatewayServer and sends
 * charts_getlivestreams with it. Every blocking step runs through offMain, because its answers
 * depend on work posted to the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.fasterxml.jackson.databind.JsonNode;
import com.garlemex.core.auth.AuthService;
import com.garlemex.core.auth.contentproviders.AuthContentProvider;
import com.garlemex.stubs.GatewayServer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A gateway call whose sid the server has expired is renewed (mobile_auth, api_checkToken) by the app's interceptors and sent again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionRenewalTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A single thread, so the blocking calls run one at a time, in the order they are submitted.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    /** Runs a blocking call off the main thread while the main looper turns (service binding, provider notices). */
    private <T> T offMain(Callable<T> call) throws Exception {
        // The main looper is turned from the test thread while the call blocks on the background
        // thread. Blocking on the test thread instead would stall the binding and the provider
        // notices the call waits for.
        Future<T> result = background.submit(call);
        for (int i = 0; i < 3000 && !result.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // After 3000 rounds of 5 ms, get() waits for the call with no time limit.
        return result.get();
    }

    @Test
    public void expiredSessionIsRenewedOnceAndTheCallRetried() throws Exception {
        GatewayServer stub = GatewayServer.start();
        SecretStore.setKey(XorUtils.decode(new int[0])); // as App.onCreate does
        if (GatewayImpl.gatewayInstance == null) {
            GatewayManager.install(context, new RadioAppConfig(), () -> "", () -> "0", System::currentTimeMillis, () -> null);
        }
        Robolectric.setupContentProvider(AuthContentProvider.class, context.getPackageName() + ".auth.provider");
        AuthService service = Robolectric.setupService(AuthService.class);
        // bindService for the AuthService component receives the service's own binder, so
        // AuthInterfaceImpl talks to the real service.
        shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, AuthService.class), service.onBind(new Intent(context, AuthService.class)));
        AuthInterfaceImpl authInterface = new AuthInterfaceImpl(context, new AuthMapperSet.Builder().build());
        AuthController authController = new AuthController(authInterface);
        OkHttpClient client = (OkHttpClient) new OkHttpClientFactory(null, () -> GatewayManager.getGateway(), () -> authInterface,
                () -> authController).get();

        // Signing in issues and saves a session; its sid is the one that is expired below.
        String oldSid = offMain(() -> authInterface.signIn(new ApiAuthToken()).blockingGet().getData().sid);
        // The saved session reaches the auth interface through the provider's change notice.
        offMain(() -> authInterface.observeSession().filter(session -> oldSid.equals(session.sid)).blockingFirst());
        // From here on the server refuses oldSid.
        stub.expireSession(oldSid);
        Request charts = new Request.Builder().url(GatewayManager.getGateway().getInstance().provideBaseRequest().url().newBuilder()
                .addQueryParameter("method", "charts_getlivestreams").addQueryParameter("input", "3").addQueryParameter("sid", oldSid).build())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"COUNTRY\":\"FR\",\"nb\":3}")).build();
        // The call count is taken before the request, so only the calls made by this one request
        // are compared.
        int calls = stub.calls.size();
        JsonNode answer = ObjectMapperHolder.getObjectMapper().readTree(offMain(() -> client.newCall(charts).execute().body().string()));

        // This failure message shows the answer together with the calls the request made.
        String seen = answer + " " + stub.calls.subList(calls, stub.calls.size());
        assertEquals(seen, 3, answer.path("results").path("data").size());
        // The refused first call is followed by exactly one renewal (token, then check) and one
        // resend, with no second renewal.
        assertEquals("[charts_getlivestreams, mobile_auth, api_checkToken, charts_getlivestreams]",
                stub.calls.subList(calls, stub.calls.size()).toString());
        // The stored session must now hold a new sid, one with the prefix the assertion checks.
        assertNotEquals(oldSid, authInterface.observeSession().blockingFirst().sid);
        assertTrue(authInterface.observeSession().blockingFirst().sid.startsWith("sid"));
    }
}
