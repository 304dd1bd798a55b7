/*
 * Authentication error with the fixed message "invalid credentials"; errorNode must be non-null
 * and errorDetail may be null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidCredentialsError extends AuthError2 {
    public InvalidCredentialsError(String errorNode, String errorDetail) {
        super("invalid credentials", errorNode, errorDetail);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
