/*
 * Validation error with the fixed message "Email not valid"; errorNode must be non-null and
 * errorDetail may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EmailInvalidError extends ValidationError {
    public EmailInvalidError(String errorNode, String errorDetail) {
        super("Email not valid", errorNode, errorDetail);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
