/*
 * Unchecked exception with a fixed message saying the encryptor was used before the API connection
 * was ready; only the cause varies.
 */
package com.garlemex.core.auth.api.gateway;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AuthTokenNotReadyException extends RuntimeException {
    public AuthTokenNotReadyException() {
        // Mask 1 leaves the cause at its default, null.
        this(null, 1, null);
    }

    // 带默认参数的构造：i 的第 1 位置位时 cause 取默认值 null
    public AuthTokenNotReadyException(Throwable cause, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : cause);
    }

    public AuthTokenNotReadyException(Throwable cause) {
        super("Encryptor is not ready yet. May be you are trying to use it before being connected to the API?", cause);
    }
}
