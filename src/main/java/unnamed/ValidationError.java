/*
 * Abstract base for input validation errors; the response argument is stored as errorDetail, and
 * only msg and errorNode are null-checked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public abstract class ValidationError extends ApiError {
    public ValidationError(String msg, String errorNode, String response) {
        super(msg, errorNode, response, (byte) 0);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
