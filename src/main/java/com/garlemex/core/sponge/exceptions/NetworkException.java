package com.garlemex.core.sponge.exceptions;

import java.net.SocketTimeoutException;

/**
 * A network failure carrying a bitmask of REASON_* flags. Query it through wasCausedBy and the
 * helpers rather than comparing reasons for equality.
 */
public class NetworkException extends SpongeException {

    /** Bitmask flag that indicates that no specific reason is specified. */
    public static final int REASON_UNDEFINED = 0;

    /** Bitmask flag that indicates this request was explicitly denied by the application because
     *  offline mode has been selected by user. */
    public static final int REASON_FORCED_OFFLINE_MODE = 1 << 2;

    /** Bitmask flag that indicates a server side error. For example, HTTP conventions classify errors
     *   in the 5xx range as server-side errors. */
    public static final int REASON_SERVER_ERROR = 1 << 3;

    /**
     * Generates a {@link NetworkException} based on some server error.
     * @param serverException the server exception.
     */
    public static NetworkException createFromServerError(String serverException) {
        // The cause is null, so isTimeOut() is always false for server errors.
        return new NetworkException(REASON_SERVER_ERROR, serverException, null);
    }

    /**
     * Generates a {@link NetworkException} describing the current network state.
     * @param network the network state.
     */
    public static NetworkException createFromNetworkState(int network) {
        // Maps a network state code to reason flags. States -1 and 0 set no flag, so every
        // wasCausedBy check is false for them. Any state other than -1, 0, 1 or 3 throws.
        switch(network) {
            // unknown state
            case -1:
                return new NetworkException(REASON_UNDEFINED, "State unknown, error unknown", null);

            // online
            case 0:
                return new NetworkException(REASON_UNDEFINED, "State online, error unknown", null);

            // offline app
            case 1:
                // Reason 1 has no REASON_* constant. It is the low bit that
                // isCausedByNetworkFailure tests.
                return new NetworkException(1, "Offline app (Or wanted connection type not available)", null);

            // offline mode forced by the user
            case 3:
                return new NetworkException(REASON_FORCED_OFFLINE_MODE, "Forced offline mode enabled", null);

            default:
                throw new IllegalArgumentException("Unknown network state " + network);
        }
    }

    /** Stores the combination of network arguments describing the failure (See REASON_* static fields of this class). */
    private final int mReason;

    /**
     * Constructor.
     *
     * Note : do not use this one, prefer one of the two static constructors,
     * {@link NetworkException#createFromServerError(String)} or
     * {@link NetworkException#createFromNetworkState(int)}
     *
     * @param reason the combination of network arguments describing the failure
     *                (See REASON_* static fields of this class).
     * @param message the detail message for this exception.
     * @param throwable the cause for this exception.
     */
    public NetworkException(int reason, String message, Throwable throwable) {
        super(message, throwable);
        mReason = reason;
    }

    /**
     * Checks whether this network exception was caused by a specific failing reason.
     *
     * @param reason the network failing reason. Must be a combination of REASON_* fields.
     * @return true if bitwise AND reason with this exception reasons combination is positive.
     */
    public boolean wasCausedBy(int reason) {
        // Any shared bit is enough: a reason of 12 matches both 4 and 8. A query or reason of 0
        // never matches.
        return (reason & mReason) != 0;
    }

    /**
     * Convenience method to quickly know if this exception was caused by a failure on network interfaces.
     *
     * @return true if caused by network failure, false otherwise.
     */
    public boolean isCausedByNetworkFailure() {
        // 3 tests bits 1 and 2. Of the factory states, only state 1 sets one of them, so server
        // errors and forced offline mode do not count as network failure.
        return wasCausedBy(3);
    }

    /**
     * Convenience method to quickly know if this exception was caused because
     * the application is in offline mode.
     *
     * @return true if caused by forced offline mode, false otherwise.
     */
    public boolean isCausedByForcedOfflineMode() {
        return wasCausedBy(REASON_FORCED_OFFLINE_MODE);
    }

    /**
     * Convenience method to quickly know if this exception was caused by a time-out.
     *
     * @return true is caused by a time-out, false otherwise.
     */
    public boolean isTimeOut() {
        // A time-out is judged from the cause alone, regardless of the reason flags.
        return getCause() instanceof SocketTimeoutException;
    }
}
