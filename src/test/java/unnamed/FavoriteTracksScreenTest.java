/*
 * Drives FavoriteTracksFragment inside ScreensHost with a UserManager built from the app's
 * providers, and checks what the list shows and where taps lead. Each test builds a fresh host,
 * wires the favourites through listener, loves tracks through addOrRemoveTrack, shows the fragment
 * and polls with await until the expected texts appear. listener sets host.moreInjection, so it
 * runs before host.show in every test. A signed-in listener is made by setting the host's auth
 * data before listener is called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ScreensHost.await;
import static unnamed.ScreensHost.row;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;
import com.garlemex.radio.main.promo.PromoDeezerActivity;
import com.garlemex.stubs.GatewayServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Favourites: the tracks loved from the mini player (cache.db, user playlist) are listed, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoriteTracksScreenTest {

    /**
     * Adds the track as the mini player does, with the add flag true, and blocks until the write
     * completes so later reads see it. The title and artist passed to Track2 and MiniPlayerState
     * match, so the row shows the given title.
     */
    private static void love(UserManager users, String id, String title) {
        Track2 track = new Track2("0", id, null);
        track.setTrackTitle(title);
        track.setArtistName("Artist of " + title);
        users.addOrRemoveTrack(new MiniPlayerState(true, track, "Radio", title, "Artist of " + title, id, DeezerImage.create("md5" + id, 5), PlayState.PLAYING, false), true)
                .blockingAwait();
    }

    /**
     * Collects the text of every TextView under view, depth-first in child order, so the order of
     * the returned list follows the layout and can be used to compare row positions.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    /** The favourites of a listener (an anonymous one: the fake user id), injected into the screen as the app does. */
    private static UserManager listener(ScreensHost host, String userId) throws InterruptedException {
        // The session stays as it is: sign-in is not this screen's job.
        AuthInterface session = (AuthInterface) Proxy.newProxyInstance(AuthInterface.class.getClassLoader(), new Class[]{AuthInterface.class},
                (proxy, method, args) -> method.getName().equals("observeSession") ? Observable.never() : null);
        // The user id supplier returns userId, and the playlist repository is built on
        // host.gateway and host.components, so favourites requests use the test host's gateway.
        UserManager users = (UserManager) new AuthManagerProvider(new AppModule(), () -> new AuthController(session), () -> () -> userId,
                () -> host.components, () -> (PlaylistRepository) new SpongeRepositoryFactory(new AppModule(), () -> host.gateway, () -> host.components).get(),
                () -> host.authSession).get();
        // The screen's factory takes the same UserManager, so tracks loved through users are the
        // ones it lists.
        host.moreInjection = fragment -> ((FavoriteTracksFragment) fragment).viewModelFactory =
                TrackListViewModelFactoryProvider.provideTrackListFactory(users, host.authSession);
        users.saveUser(users.getCurrentUser()).blockingAwait();   // as UserManager does on each session
        // Waits until the current playlist has an id, so the loves that follow have a playlist to
        // go into.
        await(() -> users.getCurrentPlaylistSingle().blockingGet().getId() != null);
        return users;
    }

    @Test
    public void lovedTracksAreListedNewestFirst() throws Exception {
        ScreensHost host = Robolectric.buildActivity(ScreensHost.class).setup().get();
        UserManager users = listener(host, "fake_user_id");
        love(users, "3001", "First Love");
        // Loved 5 ms apart so the two tracks get distinct times and the newest-first order is
        // decided.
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
        // The message is the full list of texts, so a failure shows the order actually rendered.
        assertTrue(shown.toString(), shown.indexOf("Second Love") < shown.indexOf("First Love"));
    }

    @Test
    public void anAnonymousListenerRemovesALovedTrackThroughItsDialogAndIsInvitedToSignIn() throws Exception {
        ScreensHost host = Robolectric.buildActivity(ScreensHost.class).setup().get();
        UserManager users = listener(host, "fake_user_id");
        // start returns the running server with its call log; before marks where this test's calls
        // begin.
        List<String> calls = GatewayServer.start().calls;
        int before = calls.size();
        FavoriteTracksFragment favourites = host.show(new FavoriteTracksFragment());
        RecyclerView list = favourites.getView().findViewById(R.id.recyclerView);
        String empty = host.getString(R.string.empty_track_primary);
        // With nothing loved yet, the list shows the empty-state text.
        await(() -> row(list, 0) != null && texts(list, new ArrayList<>()).contains(empty));

        love(users, "3001", "First Love");
        await(() -> row(list, 0) != null && texts(list, new ArrayList<>()).contains("First Love"));
        // Picks the row whose texts include the title; if several match, the last one wins.
        View track = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<>()).contains("First Love")) track = list.getChildAt(i);
        }
        // The login brick above the tracks: signing in keeps them in an account.
        List<String> shown = texts(list, new ArrayList<>());
        // Also checks that the empty text has gone once a track is listed.
        assertTrue(shown.toString(), shown.contains(host.getString(R.string.login_brick_sign_in)) && !shown.contains(empty));
        // A track opens the favourites in the maker's main app: for an anonymous listener, its promo screen.
        track.performClick();
        // getNextStartedActivity consumes the intent, so later checks see only later starts.
        assertEquals(PromoDeezerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The remove control shows (its placeholder icon) and answers taps.
        assertTrue(((ImageView) track.findViewById(R.id.trackIcon)).getDrawable().getIntrinsicWidth() > 0);
        track.findViewById(R.id.trackIcon).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming removes the track: the list falls back to its empty text and 3001 is no
        // longer in the playlist.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> row(list, 0) != null && texts(list, new ArrayList<>()).contains(empty));
        assertFalse(users.isTrackInPlaylist("3001").blockingGet());
        // An anonymous listener's favourites stay on the device.
        assertFalse(calls.subList(before, calls.size()).toString(), calls.subList(before, calls.size()).toString().contains("Songs"));
    }

    @Test
    public void aSignedInListenerOpensTheFavouritesInTheMakersMainApp() throws Exception {
        ScreensHost host = Robolectric.buildActivity(ScreensHost.class).setup().get();
        // Auth data is set before listener runs, so the favourites belong to signed-in user 5001.
        host.authSession.setUserAuthData(new AuthSession.UserAuthData("Listener", null, "FR", "9001"));
        UserManager users = listener(host, "5001");
        love(users, "3001", "First Love");
        FavoriteTracksFragment favourites = host.show(new FavoriteTracksFragment());
        RecyclerView list = favourites.getView().findViewById(R.id.recyclerView);
        await(() -> row(list, 0) != null && texts(list, new ArrayList<>()).contains("First Love"));
        // A signed-in listener gets no sign-in brick.
        assertFalse(texts(list, new ArrayList<>()).contains(host.getString(R.string.login_brick_sign_in)));

        // The header play button opens a redirect dialog.
        list.findViewById(R.id.favHeaderPlayButton).performClick();
        AlertDialog redirect = (AlertDialog) ShadowDialog.getLatestDialog();
        String redirectText = host.getString(R.string.dz_mymusicredirectmodal_text_redirectiontodeezerapp_radio);
        // frequency counts the text among every TextView in the dialog's window, so a message
        // shown twice fails.
        assertEquals(1, Collections.frequency(texts(redirect.getWindow().getDecorView(), new ArrayList<>()), redirectText));   // shown once
        redirect.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity waits without consuming the intent, which the check below then
        // reads.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        // The maker's main app is not installed: its store page.
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString().startsWith("http://play.google.com/store/apps/details?id="));
    }
}
