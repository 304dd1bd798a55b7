/*
 * Authentication error with the fixed message "Need user auth"; errorNode must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NeedUserAuthError extends AuthError2 {
    public NeedUserAuthError(String errorNode, String errorDetail) {
        super("Need user auth", errorNode, errorDetail);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
