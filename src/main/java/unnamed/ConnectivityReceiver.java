/*
 * Turns connectivity broadcasts into a readable summary plus a connected flag and passes both to a
 * ConnectivityMonitor. The handler field must be set before any broadcast arrives; the summary
 * starts with the intent action, and only the primary network info decides the flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class ConnectivityReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "afi";
    /**
     * Package-visible and set from outside; onReceive fails fast while it is null.
     */
    ConnectivityMonitor handler;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (handler == null) {
            throw new IllegalStateException("init(ConnectivityHandler) has not been called");
        }

        // The text always begins with the action, such as "android.net.conn.CONNECTIVITY_CHANGE :
        // ", and each extra found adds a segment ending in ", ".
        final StringBuilder sb = new StringBuilder(intent.getAction()).append(" : ");
        boolean isConnected = false;
        switch (intent.getAction()) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                // Only this extra sets isConnected; if it is missing or holds null, the flag stays
                // false.
                if (intent.hasExtra(ConnectivityManager.EXTRA_NETWORK_INFO)) {
                    final android.net.NetworkInfo info = (android.net.NetworkInfo) intent
                            .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    if (info != null) {
                        isConnected = info.isConnected();
                        // Produces a segment such as "network = {WIFI / ... / CONNECTED}, " from
                        // type, subtype and detailed state.
                        sb.append("network = {")
                                .append(info.getTypeName()).append(" / ")
                                .append(info.getSubtypeName()).append(" / ")
                                .append(info.getDetailedState().name())
                                .append("}, ");
                    }
                }
                // The other network is only described, and its state never affects the flag.
                if (intent.hasExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO)) {
                    final android.net.NetworkInfo other = (android.net.NetworkInfo) intent
                            .getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
                    sb.append("network = {")
                            .append(other.getTypeName()).append(" / ")
                            .append(other.getSubtypeName()).append(" / ")
                            .append(other.getDetailedState().name())
                            .append("}, ");
                }
                // Both boolean extras are read with a false default but are only added when
                // present, so an absent extra leaves no trace in the text.
                if (intent.hasExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY)) {
                    sb.append(ConnectivityManager.EXTRA_NO_CONNECTIVITY).append(" = ")
                            .append(intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
                            .append(", ");
                }
                if (intent.hasExtra(ConnectivityManager.EXTRA_IS_FAILOVER)) {
                    sb.append(ConnectivityManager.EXTRA_IS_FAILOVER).append(" = ")
                            .append(intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false))
                            .append(", ");
                }
                break;
            default:
                // Any other action still reaches the handler, with isConnected false.
                sb.append("Unknown ConnectivityBroadcastReceiver event?");
        }

        handler.update(sb.toString(), isConnected);
    }
}
