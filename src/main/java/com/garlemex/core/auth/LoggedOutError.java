/*
 * Offline sign-in failure with the fixed message "Logged out" and no cause.
 */
package com.garlemex.core.auth;

public final class LoggedOutError extends OfflineSignInError {
    public LoggedOutError() {
        super("Logged out", null);
    }
}
