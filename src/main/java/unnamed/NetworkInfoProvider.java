/*
 * Supplies playback statistics: the monitor's network type name and the clock's current time in
 * whole seconds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkInfoProvider implements PlaybackStats.StatsSource
{
    final ConnectivityMonitor connectivityMonitor;
    final Clock2 clock;

    NetworkInfoProvider(ConnectivityMonitor connectivityMonitor, Clock2 clock) {
        this.connectivityMonitor = connectivityMonitor;
        this.clock = clock;
    }

    @Override
    public final String getConnection() {
        String networkTypeName = connectivityMonitor.getNetworkType();
        // A null network type name throws here rather than being passed on.
        Intrinsics.checkExpressionValueIsNotNull(networkTypeName, "connectivityHandler.getNetworkTypeName()");
        return networkTypeName;
    }

    @Override
    public final long getElapsed() {
        // Dividing by 1000 truncates, so 2999 gives 2.
        long elapsed = clock.getCurrentTime() / 1000L;
        return elapsed;
    }
}
