package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Messenger;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.SparseArray;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlemex.core.jukebox.JukeboxService;
import com.garlemex.stubs.GatewayServer;

import java.util.Arrays;
import java.util.List;

import io.reactivex.observers.TestObserver;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** J10: a station fetched from the gateway stand-in is queued and played by JukeboxService. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayStationTest {

    @Test
    public void aStationFromTheGatewayPlaysInTheService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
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
        AppComponents components = new AppComponents(context);
        RequestManager2.Builder builder = new RequestManager2.Builder(new ConnectivityMonitor(context));
        builder.cacheRequestRunner = new ResultLoader(System::currentTimeMillis, new NoOpLogger());
        builder.convertCacheRequestRunner = new Persister(null, new NoOpLogger());
        components.dataService = builder.build();
        components.repository = new ConverterFactory(ObjectMapperProvider.INSTANCE, CacheOpenHelper.create(context, () -> "0",
                System::currentTimeMillis, Logger.NONE, new AutoCloser(Logger.NONE), java.util.Collections.<DaoHolder>emptyList()), new NoOpLogger());

        // The station, as the app fetches it (livestream.getData): its stream URLs by format.
        TestObserver<Album2> fetched = new StationRepository(GatewayManager.getGateway(), components, new AuthSession(context))
                .fetchStation("1001").test();
        for (int i = 0; i < 200 && fetched.valueCount() == 0 && fetched.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        fetched.assertNoErrors();
        Album2 album = fetched.values().get(0);
        assertTrue(album.extras.size() > 0);

        // The service, and the queue the player fills for a live stream (JukeboxPlayer2.setCallback).
        Robolectric.setupContentProvider(com.garlemex.core.jukebox.provider.AudioQueueProvider.class, new AudioQueueUris(context).baseUri.getAuthority());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, 0));
        JukeboxService service = Robolectric.buildService(JukeboxService.class, new Intent()).create().get();
        Messenger messenger = new Messenger(service.onBind(new Intent()));

        // What the player sends on connecting (JukeboxPlayer2): its rights policy.
        QueueConfig rights = new QueueConfig();
        rights.mode = 15;
        android.os.Message policy = android.os.Message.obtain(null, 300);
        policy.getData().putParcelable("user_rights_policy", rights);
        messenger.send(policy);

        SelectableTrack track = new SelectableTrack("6", album.getCoverUrl(), "");
        track.setTitle(album.getAlbumName());
        SparseArray<String> urls = album.extras;
        for (int i = 0; i < urls.size(); i++) {
            track.putQuality(urls.keyAt(i), new CompositeKey(urls.valueAt(i)));
        }
        TrackContainer.Builder container = new TrackContainer.Builder(PlayableContext.ListenContext.search_livestream, album.getCoverUrl());
        container.listenTypeValue = PlayableContext.ListenType.LIVE_STREAM;
        QueueUpdateRequest request = new QueueUpdateRequest();
        request.position = -1;
        request.clearQueue = true;
        List<Track3> tracks = Arrays.asList((Track3) track);
        assertTrue(new AudioQueueProvider(context.getContentResolver(), new AudioQueueUris(context)).loadTracks(new TrackBatch<>(tracks),
                container.setContainer(PlayableContext.ContainerType.Livestream, album.getCoverUrl()).build(), request, System::currentTimeMillis));
        messenger.send(MessageFactory.createLoadMessage(true, 0, 0, request.repeatMode, "", request.type));

        for (int i = 0; i < 300 && service.playerState != 6; i++) {
            shadowOf(service.messageHandler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(album.getAlbumName(), service.currentTrack().getTitle());
        assertEquals(6, service.playerState);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.mediaSession.getController().getPlaybackState().getState());
    }
}
