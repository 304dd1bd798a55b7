package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;

import com.garlemex.app.App;
import com.garlemex.core.jukebox.JukeboxService;
import com.garlemex.radio.main.splash.SplashActivity;
import com.garlemex.stubs.GatewayServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Through the app's own player, a station whose stream the gateway stand-in answers with an HTTP
 * error fails in JukeboxService and comes back to the app as a PlayerErrorEvent (what the screens
 * show with showPlayerError); the next station then plays.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamErrorTest {
    private final List<PlayerErrorEvent> errors = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onPlayerError(PlayerErrorEvent event) {
        errors.add(event);
    }

    @Test
    public void aStreamAnsweredWithAnHttpErrorReachesTheAppAsAPlayerError() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // As Android would: the process's providers, the player service to bind, the app in the foreground.
        app.getContentResolver().acquireContentProviderClient("com.garlemex.radio.lifecycle-process").close();
        Robolectric.setupContentProvider(com.garlemex.core.jukebox.provider.AudioQueueProvider.class, new AudioQueueUris(app).baseUri.getAuthority());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        JukeboxService service = Robolectric.setupService(JukeboxService.class);
        ComponentName name = new ComponentName(app, JukeboxService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, service.onBind(new Intent()));
        Robolectric.buildActivity(SplashActivity.class).setup();
        EventBus.getDefault().register(this);
        Player player = app.getAppComponent().getPlayer();

        // No station 9999 on the stand-in: its stream answers 404.
        player.setCallback(station("9999", "Gone radio"));
        for (int i = 0; i < 1000 && errors.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, errors.size());
        assertTrue(errors.toString(), errors.get(0).toString().contains("Gone radio"));

        player.setCallback(station("1001", "Pop Hits"));
        for (int i = 0; i < 1000 && service.getPlaybackState().getState() != PlaybackStateCompat.STATE_PLAYING; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Pop Hits", service.currentTrack().getTitle());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.getPlaybackState().getState());
    }

    /** A station as the app fetches it (livestream.getData): its stream URL by format. */
    private static Album2 station(String id, String title) throws Exception {
        Album2.AlbumBuilder builder = new Album2.AlbumBuilder();
        builder.setId(id);
        builder.setTitle(title);
        builder.putExtra(AudioCodecs.MP3_128, GatewayServer.start().url("/stream/" + id + "/128.mp3").toString());
        return builder.build();
    }
}
