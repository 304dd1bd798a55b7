package com.garlemex.core.legacy.cache.download.exception;

/**
 * Network is available but the type is not correct or not available
 */
public class NetworkAvailableException extends Exception {
    /**
     * Constructor from its message.
     *
     * @param message the exception message.
     */
    public NetworkAvailableException(String message) {
        // A checked exception, so callers must catch or declare it; only a message is kept.
        super(message);
    }
}
