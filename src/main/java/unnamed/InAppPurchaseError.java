package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed message "In app purchase error"; only errorNode is passed to
 * Intrinsics.checkParameterIsNotNull.
 */
public final class InAppPurchaseError extends ApiError {
    public InAppPurchaseError(String errorNode, String errorDetail) {
        super("In app purchase error", errorNode, errorDetail, (byte) 0);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
