package com.garlemex.core.sponge.exceptions;

/** Signals that something went wrong during a cache entry writing. */
public class CacheSavingException extends SpongeException {

    /** Default constructor. */
    public CacheSavingException() {
    }

    /**
     * Constructor.
     * @param message the message
     */
    public CacheSavingException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * @param message the message
     * @param cause the original cause
     */
    public CacheSavingException(String message, Throwable cause) {
        // This is the only constructor here that keeps both a message and a cause.
        super(message, cause);
    }
}
