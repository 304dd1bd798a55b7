package com.garlemex.core.auth.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// 网络调用失败的 wrapper，cause 为底层异常
public final class NetworkError extends Exception {
    public NetworkError() {
        // Mask 3 sets both default bits: message becomes "NetworkError" and cause is null.
        this(null, null, 3, null);
    }

    // 带默认参数的构造：i 的第 1 位对应 message，第 2 位对应 cause
    public NetworkError(String message, Throwable cause, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "NetworkError" : message, (i & 2) != 0 ? null : cause);
    }

    /**
     * A message only; the cause is left at its default, null (the licence parsing raises these).
     */
    public NetworkError(String message) {
        this(message, null, 2, null);
    }

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
        // Message must be non-null; cause may be null.
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
