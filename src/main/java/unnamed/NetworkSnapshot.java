/*
 * Mutable holder of the latest connection type and signal level that NetworkMeasurer updates and
 * hands to its MeasureStrategy; it starts as OFFLINE with level 0.
 */
package unnamed;

import com.garlemex.core.commons.network.model.NetworkMeasure;

import unnamed.ConnectivityMonitor.ConnectionType;

public final class NetworkSnapshot {
    final NetworkMeasure measure = new NetworkMeasure();
    public ConnectionType connectionType = ConnectionType.OFFLINE;
    public int signalLevel = 0;

    public NetworkSnapshot() {

    }
}
