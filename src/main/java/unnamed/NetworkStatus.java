/*
 * Holds the connectivity monitor that network load tasks check before calling.
 */
package unnamed;

final class NetworkStatus {
    final ConnectivityMonitor networkInfo;

    public NetworkStatus(ConnectivityMonitor networkInfo) {
        this.networkInfo = networkInfo;
    }
}
