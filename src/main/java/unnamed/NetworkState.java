/*
 * Declares a connectivity value with one static factory, six flag accessors and isConnected.
 */
package unnamed;

/**
 * Connectivity flags published by ConnectivityMonitor. Instances come from create(); equality is
 * by value (see NetworkStateValue).
 */
public abstract class NetworkState {

    /**
     * The six arguments are all booleans, so swapping two still compiles; they are passed to
     * NetworkStateValue in this same order.
     */
    public static NetworkState create(boolean online, boolean activeNetworkWifi, boolean activeNetworkMobile,
                                      boolean offlineForcedByUser, boolean offlineInferred, boolean offlinePlane) {
        return new NetworkStateValue(online, activeNetworkWifi, activeNetworkMobile, offlineForcedByUser,
                offlineInferred, offlinePlane);
    }

    public abstract boolean online();

    public abstract boolean wifi();

    public abstract boolean mobile();

    public abstract boolean forcedOffline();

    public abstract boolean inferred();

    public abstract boolean plane();

    /**
     * Only online decides the result; wifi, mobile and the offline reasons play no part in it.
     */
    public final boolean isConnected() {
        return online();
    }
}
