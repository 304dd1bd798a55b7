/*
 * Checks how each MeasureStrategy names a network state from a snapshot. The helper sets only the
 * connection type and signal level on a NetworkSnapshot, measures it, and returns the state
 * string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.ConnectivityMonitor.ConnectionType;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasureStrategyTest {

    /**
     * Every other snapshot field keeps its default value.
     */
    private static String measure(MeasureStrategy strategy, ConnectionType type, int signalLevel) {
        NetworkSnapshot snapshot = new NetworkSnapshot();
        snapshot.connectionType = type;
        snapshot.signalLevel = signalLevel;
        return strategy.measure(snapshot).state;
    }

    @Test
    public void eachStrategyNamesTheNetworkItsOwnWay() {
        // The basic strategy reports the connection type's own name.
        assertEquals("MOBILE_4G", measure(new BasicMeasureStrategy(), ConnectionType.MOBILE_4G, 3));
        // The signal-strength strategy grades mobile links by level, so level 3 on 4G gives GOOD
        // and level 9 on 3G gives UNKNOWN; Wi-Fi at level 1 is reported as WIFI rather than
        // graded.
        assertEquals("GOOD", measure(new SignalStrengthMeasureStrategy(), ConnectionType.MOBILE_4G, 3));
        assertEquals("UNKNOWN", measure(new SignalStrengthMeasureStrategy(), ConnectionType.MOBILE_3G, 9));
        assertEquals("WIFI", measure(new SignalStrengthMeasureStrategy(), ConnectionType.WIFI, 1));
        // No request has failed: the wrapped strategy decides.
        assertEquals("OFFLINE", measure(new ErrorMeasureStrategy(new BasicMeasureStrategy()), ConnectionType.OFFLINE, 0));
        assertEquals("MOBILE_3G", measure(new ErrorMeasureStrategy(new BasicMeasureStrategy()), ConnectionType.MOBILE_3G, 0));
    }
}
