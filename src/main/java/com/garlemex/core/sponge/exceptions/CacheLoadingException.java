package com.garlemex.core.sponge.exceptions;

/** Signals that something went wrong during a cache entry reading. */
public class CacheLoadingException extends SpongeException {

    /** Default constructor. */
    public CacheLoadingException() {
    }

    /**
     * Constructor.
     * @param message the message
     */
    public CacheLoadingException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * @param cause the original cause
     */
    public CacheLoadingException(Throwable cause) {
        // Wrapping a cause sets the message to the cause's toString(), or null when the cause is
        // null.
        super(cause);
    }
}
