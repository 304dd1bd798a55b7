package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.ScreensHost.await;

import android.app.Application;

import com.garlemex.radio.main.miniplayer.MiniPlayerViewModel;
import com.garlemex.stubs.GatewayServer;

import java.lang.reflect.Proxy;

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

        Player player = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[]{Player.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        LivePlayingPresenter presenter = (LivePlayingPresenter) new LiveStreamPresenterProvider(new AppModule(),
                () -> (StationApi) Proxy.newProxyInstance(StationApi.class.getClassLoader(), new Class[]{StationApi.class}, (proxy, method, args) -> null),
                () -> player, EventBus::new).get();
        MiniPlayerViewModel miniPlayer = new MiniPlayerViewModel(presenter, users);
        await(() -> miniPlayer.state.getValue() != null);
        Track2 onAir = new Track2("0", "3002", null);
        onAir.setTrackTitle("Song Two");
        miniPlayer.state.setValue(new MiniPlayerState(true, onAir, "Radio", "Song Two", "The Lanterns", "3002",
                DeezerImage.create("md53002", 5), PlayState.PLAYING, false));

        miniPlayer.onLikeClicked();
        await(() -> miniPlayer.state.getValue().favorite && gateway.playlist("9001").contains("3002"));
        assertTrue(users.isTrackInPlaylist("3002").blockingGet());
        assertEquals("3002", gateway.playlist("9001").get(0));

        miniPlayer.onLikeClicked();
        await(() -> !miniPlayer.state.getValue().favorite && !gateway.playlist("9001").contains("3002"));
        assertFalse(users.isTrackInPlaylist("3002").blockingGet());
    }
}
