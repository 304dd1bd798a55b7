package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlemex.stubs.GatewayServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A live stream's song on air, asked of the gateway (livestream_getMedia), becomes the player's active item, under its song id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveStreamFingerprintTest {

    @Test
    public void theSongOnAirBecomesTheActiveItem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String sid = JukeboxHost.installGateway(context);
        AppComponents components = JukeboxHost.components(context);
        // As the app's component joins it (JukeboxPlayer2 fingerprints a playing live stream with it).
        JukeboxFingerprinting fingerprinting = (JukeboxFingerprinting) new JukeboxFingerprintingProvider(new JukeboxPlayerFactoryModule(),
                () -> components, () -> new RequestRunner(components.dataService), GatewayManager::getGateway).get();

        JsonNode before = onAir(sid);
        fingerprinting.fingerprint("1001");
        ScreensHost.await(() -> fingerprinting.fingerprintedTrack != null);
        Track4 active = fingerprinting.fingerprintedTrack;
        // The song on air changes with the clock: the one asked for is the one before or after.
        JsonNode song = before.get("SNG_TITLE").asText().equals(active.getTitle()) ? before : onAir(sid);
        assertEquals(song.get("SNG_TITLE").asText(), active.getTitle());
        assertEquals(song.get("ART_NAME").asText(), active.getArtistName());
        // The song's id, as the live socket names it: what the mini player's heart stores (not its cover's md5).
        assertEquals(song.get("SNG_ID").asText(), active.getAlbumId());
    }

    private static JsonNode onAir(String sid) throws Exception {
        Request request = new Request.Builder().url(GatewayServer.start().gatewayUrl().newBuilder().addQueryParameter("sid", sid)
                .addQueryParameter("method", "livestream_getMedia").build())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"livestream_id\":\"1001\"}")).build();
        return new ObjectMapper().readTree(new OkHttpClient().newCall(request).execute().body().string()).get("results");
    }
}
