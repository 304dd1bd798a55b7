/*
 * Abstract base for authentication errors; msg and errorNode are null-checked after the base
 * constructor runs, and errorDetail may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthError2 extends ApiError {
    public AuthError2(String msg, String errorNode, String errorDetail) {
        super(msg, errorNode, errorDetail, (byte) 0);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
    }
}
