package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed message text; errorDetail may be null, errorNode goes through
 * Intrinsics.checkParameterIsNotNull.
 */
public final class GooglePlusAuthError extends ApiError {
    public GooglePlusAuthError(String errorNode, String errorDetail) {
        super("Google plus auth error", errorNode, errorDetail, (byte) 0);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
