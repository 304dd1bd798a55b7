package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed message "Server error"; only errorNode is passed to Intrinsics.checkParameterIsNotNull.
 */
public final class ServerError2 extends ApiError {
    public ServerError2(String errorNode, String errorDetail) {
        super("Server error", errorNode, errorDetail, (byte) 0);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
