package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed message "Data error"; only errorNode is passed to Intrinsics.checkParameterIsNotNull.
 */
public final class DataError extends ApiError {
    public DataError(String errorNode, String errorDetail) {
        super("Data error", errorNode, errorDetail, (byte) 0);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
