package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed message "Empty query"; only errorNode is passed to Intrinsics.checkParameterIsNotNull.
 */
public final class EmptyQueryError extends ApiError {
    public EmptyQueryError(String errorNode, String errorDetail) {
        super("Empty query", errorNode, errorDetail, (byte) 0);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
