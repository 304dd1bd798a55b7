package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed message "No result"; only errorNode is passed to Intrinsics.checkParameterIsNotNull.
 */
public final class NoResultError extends ApiError {
    public NoResultError(String errorNode, String errorDetail) {
        super("No result", errorNode, errorDetail, (byte) 0);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
