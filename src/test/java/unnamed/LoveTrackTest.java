package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ScreensHost.await;

import android.app.Application;

import com.garlemex.radio.main.miniplayer.MiniPlayerViewModel;
import com.garlemex.stubs.GatewayServer;

import java.lang.reflect.Proxy;
import java.util.concurrent.Executors;

import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mini player's heart loves and un-loves the track on air: in cache.db, and for a signed-in user in the account's playlist. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoveTrackTest {

    @Test
    public void theHeartLovesAndUnlovesTheTrackInTheCacheAndTheAccountPlaylist() throws Exception {
        GatewayServer gateway = GatewayServer.start();
        // The listener (user 5001, loved tracks 9001) is signed in on this sid: the app's own sign-in stops
        // at the licence check, which the stand-in never passes.
        String sid = gateway.signedInSid("5001");
        GatewayManager.install(RuntimeEnvironment.getApplication(), new RadioAppConfig(), () -> sid, () -> "0", System::currentTimeMillis, () -> null);
        ScreensHost host = Robolectric.buildActivity(ScreensHost.class).setup().get();
        host.authSession.setUserAuthData(new AuthSession.UserAuthData("Listener", null, "FR", "9001"));
        AuthInterface session = (AuthInterface) Proxy.newProxyInstance(AuthInterface.class.getClassLoader(), new Class[]{AuthInterface.class},
                (proxy, method, args) -> method.getName().equals("observeSession") ? Observable.never() : null);
        UserManager users = (UserManager) new AuthManagerProvider(new AppModule(), () -> new AuthController(session), () -> () -> "5001",
                () -> host.components, () -> (PlaylistRepository) new SpongeRepositoryFactory(new AppModule(), () -> host.gateway, () -> host.components).get(),
                () -> host.authSession).get();
        users.saveUser(users.getCurrentUser()).blockingAwait();   // as UserManager does on each session
        await(() -> "9001".equals(users.getCurrentPlaylistSingle().blockingGet().getId()));

        // The track on air, as the player has it: station 1001's now-playing event from the live socket, through
        // its fingerprinting (JukeboxPlayer2.getActiveItem gives the fingerprinted track while there is one).
        JukeboxFingerprinting fingerprinting = new JukeboxFingerprinting(null, new TrackMapper());
        LiveClient live = new LiveClient(host, new ConnectivityGate(new ConnectivityMonitor(host), null, false), Executors.newCachedThreadPool());
        LiveEventSubscriber nowPlaying = new LiveEventSubscriber(live);
        nowPlaying.callback = fingerprinting;
        EventBus.getDefault().register(nowPlaying);
        await(() -> live.subscribe("0", "1001"));
        await(() -> fingerprinting.fingerprintedTrack != null);
        Player player = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[]{Player.class},
                (proxy, method, args) -> method.getName().equals("getActiveItem") ? fingerprinting.fingerprintedTrack
                        : method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        LivePlayingPresenter presenter = (LivePlayingPresenter) new LiveStreamPresenterProvider(new AppModule(),
                () -> (StationApi) Proxy.newProxyInstance(StationApi.class.getClassLoader(), new Class[]{StationApi.class}, (proxy, method, args) -> null),
                () -> player, EventBus::new).get();
        MiniPlayerViewModel miniPlayer = new MiniPlayerViewModel(presenter, users);
        await(() -> miniPlayer.state.getValue() != null);

        miniPlayer.onLikeClicked();
        await(() -> miniPlayer.state.getValue().favorite && gateway.playlist("9001").size() == 4);
        String song = gateway.playlist("9001").get(0);   // the song the socket told, as the account's playlist has it
        TrackForPlaylist loved = (TrackForPlaylist) host.components.getCacheService().getUserPlaylistDao().findById(new LinkKey<>(song, "9001"));
        assertTrue(loved.getAlbum().startsWith("Song "));   // the row's title (getAlbum reads it), shown on the favourites screen
        assertEquals(32, loved.getMd5Image().length());   // and its cover

        // The add answer (the account's whole playlist) reaches cache.db on its own thread: a quicker un-love would be undone by it.
        PlaylistTrackTable rows = host.components.getCacheService().getUserPlaylistDao();
        await(() -> gateway.playlist("9001").stream().allMatch(id -> rows.findById(new LinkKey<>(id, "9001")) != null));
        miniPlayer.onLikeClicked();
        // The gateway's answer is written to cache.db after the heart and the gateway have changed.
        await(() -> !miniPlayer.state.getValue().favorite && gateway.playlist("9001").size() == 3 && !users.isTrackInPlaylist(song).blockingGet());
    }
}
