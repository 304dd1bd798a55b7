package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.media.session.PlaybackStateCompat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlemex.core.jukebox.JukeboxService;
import com.garlemex.stubs.GatewayServer;

import java.util.Arrays;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test host: JukeboxService as Robolectric starts it, and a live stream loaded into it the way the
 * client player loads one; and the app's gateway on the stand-in, with a session it gave.
 */
final class JukeboxHost {
    final JukeboxService service;
    final Messenger messenger;

    JukeboxHost(Context context) throws Exception {
        Robolectric.setupContentProvider(com.garlemex.core.jukebox.provider.AudioQueueProvider.class, new AudioQueueUris(context).baseUri.getAuthority());
        // An hour of audio: a stream the platform player stand-in does not finish during a test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        service = Robolectric.buildService(JukeboxService.class, new Intent()).create().get();
        messenger = new Messenger(service.onBind(new Intent()));
        // The rights policy the client player sends on connecting: without one the service plays nothing.
        QueueConfig rights = new QueueConfig();
        rights.mode = 15;
        Message policy = Message.obtain(null, 300);
        policy.getData().putParcelable("user_rights_policy", rights);
        messenger.send(policy);
    }

    /** Queues one live station with its stream URL and asks the service to play it (JukeboxPlayer2.setCallback). */
    void play(Context context, String stationId, String title, String streamUrl) throws Exception {
        SelectableTrack track = new SelectableTrack("6", stationId, "");
        track.setTitle(title);
        track.putQuality(AudioCodecs.MP3_128, new CompositeKey(streamUrl));
        TrackContainer.Builder container = new TrackContainer.Builder(PlayableContext.ListenContext.search_livestream, stationId);
        container.listenTypeValue = PlayableContext.ListenType.LIVE_STREAM;
        QueueUpdateRequest request = new QueueUpdateRequest();
        request.position = -1;
        request.clearQueue = true;
        new AudioQueueProvider(context.getContentResolver(), new AudioQueueUris(context)).loadTracks(new TrackBatch<>(Arrays.asList((Track3) track)),
                container.setContainer(PlayableContext.ContainerType.Livestream, stationId).build(), request, System::currentTimeMillis);
        messenger.send(MessageFactory.createLoadMessage(true, 0, 0, request.repeatMode, "", request.type));
    }

    /** A sid from the stand-in (mobile_auth, api_checkToken); the app's gateway is pointed at it with that sid. */
    static String installGateway(Context context) throws Exception {
        GatewayServer stub = GatewayServer.start();
        OkHttpClient http = new OkHttpClient();
        ObjectMapper json = new ObjectMapper();
        String token = json.readTree(http.newCall(new Request.Builder().url(stub.gatewayUrl().newBuilder()
                .addQueryParameter("method", "mobile_auth").build()).build()).execute().body().string()).get("results").get("TOKEN").asText();
        String sid = json.readTree(http.newCall(new Request.Builder().url(stub.gatewayUrl().newBuilder()
                .addQueryParameter("method", "api_checkToken").addQueryParameter("auth_token", token).build()).build()).execute().body().string()).get("results").asText();
        if (GatewayImpl.gatewayInstance == null) {
            GatewayManager.install(context, new RadioAppConfig(), () -> sid, () -> "0", System::currentTimeMillis, () -> null);
        }
        return sid;
    }

    /** The app's request engine and cache, as its component graph builds them. */
    static AppComponents components(Context context) {
        AppComponents components = new AppComponents(context);
        RequestManager2.Builder builder = new RequestManager2.Builder(new ConnectivityMonitor(context));
        builder.cacheRequestRunner = new ResultLoader(System::currentTimeMillis, new NoOpLogger());
        builder.convertCacheRequestRunner = new Persister(null, new NoOpLogger());
        components.dataService = builder.build();
        components.repository = new ConverterFactory(ObjectMapperProvider.INSTANCE, CacheOpenHelper.create(context, () -> "0",
                System::currentTimeMillis, Logger.NONE, new AutoCloser(Logger.NONE), Collections.<DaoHolder>emptyList()), new NoOpLogger());
        return components;
    }

    /** Waits until the media session shows the state, and the service (which media keys ask) holds it too. */
    void awaitSessionState(int state) throws InterruptedException {
        for (int i = 0; i < 1000 && (sessionState() != state || service.getPlaybackState().getState() != state); i++) {
            shadowOf(service.messageHandler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(state, sessionState());
    }

    PlaybackStateCompat sessionPlayback() {
        return service.mediaSession.getController().getPlaybackState();
    }

    private int sessionState() {
        PlaybackStateCompat playback = sessionPlayback();
        return playback == null ? -1 : playback.getState();
    }
}
