package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.fasterxml.jackson.databind.JsonNode;
import com.garlemex.stubs.GatewayServer;

import java.lang.reflect.Proxy;

import io.reactivex.subjects.BehaviorSubject;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A finished listen goes from PlaybackTracker through the app's LogUploader to log.listen on the
 * gateway stand-in only while the session is valid (AuthValidityCheck); without one it is kept in the
 * log files and goes out in a log.batch_listen once the session is valid again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListeningLogsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listensAreUploadedOnlyWithAValidSession() throws Exception {
        GatewayServer stub = GatewayServer.start();
        String sid = JukeboxHost.installGateway(context);
        AppComponents components = JukeboxHost.components(context);

        // The session as the auth interface hands it out: none yet.
        BehaviorSubject<ApiSession> session = BehaviorSubject.createDefault(ApiSession.EMPTY);
        // An auth interface that only hands out that session.
        AuthController auth = new AuthController((AuthInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AuthInterface.class}, (proxy, method, args) -> "observeSession".equals(method.getName()) ? session : null));
        ConnectivityMonitor connectivity = new ConnectivityMonitor(context);
        Clock2 clock = System::currentTimeMillis;
        LogUploader uploader = (LogUploader) new BatchLogHandlerProvider(null, () -> context, GatewayManager::getGateway, () -> auth,
                () -> components, () -> new RequestRunner(components.dataService), () -> connectivity, () -> clock).get();
        PlaybackTracker tracker = (PlaybackTracker) new StreamLogsHelperProvider(null, () -> context, () -> clock, () -> connectivity,
                () -> auth, EventBus::new, () -> uploader).get();

        listen(tracker, "8801");
        assertEquals(0, stub.listens.size());

        session.onNext(new ApiSession("token", sid, SidState.VALID, null));
        for (int i = 0; i < 3000 && auth.getCurrentSession().state != SidState.VALID; i++) {
            Thread.sleep(10);   // the session reaches the controller on its io thread
        }
        uploader.flush();
        awaitCalls(stub, 1);
        listen(tracker, "8802");
        awaitCalls(stub, 2);

        assertEquals(2, stub.listens.size());
        JsonNode batch = stub.listens.get(0);
        assertEquals(batch.toString(), 1, batch.get("array").size());
        assertTrue(batch.toString(), batch.toString().contains("8801"));
        assertTrue(stub.listens.get(1).toString(), stub.listens.get(1).toString().contains("8802"));
        assertEquals("[log.batch_listen, log.listen]", stub.calls.subList(stub.calls.size() - 2, stub.calls.size()).toString());
    }

    /** A minute of a live station, as the player's queue events tell it. */
    private static void listen(PlaybackTracker tracker, String stationId) {
        QueueTrackEntity track = new QueueTrackEntity();
        track.uniqueId = stationId;
        track.profileId = "6";
        track.trackTitle = "Morning radio";
        track.channel = new ChannelInfo();
        track.channel.name = stationId;
        track.channel.status = PlayableContext.ListenType.LIVE_STREAM;
        tracker.onEventBackgroundThread(QueueTrackEvent.create(1, track));
        tracker.onEventBackgroundThread(QueueTrackEvent.create(4, track));
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 65_000L);
        tracker.onEventBackgroundThread(QueueTrackEvent.create(6, track));
    }

    private static void awaitCalls(GatewayServer stub, int listens) throws InterruptedException {
        for (int i = 0; i < 3000 && stub.listens.size() < listens; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
