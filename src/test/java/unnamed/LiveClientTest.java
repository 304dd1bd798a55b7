/*
 * Checks that a live client subscribed to a station delivers a now-playing StatusMessage through
 * the default EventBus. The test starts the gateway server and registers itself, so its @Subscribe
 * handler puts each message into a blocking queue. It then retries subscribe until the client
 * reports the command as sent, waits for the first message, and checks its topic and channel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import com.garlemex.stubs.GatewayServer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live "now playing" socket, against the live server stand-in of stubs/. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveClientTest {
    /**
     * EventBus fills this queue while the test thread drains it with a timed poll, so it has to be
     * a thread-safe blocking queue.
     */
    private final BlockingQueue<StatusMessage> received = new LinkedBlockingQueue<>();

    @Subscribe
    public void onLiveItem(StatusMessage item) {
        received.add(item);
    }

    @Test
    public void aStationSubscribedToTellsTheTrackOnAir() throws Exception {
        GatewayServer.start();
        EventBus.getDefault().register(this);
        Context context = RuntimeEnvironment.getApplication();
        LiveClient client = new LiveClient(context, new ConnectivityGate(new ConnectivityMonitor(context), null, false),
                Executors.newCachedThreadPool());
        boolean sent = false;
        // Retries up to 600 times with 50 ms between tries, about 30 seconds in all, because
        // subscribe returns false until the client can send; the loop stops at the first true.
        for (int i = 0; i < 600 && !sent; i++) {
            sent = client.subscribe("0", "1003");
            Thread.sleep(50);
        }
        assertTrue(sent);
        // Returns null if nothing arrives within 10 seconds, so the test then fails at the topic
        // check.
        StatusMessage onAir = received.poll(10, TimeUnit.SECONDS);
        // Unregistering before the assertions means a failed check still leaves this instance off
        // the default EventBus.
        EventBus.getDefault().unregister(this);
        assertTrue(onAir.topic.startsWith("Song "));
        assertEquals(32, onAir.channel.length());
    }
}
