/*
 * Fallback API error with the fixed message "Unknown error"; its errorDetail is always null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class UnknownError extends ApiError {
    public UnknownError(String errorNode) {
        super("Unknown error", errorNode, null, (byte) 0);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
