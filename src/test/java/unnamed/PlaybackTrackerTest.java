package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackTrackerTest {

    @Test
    public void aStoppedLiveListenIsKeptForUploadWhileOffline() {
        Context context = RuntimeEnvironment.getApplication();
        LogFileStore files = new LogFileStore(context, "LOG_APP_ID");
        LogUploader uploader = new LogUploader(files, new LogTransport() {
            public boolean isOnline() { return false; }
            public boolean isReadyToSend() { return false; }
            public long getCurrentTime() { return 0L; }
            public void send(LogItem log, LogCallback callback) { throw new AssertionError("offline"); }
            public void sendBatch(List<String> batch, LogCallback callback) { throw new AssertionError("offline"); }
        });
        ConnectivityMonitor connectivity = new ConnectivityMonitor(context);
        Clock2 clock = () -> 1_700_000_000_000L;
        PlaybackTracker tracker = new PlaybackTracker(uploader, new NetworkInfoProvider(connectivity, clock),
                new Handler(Looper.getMainLooper()), () -> "42", "A_B_11_1.6.0", "30", new EventBus(),
                new SessionStore2(new AppPrefs(context), clock), context, connectivity, new DeviceInfoProvider(context),
                new EmptyListProvider(), new NoOpTrackFilter(), new TrackChangeListener());

        QueueTrackEntity track = new QueueTrackEntity();
        track.uniqueId = "8801";
        track.profileId = "6";
        track.trackTitle = "Morning radio";
        track.channel = new ChannelInfo();
        track.channel.name = "8801";
        track.channel.status = PlayableContext.ListenType.LIVE_STREAM;

        tracker.onEventBackgroundThread(QueueTrackEvent.create(1, track));
        tracker.onEventBackgroundThread(QueueTrackEvent.create(4, track));
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 65_000L);
        tracker.onEventBackgroundThread(QueueTrackEvent.create(6, track));

        List<String> lines = files.getLogFile("0", 0).lines;
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).contains("8801"));
        assertTrue(lines.get(0), lines.get(0).contains("\"session_id\""));
    }
}
