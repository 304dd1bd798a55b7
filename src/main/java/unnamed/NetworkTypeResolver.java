/*
 * Maps a NetworkInfo plus the forced-offline and airplane-mode flags to a ConnectionType. Forced
 * offline or null info give OFFLINE; in airplane mode only the transport type is looked at;
 * otherwise mobile types are refined by their subtype into a generation. Type or subtype codes the
 * switches do not list are reported through the ErrorLogger and mapped to MOBILE_4G_FALLBACK, so
 * every path returns a value. ConnectivityMonitor calls resolveType on each update.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import unnamed.ConnectivityMonitor.ConnectionType;

public final class NetworkTypeResolver {

    /**
     * Receives an exception for each unrecognised type or subtype code; the public constructor
     * supplies a DefaultErrorLogger.
     */
    private final ErrorLogger reporter;

    public NetworkTypeResolver() {
        this(new DefaultErrorLogger());
    }

    private NetworkTypeResolver(ErrorLogger reporter) {
        this.reporter = reporter;
    }

    /**
     * Example: a mobile network with an LTE subtype gives MOBILE_4G, but the same network with
     * airplane mode on gives OFFLINE.
     */
    public final ConnectionType resolveType(NetworkInfo networkInfo, boolean offlineForced, boolean airplaneEnabled) {
        if (offlineForced || networkInfo == null) {
            return ConnectionType.OFFLINE;
        }

        int type = networkInfo.getType();
        // With airplane mode on the subtype is ignored: mobile types count as OFFLINE and Wi-Fi,
        // Ethernet and WiMAX count as WIFI.
        if (airplaneEnabled) {
            return resolveBasicType(type);
        }

        return resolveTypeWithSubtype(type, networkInfo.getSubtype());
    }

    /**
     * Any type outside the Wi-Fi group maps to OFFLINE here, and unlike resolveTypeWithSubtype
     * nothing is reported.
     */
    private static ConnectionType resolveBasicType(int type) {
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                return ConnectionType.OFFLINE;

            case ConnectivityManager.TYPE_ETHERNET:
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
                return ConnectionType.WIFI;

            default:
                return ConnectionType.OFFLINE;
        }
    }

    private ConnectionType resolveTypeWithSubtype(int type, int subtype) {
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                return resolveMobileSubtype(subtype);

            // Bluetooth and VPN transports are treated as a lesser Wi-Fi grade rather than as
            // mobile.
            case ConnectivityManager.TYPE_BLUETOOTH:
            case ConnectivityManager.TYPE_VPN:
                return ConnectionType.WIFI_FALLBACK;

            case ConnectivityManager.TYPE_WIMAX:
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return ConnectionType.WIFI;

            default:
                // Unknown connection type: report it and assume a fast mobile connection.
                reporter.logThrowable(new Exception("ConnectivityManager unknown type " + type));
                return ConnectionType.MOBILE_4G_FALLBACK;
        }
    }

    /**
     * Groups telephony subtypes by generation; NETWORK_TYPE_UNKNOWN maps to UNKNOWN without a
     * report, so only codes missing from every case reach the logger.
     */
    private ConnectionType resolveMobileSubtype(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return ConnectionType.MOBILE_2G;

            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return ConnectionType.MOBILE_3GP;

            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return ConnectionType.MOBILE_3GPP;

            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return ConnectionType.MOBILE_3G;

            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return ConnectionType.MOBILE_4G;

            case TelephonyManager.NETWORK_TYPE_GPRS:
                return ConnectionType.MOBILE_GPRS;

            case TelephonyManager.NETWORK_TYPE_EDGE:
                return ConnectionType.MOBILE_EDGE;

            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return ConnectionType.UNKNOWN;

            // GSM shares the 2G bucket with 1xRTT, CDMA and iDEN.
            case TelephonyManager.NETWORK_TYPE_GSM:
                return ConnectionType.MOBILE_2G;

            default:
                // Example: a subtype code newer than these cases is logged with its number and
                // treated as a fast mobile link.
                reporter.logThrowable(new Exception("TelephonyManager unknown subtype " + subtype));
                return ConnectionType.MOBILE_4G_FALLBACK;
        }
    }

}
