package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;

import com.garlemex.core.jukebox.JukeboxService;

import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A station fetched from the gateway stand-in is queued and played by JukeboxService. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayStationTest {

    @Test
    public void aStationFromTheGatewayPlaysInTheService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JukeboxHost.installGateway(context);
        AppComponents components = JukeboxHost.components(context);

        // The station, as the app fetches it (livestream.getData): its stream URLs by format.
        TestObserver<Album2> fetched = new StationRepository(GatewayManager.getGateway(), components, new AuthSession(context))
                .fetchStation("1001").test();
        for (int i = 0; i < 3000 && fetched.valueCount() == 0 && fetched.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        fetched.assertNoErrors();
        Album2 album = fetched.values().get(0);
        assertTrue(album.extras.size() > 0);

        // The service, and the queue the player fills for a live stream (JukeboxPlayer2.setCallback).
        JukeboxHost host = new JukeboxHost(context);
        host.play(context, album.getCoverUrl(), album.getAlbumName(), album.extras.valueAt(0));
        host.awaitSessionState(PlaybackStateCompat.STATE_PLAYING);
        JukeboxService service = host.service;
        assertEquals(album.getAlbumName(), service.currentTrack().getTitle());
        assertEquals(6, service.playerState);
    }
}
