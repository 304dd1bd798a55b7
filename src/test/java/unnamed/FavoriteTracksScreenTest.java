package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.ScreensHost.await;
import static unnamed.ScreensHost.row;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Favourites: the tracks loved from the mini player (cache.db, user playlist) are listed, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoriteTracksScreenTest {

    private static void love(UserManager users, String id, String title) {
        Track2 track = new Track2("0", id, null);
        track.setTrackTitle(title);
        track.setArtistName("Artist of " + title);
        users.addOrRemoveTrack(new MiniPlayerState(true, track, "Radio", title, "Artist of " + title, id, DeezerImage.create("md5" + id, 5), PlayState.PLAYING, false), true)
                .blockingAwait();
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    @Test
    public void lovedTracksAreListedNewestFirst() throws Exception {
        ScreensHost host = Robolectric.buildActivity(ScreensHost.class).setup().get();
        // The session stays as it is (anonymous): sign-in is not this screen's job.
        AuthInterface session = (AuthInterface) Proxy.newProxyInstance(AuthInterface.class.getClassLoader(), new Class[]{AuthInterface.class},
                (proxy, method, args) -> method.getName().equals("observeSession") ? Observable.never() : null);
        UserManager users = (UserManager) new AuthManagerProvider(new AppModule(), () -> new AuthController(session), () -> () -> "fake_user_id",
                () -> host.components, () -> (PlaylistRepository) new SpongeRepositoryFactory(new AppModule(), () -> host.gateway, () -> host.components).get(),
                () -> host.authSession).get();
        host.moreInjection = fragment -> ((FavoriteTracksFragment) fragment).viewModelFactory =
                TrackListViewModelFactoryProvider.provideTrackListFactory(users, host.authSession);
        users.saveUser(users.getCurrentUser()).blockingAwait();   // as UserManager does on each session
        await(() -> users.getCurrentPlaylistSingle().blockingGet().getId() != null);
        love(users, "3001", "First Love");
        Thread.sleep(5);
        love(users, "3002", "Second Love");

        FavoriteTracksFragment favourites = host.show(new FavoriteTracksFragment());
        RecyclerView list = favourites.getView().findViewById(R.id.recyclerView);
        await(() -> {
            row(list, 0);
            List<String> shown = texts(list, new ArrayList<>());
            return shown.contains("First Love") && shown.contains("Second Love");
        });
        List<String> shown = texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.indexOf("Second Love") < shown.indexOf("First Love"));
    }
}
