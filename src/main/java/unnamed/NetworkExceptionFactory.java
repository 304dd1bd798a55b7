package unnamed;

import com.garlemex.core.legacy.cache.download.exception.NetworkAvailableAirplaneException;
import com.garlemex.core.legacy.cache.download.exception.NetworkAvailableException;
import com.garlemex.core.legacy.cache.download.exception.NetworkAvailableOfflineModeException;

public class NetworkExceptionFactory {
    public static final String TAG = "bbp";

    
    /**
     * Generate an exception that is representative of the cause to why no network is available for the download.
     *
     * @param status the network state
     * @param downloadEntry the download entry
     *
     * @return the generated exception.
     */
    public static Exception createNetworkException(final int status, final DownloadEntry downloadEntry) {
        final String message = "Network unavailable with networkState = " + status + " , delaying download for " + downloadEntry;
        // Status 3 maps to the airplane exception and 4 to the offline-mode exception. Every other
        // value yields the generic exception. The message embeds the entry's toString().
        switch (status) {
            case 3:
                return new NetworkAvailableAirplaneException(message);
            case 4:
                return new NetworkAvailableOfflineModeException(message);
            default:
                return new NetworkAvailableException(message);
        }
    }
}
