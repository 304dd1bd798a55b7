package com.garlemex.core.legacy.cache.download.exception;

/**
 * network is available but the user activated offline mode
 */
public class NetworkAvailableOfflineModeException extends Exception {
    /**
     * Constructor from its message.
     *
     * @param message the exception message.
     */
    public NetworkAvailableOfflineModeException(String message) {
        // This has the same message-only form as the other network-available exceptions in this
        // package.
        super(message);
    }
}
