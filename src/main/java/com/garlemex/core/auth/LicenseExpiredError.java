/*
 * Offline sign-in failure with the fixed message "License expired" and no cause.
 */
package com.garlemex.core.auth;

// 离线登录时 license 已过期的错误
public final class LicenseExpiredError extends OfflineSignInError {
    public LicenseExpiredError() {
        super("License expired", null);
    }
}
