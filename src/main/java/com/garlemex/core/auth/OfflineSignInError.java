/*
 * Abstract base for offline sign-in failures that carry only a message. The one-argument
 * constructor is private, so subclasses go through the public constructor and pass null as the
 * marker.
 */
package com.garlemex.core.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;

// 离线登录失败的基类
public abstract class OfflineSignInError extends Exception {
    private OfflineSignInError(String message) {
        super(message);
    }

    public OfflineSignInError(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }
}
