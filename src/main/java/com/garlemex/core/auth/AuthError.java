/*
 * Exception for failed auth calls. Its message is fixed at construction from the cause, and its
 * helpers search the cause chain through ThrowableCauses. isNetworkFailureError builds on
 * findCause: it first locates a NetworkError below this error, then searches that error's own
 * causes for an IOException.
 */
package com.garlemex.core.auth;

import com.garlemex.core.auth.api.NetworkError;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ThrowableCauses;

// 认证调用失败的异常，可包装底层 cause
public final class AuthError extends Exception {
    private final String message;

    // message 在构造时即固化（包含 cause 信息），无需每次 getMessage() 重算
    public AuthError(Throwable cause) {
        super(cause);

        String causeMessage;
        // Example: a cause with message "timeout" gives "AuthError caused by timeout". A null
        // cause, or a cause whose message is null, gives just "AuthError".
        this.message = "AuthError" + ((cause == null || (causeMessage = cause.getMessage()) == null) ? "" : " caused by ".concat(causeMessage));
    }

    // 带默认参数的构造：i 的第 1 位置位时 cause 取默认值 null
    public AuthError(Throwable cause, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : cause);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    // 仅当 cause 链中含 NetworkError 且其 cause 链含 IOException 时返回 true
    public boolean isNetworkFailureError() {
        NetworkError networkError = findCause(NetworkError.class);

        if (networkError != null) {
            return ThrowableCauses.findCause(networkError.getCause(), IOException.class) != null;
        }

        return false;
    }

    /**
     * The search starts at getCause(), so this error itself is never matched. A null clazz fails
     * in checkNotNullParameter.
     */
    public <T extends Throwable> T findCause(Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        return ThrowableCauses.findCause(getCause(), clazz);
    }

    /**
     * Passes mask 1, so the cause defaults to null and the message is plain "AuthError".
     */
    public AuthError() {
        this(null, 1, null);
    }
}
