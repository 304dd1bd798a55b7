package com.garlemex.radio.synchro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.garlemex.app.App;
import com.garlemex.stubs.GatewayServer;
import java.util.Collections;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiSession;
import unnamed.AuthSession;
import unnamed.GatewayLicenseJsonConfig;
import unnamed.License;
import unnamed.LinkKey;
import unnamed.LicenseOptionsFactory;
import unnamed.SessionStore;
import unnamed.SidState;
import unnamed.TrackForPlaylist;
import unnamed.UserSession;

/** After a sign-in, the tracks loved anonymously go to the account's loved-tracks playlist on the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SynchroServiceTest {

    @BeforeClass
    public static void startGateway() throws Exception {
        GatewayServer.start();   // before App.onCreate installs the gateway
    }

    /** Runs the synchro's work as JobIntentService does, off the main thread; with the main looper turning, to its end. */
    private static Thread sync(App app, boolean toTheEnd) throws InterruptedException {
        SynchroService service = Robolectric.buildService(SynchroService.class).create().get();
        Thread worker = new Thread(() -> service.onHandleWork(new Intent(app, SynchroService.class)));
        worker.start();
        for (int i = 0; toTheEnd && i < 1200 && worker.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(25);
        }
        return worker;
    }

    /** Waits until the app's session has (or has lost) its user, as the service reads it. */
    private static void awaitUser(App app, boolean present) throws InterruptedException {
        for (int i = 0; i < 1500 && app.getAuthController().getCurrentSession().hasUserSession() != present; i++) Thread.sleep(20);
        assertEquals(present, app.getAuthController().getCurrentSession().hasUserSession());
    }

    @Test
    public void theTracksLovedAnonymouslyJoinTheAccountPlaylistAfterSignIn() throws Exception {
        GatewayServer gateway = GatewayServer.start();
        App app = (App) RuntimeEnvironment.getApplication();
        // A track loved before signing in is kept under the fake playlist id (UserManager.addOrRemoveTrack).
        SynchroService probe = Robolectric.buildService(SynchroService.class).create().get();
        app.getAppComponent().injectSynchroService(probe);
        TrackForPlaylist loved = new TrackForPlaylist();
        loved.setId("3002");
        loved.setPlaylistId("fake_playlist_id");
        loved.setFavourite(true);
        probe.getSpongeController().getCacheService().getUserPlaylistDao().insertEntity(loved, true);

        // The listener signs in: a full sign-in stops at the licence check (the stand-in gives no licence), so the
        // signed-in state is written as the app stores it: user 5001 signed in on a sid of the stand-in, loved tracks 9001.
        String sid = gateway.signedInSid("5001");
        probe.authSession.setUserAuthData(new AuthSession.UserAuthData("Listener", null, "FR", "9001"));
        long now = System.currentTimeMillis();
        License licence = new License(now, now + 86_400_000L, 0L, new LicenseOptionsFactory(0, new GatewayLicenseJsonConfig(false)).createOptions(), 0);
        ApiSession signedIn = new ApiSession("", sid, SidState.VALID, new UserSession("5001", "arl", licence));
        SessionStore.Factory.create(app).saveSession(signedIn);

        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (int i = 0; i < 1500 && jobs.getPendingJob(1101) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(SynchroService.class.getName(), jobs.getPendingJob(1101).getService().getClassName());

        // JobIntentService runs the work off the main thread; the request engine answers on the main looper.
        // A sync stops when the session loses its user: signing out while it waits for the gateway ends it.
        awaitUser(app, true);
        Thread stopped = sync(app, false);
        for (int i = 0; i < 1500 && !gateway.calls.contains("playlist_getSongs"); i++) Thread.sleep(20);
        SessionStore.Factory.create(app).saveSession(ApiSession.EMPTY);
        stopped.join(10_000);
        assertFalse(stopped.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gateway.calls.toString(), gateway.calls.contains("mobile_addSongsAndGetSongs"));

        awaitUser(app, false);
        SessionStore.Factory.create(app).saveSession(signedIn);
        awaitUser(app, true);
        sync(app, true);
        List<String> songs = gateway.playlist("9001");
        assertTrue(songs + " " + gateway.calls, songs.contains("3002"));
        assertEquals(4, songs.size());
        assertEquals(1, Collections.frequency(gateway.calls, "mobile_addSongsAndGetSongs"));
        // The favourites screen lists the account's playlist from cache.db: the add answer is written under it.
        for (String song : songs) {
            TrackForPlaylist row = (TrackForPlaylist) probe.getSpongeController().getCacheService().getUserPlaylistDao().findById(new LinkKey<>(song, "9001"));
            assertTrue(song, row != null && row.getAlbum().startsWith("Song "));
        }
    }
}
