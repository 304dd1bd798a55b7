/*
 * Validation error with the fixed message "Email domain not valid"; errorNode must be non-null and
 * errorDetail may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EmailDomainError extends ValidationError {
    public EmailDomainError(String errorNode, String errorDetail) {
        super("Email domain not valid", errorNode, errorDetail);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
