/*
 * Maps a thrown error to an integer error class, for use as an RxJava Function or as a static
 * helper. Both paths end in resolveErrorType.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class OfflineErrorMapper implements Function {
    private ConnectivityMonitor offlineState;

    @Override
    public final Object apply(Object input) {
        // The input must be a Throwable; any other type throws ClassCastException here.
        Throwable error = (Throwable)input;
        // The airplane check is off on this path, so a network error yields only 2 or 0, returned
        // boxed as an Integer.
        return resolveErrorType(this.offlineState, RequestError.fromThrowable(error), false);
    }

    // 7 airplane mode, 2 forced offline, 0 no network, 4 server, 6 permission, 5 other
    public static int resolveErrorType(ConnectivityMonitor offlineState, Equatable error, boolean checkForAirplane) {
        // Network errors are checked first. With a null monitor, a network error always gives 0,
        // because the airplane and forced-offline tests both need a non-null offlineState.
        return error instanceof NetworkError2 ? (offlineState != null && checkForAirplane && offlineState.isAirplaneModeOn() ? 7 : (offlineState != null && offlineState.offlineForced ? 2 : 0)) : (error instanceof ServerFailure ? 4 : (error instanceof PermissionError2 ? 6 : 5));
    }
}
