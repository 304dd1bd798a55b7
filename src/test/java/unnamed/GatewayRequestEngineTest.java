/*
 * Runs requests built from the app's Gateway through a RequestManager2 engine against a local
 * GatewayServer, and checks the returned JSON, the gateway method names the server recorded, and
 * the error paths. setUp gets a session id once through mobile_auth then api_checkToken, installs
 * the gateway once, and builds a new engine for each test. run turns a gateway request and a cache
 * policy into a Request2 read by Results, subscribes, and pumps the main looper until a value or
 * an error arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.NetworkException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;
import com.garlemex.core.sponge.exceptions.ParseException;
import com.garlemex.core.sponge.exceptions.SpongeExceptions;
import com.garlemex.stubs.GatewayServer;
import io.reactivex.observers.TestObserver;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Gateway requests built by GatewayImpl, run by the sponge request engine against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayRequestEngineTest {
    /**
     * Static, so the sid fetched for the first test is reused by later ones; the installed
     * gateway's supplier reads this field each time it is called.
     */
    private static String sid;
    private final Context context = RuntimeEnvironment.getApplication();
    private GatewayServer stub;
    /**
     * Kept as a field so a test can switch it offline with update.
     */
    private ConnectivityMonitor connectivity;
    private RequestManager2 engine;

    /** Reads the "results" of a gateway answer (the app's converters are the cache's; this one keeps nothing). */
    static final class Results implements DataSource2<CachedResponse, JsonNode> {
        public boolean shouldCache() { return false; }
        public JsonNode loadFromCache(CacheEntry2 entry, long serverTime) throws NoDataFoundException { throw new NoDataFoundException(); }
        public String transformKey(String key) { return key; }
        public JsonNode loadFromNetwork(CachedResponse input, CacheEntry2 entry) throws ParseException {
            try {
                // Returns the "results" node, or null if the answer has none; an unreadable body
                // becomes a ParseException.
                return new ObjectMapper().readTree(input.getByteStream()).get("results");
            } catch (IOException e) {
                throw new ParseException(e);
            }
        }
    }

    @Before
    public void setUp() throws IOException {
        stub = GatewayServer.start();
        // The TOKEN from mobile_auth's results is sent to api_checkToken, whose results are the
        // sid itself.
        if (sid == null) {
            OkHttpClient http = new OkHttpClient();
            String token = new ObjectMapper().readTree(http.newCall(new Request.Builder().url(stub.gatewayUrl().newBuilder()
                    .addQueryParameter("method", "mobile_auth").build()).build()).execute().body().string()).get("results").get("TOKEN").asText();
            sid = new ObjectMapper().readTree(http.newCall(new Request.Builder().url(stub.gatewayUrl().newBuilder()
                    .addQueryParameter("method", "api_checkToken").addQueryParameter("auth_token", token).build()).build()).execute().body().string()).get("results").asText();
        }
        // The gateway instance outlives each test, so install runs only when none is set yet.
        if (GatewayImpl.gatewayInstance == null) {
            GatewayManager.install(context, new RadioAppConfig(), () -> sid, () -> "0", System::currentTimeMillis, () -> null);
        }
        connectivity = new ConnectivityMonitor(context);
        RequestManager2.Builder builder = new RequestManager2.Builder(connectivity);
        builder.cacheRequestRunner = new ResultLoader(System::currentTimeMillis, new NoOpLogger());
        builder.convertCacheRequestRunner = new Persister(null, new NoOpLogger());
        engine = builder.build();
    }

    private TestObserver<JsonNode> run(NetworkLabels gatewayRequest, CachePolicy policy) throws InterruptedException {
        Request2<JsonNode> request = RequestBuilder2.create(gatewayRequest, new Results()).setCachePolicy(policy).build();
        // test() subscribes at once; the loop below waits up to 1200 rounds of 25 ms (30 s) and
        // returns the observer either way, so a test asserts on whatever arrived.
        TestObserver<JsonNode> observer = engine.observe(request).test();
        // Results are handed over on the main looper.
        for (int i = 0; i < 1200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return observer;
    }

    @Test
    public void chartsOfAGenreInACountryComeBackFromTheGateway() throws Exception {
        Gateway gateway = GatewayManager.getGateway();
        // The checks below expect every station to be in GB with a description starting "Rock", so
        // the request's filters must reach the server.
        JsonNode page = run(gateway.asSpongeRequest(new LiveStreamsChartRequest(gateway, 152, "GB", (byte) 0)),
                CachePolicy.networkFirst()).values().get(0);
        assertTrue(page.get("count").asInt() > 0);
        for (JsonNode station : page.get("data")) {
            assertEquals("GB", station.get("LIVESTREAM_COUNTRY").asText());
            assertTrue(station.get("LIVESTREAM_DESCRIPTION").asText().startsWith("Rock"));
        }
        // The last recorded call shows which gateway method the request used.
        assertEquals("charts_getlivestreams", stub.calls.get(stub.calls.size() - 1));
    }

    @Test
    public void aSearchFindsTheStationsMatchingTheQuery() throws Exception {
        // Built directly on the gateway instance instead of through asSpongeRequest.
        JsonNode page = run(new SearchLiveStreamsRequest(GatewayManager.getGateway().getInstance(), "jazz", "FR"),
                CachePolicy.networkOnly()).values().get(0);
        assertEquals(3, page.get("data").size());
        // The first station's 128 mp3 URL must lie under the local server's /stream/ path.
        assertTrue(page.get("data").get(0).get("LIVESTREAM_URLS").get("data").get("128").get("mp3").asText().startsWith(stub.url("/stream/").toString()));
    }

    @Test
    public void aCacheFirstRequestWithNothingInCacheAsksTheGateway() throws Exception {
        // With Results unable to supply anything from cache, cacheFirst goes to the network.
        JsonNode stream = run(GatewayManager.getGateway().getLiveStream("1003"), CachePolicy.cacheFirst()).values().get(0);
        assertEquals("1003", stream.get("LIVESTREAM_ID").asText());
        assertEquals("livestream.getData", stub.calls.get(stub.calls.size() - 1));
    }

    @Test
    public void aServerErrorAndNoNetworkEndInErrors() throws Exception {
        Gateway gateway = GatewayManager.getGateway();
        // Only the next call fails with 500; the engine reports it as SpongeExceptions whose first
        // entry is a NetworkException.
        stub.failNextWith(500);
        TestObserver<JsonNode> failed = run(gateway.getLiveStream("1001"), CachePolicy.networkOnly());
        failed.assertError(SpongeExceptions.class);
        assertTrue(((SpongeExceptions) failed.errors().get(0)).getExceptions().get(0) instanceof NetworkException);

        // Removes the shadow networks and marks ConnectivityMonitor offline; the unchanged call
        // count then shows the networkOnly request failed without reaching the server.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        shadowOf(manager).clearAllNetworks();
        connectivity.update("offline", false);
        int calls = stub.calls.size();
        TestObserver<JsonNode> offline = run(gateway.getLiveStream("1001"), CachePolicy.networkOnly());
        offline.assertError(SpongeExceptions.class);
        assertFalse(offline.errors().isEmpty());
        assertEquals(calls, stub.calls.size());
    }
}
