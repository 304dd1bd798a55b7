/*
 * Validation error with the fixed message "Email already used"; errorNode must be non-null and
 * errorDetail may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EmailUsedError extends ValidationError {
    public EmailUsedError(String errorNode, String errorDetail) {
        super("Email already used", errorNode, errorDetail);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
