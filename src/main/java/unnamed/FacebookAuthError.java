package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed message text; only errorNode is passed to Intrinsics.checkParameterIsNotNull here.
 */
public final class FacebookAuthError extends ApiError {
    public FacebookAuthError(String errorNode, String errorDetail) {
        super("Facebook auth error", errorNode, errorDetail, (byte) 0);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
