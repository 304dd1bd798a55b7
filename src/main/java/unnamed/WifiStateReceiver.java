/*
 * Receives Wi-Fi broadcasts for network state, supplicant connection and Wi-Fi enabled state,
 * builds a one-line text from the intent's extras, and passes it to ConnectivityMonitor.update
 * with a connected flag. Only NETWORK_STATE_CHANGED_ACTION carrying NetworkInfo can set that flag
 * to true; every other case passes false. The monitor field must be set before the first
 * broadcast, and ConnectivityMonitor sets it before registering the receiver with
 * createIntentFilter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiStateReceiver extends BroadcastReceiver {

    private static final String TAG = "afw";
    /**
     * Back-reference set by ConnectivityMonitor before it registers this receiver.
     */
    ConnectivityMonitor monitor;

    @Override
    public void onReceive(Context context, Intent intent) {
        Object[] args = new Object[1];
        args[0] = intent.getAction();
        // Stays false unless a NetworkInfo extra reports a connected network.
        boolean connected = false;

        // Fails loudly instead of dropping the event when no monitor has been wired in.
        if ( monitor == null ) {
            throw new IllegalStateException( "init(ConnectivityHandler) has not been called" );
        }

        // Each extra found is appended as "name = value, " after "<action> : ".
        String buffer2 = intent.getAction() + " : ";
        switch ( intent.getAction() ) {
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                if ( intent.hasExtra( WifiManager.EXTRA_NETWORK_INFO ) ) {
                    NetworkInfo networkInfo = intent.getParcelableExtra( WifiManager.EXTRA_NETWORK_INFO );
                    if ( networkInfo != null ) {
                        connected = networkInfo.isConnected();
                        // Adds type name, subtype name and detailed state, e.g. "network = {WIFI /
                        // ... / CONNECTED}, ".
                        buffer2 = buffer2 + "network = {" + networkInfo.getTypeName() + " / " + networkInfo.getSubtypeName() + " / " + networkInfo.getDetailedState().name() + "}, ";
                    } else {
                        connected = false;
                    }
                }
                if ( intent.hasExtra( WifiManager.EXTRA_BSSID ) ) {
                    buffer2 = buffer2 + "bssid = " + intent.getStringExtra( WifiManager.EXTRA_BSSID ) + ", ";
                }
                if ( intent.hasExtra( WifiManager.EXTRA_WIFI_INFO ) ) {
                    WifiInfo wifiInfo = intent.getParcelableExtra( WifiManager.EXTRA_WIFI_INFO );
                    if ( wifiInfo != null ) {
                        buffer2 = buffer2 + "wifiInfo = {" + wifiInfo.getSSID() + " / " + wifiInfo.getSupplicantState().name() + "}, ";
                        break;
                    }
                }
                break;
            // Only logs whether the supplicant is connected; it does not change the connected
            // flag.
            case WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION:
                if ( intent.hasExtra( WifiManager.EXTRA_SUPPLICANT_CONNECTED ) ) {
                    buffer2 = buffer2 + "supplicantConnected = " + intent.getBooleanExtra( WifiManager.EXTRA_SUPPLICANT_CONNECTED, false ) + ", ";
                    break;
                }
                break;
            // Logs the previous and new Wi-Fi enabled state by name.
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                if ( intent.hasExtra( WifiManager.EXTRA_PREVIOUS_WIFI_STATE ) ) {
                    buffer2 = buffer2 + "previousWifiState = " + wifiStateName( intent.getIntExtra( WifiManager.EXTRA_PREVIOUS_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN ) ) + ", ";
                }
                if ( intent.hasExtra( WifiManager.EXTRA_WIFI_STATE ) ) {
                    buffer2 = buffer2 + "wifiState = " + wifiStateName( intent.getIntExtra( WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN ) ) + ", ";
                    break;
                }
                break;
            default:
                // Reached only for actions outside the filter built by createIntentFilter.
                buffer2 = buffer2 + "Unknown ConnectivityBroadcastReceiver event?";
        }

        // update refreshes and republishes the monitor's state itself; the connected flag only
        // decides whether recordEvent marks the log line with " =/=".
        this.monitor.update( buffer2, connected );
    }

    /**
     * Registers the three Wi-Fi actions handled in onReceive, with priority 1000.
     */
    static IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction( WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION );
        filter.addAction( WifiManager.NETWORK_STATE_CHANGED_ACTION );
        filter.addAction( WifiManager.WIFI_STATE_CHANGED_ACTION );
        filter.setPriority( 1000 );
        return filter;
    }

    /**
     * Maps WifiManager state codes to names; WIFI_STATE_UNKNOWN and any other value give
     * "unknown".
     */
    private static String wifiStateName( int wifiState ) {
        switch ( wifiState ) {
            case WifiManager.WIFI_STATE_DISABLED /*1*/:
                return "DISABLED";
            case WifiManager.WIFI_STATE_ENABLING /*2*/:
                return "ENABLING";
            case WifiManager.WIFI_STATE_ENABLED /*3*/:
                return "ENABLED";
            case WifiManager.WIFI_STATE_DISABLING /*0*/:
                return "DISABLING";
            default:
                return "unknown";
        }
    }
}
