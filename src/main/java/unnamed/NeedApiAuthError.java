/*
 * Authentication error with the fixed message "Need api auth"; errorNode must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NeedApiAuthError extends AuthError2 {
    public NeedApiAuthError(String errorNode, String errorDetail) {
        super("Need api auth", errorNode, errorDetail);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
