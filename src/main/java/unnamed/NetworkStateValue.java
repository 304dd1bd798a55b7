/*
 * Immutable value holding six network flags. It matches any NetworkState with equal flags through
 * equals and hashCode, and toString names the flags with the longer constructor parameter names.
 */
package unnamed;

final class NetworkStateValue extends NetworkState {
    private final boolean online;
    private final boolean wifi;
    private final boolean mobile;
    private final boolean forcedOffline;
    private final boolean inferred;
    private final boolean plane;

    /**
     * Parameters map in order to online, wifi, mobile, forcedOffline, inferred and plane.
     */
    NetworkStateValue(boolean online, boolean activeNetworkWifi,
            boolean activeNetworkMobile, boolean offlineForcedByUser,
            boolean offlineInferred, boolean offlinePlane) {
        this.online = online;
        this.wifi = activeNetworkWifi;
        this.mobile = activeNetworkMobile;
        this.forcedOffline = offlineForcedByUser;
        this.inferred = offlineInferred;
        this.plane = offlinePlane;
    }

    @Override
    public final boolean online() {
        return this.online;
    }

    @Override
    public final boolean wifi() {
        return this.wifi;
    }

    @Override
    public final boolean mobile() {
        return this.mobile;
    }

    @Override
    public final boolean forcedOffline() {
        return this.forcedOffline;
    }

    @Override
    public final boolean inferred() {
        return this.inferred;
    }

    @Override
    public final boolean plane() {
        return this.plane;
    }

    @Override
    public final String toString() {
        return "NetworkState{online=" + this.online
                + ", activeNetworkWifi=" + this.wifi
                + ", activeNetworkMobile=" + this.mobile
                + ", offlineForcedByUser=" + this.forcedOffline
                + ", offlineInferred=" + this.inferred
                + ", offlinePlane=" + this.plane + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any NetworkState implementation compares through its accessors, not only this class, so
        // two different classes with the same six flags are equal.
        if (o instanceof NetworkState) {
            NetworkState that = (NetworkState) o;
            // All six flags must match; one differing flag makes the states unequal.
            return (this.online == that.online()) && (this.wifi == that.wifi()) && (this.mobile == that.mobile()) && (this.forcedOffline == that.forcedOffline()) && (this.inferred == that.inferred()) && (this.plane == that.plane());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the Boolean hash of one flag (1231 for
        // true, 1237 for false), so field order matters. After the first step an online state has
        // h = 1000003 ^ 1231 = 1001100.
        int h = 1;
        h *= 1000003;
        h ^= this.online ? 1231 : 1237;
        h *= 1000003;
        h ^= this.wifi ? 1231 : 1237;
        h *= 1000003;
        h ^= this.mobile ? 1231 : 1237;
        h *= 1000003;
        h ^= this.forcedOffline ? 1231 : 1237;
        h *= 1000003;
        h ^= this.inferred ? 1231 : 1237;
        h *= 1000003;
        // Uses only the six flags that equals compares, so equal states always hash equally.
        h ^= this.plane ? 1231 : 1237;
        return h;
    }


}
