package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed message "Permission error"; only errorNode is passed to Intrinsics.checkParameterIsNotNull.
 */
public final class PermissionError extends ApiError {
    public PermissionError(String errorNode, String errorDetail) {
        super("Permission error", errorNode, errorDetail, (byte) 0);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
