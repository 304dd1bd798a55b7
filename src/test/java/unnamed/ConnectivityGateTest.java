/*
 * Subscribes to ConnectivityGate over a ConnectivityMonitor and a NetworkMeasurer and records each
 * online value it emits while the network goes from none, to wifi, to forced offline. The main
 * looper is idled after each change, so values delivered there reach the list before the final
 * check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import io.reactivex.functions.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectivityGateTest {

    @Test
    public void theMeasuredNetworkTellsTheGateWhetherTheAppIsOnline() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the first value the gate emits is false.
        shadowOf(manager).setActiveNetworkInfo(null);
        ConnectivityMonitor monitor = new ConnectivityMonitor(context);
        final List<Boolean> online = new ArrayList<>();
        new ConnectivityGate(monitor, new NetworkMeasurer(monitor), true).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean value) {
                online.add(value);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The shadow reports a connected wifi network before update runs, so the measurement sees
        // the device online.
        monitor.update("wifi", true);
        shadowOf(Looper.getMainLooper()).idle();

        // offlineForced is set before the update, so the gate emits false while the shadow still
        // reports wifi as connected.
        monitor.offlineForced = true;
        monitor.update("forced offline", false);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly three values: one for each state, with no repeats.
        assertEquals(Arrays.asList(false, true, false), online);
    }
}
