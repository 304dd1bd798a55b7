package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed message "Roaming not allowed"; only errorNode is passed to
 * Intrinsics.checkParameterIsNotNull.
 */
public final class RoamingNotAllowedError extends ApiError {
    public RoamingNotAllowedError(String errorNode, String errorDetail) {
        super("Roaming not allowed", errorNode, errorDetail, (byte) 0);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
