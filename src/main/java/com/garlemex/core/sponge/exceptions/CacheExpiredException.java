package com.garlemex.core.sponge.exceptions;

/** This exception is used when a cache entry was found but is too old for the request. */
public class CacheExpiredException extends CacheLoadingException {

    /** Default constructor. */
    public CacheExpiredException() {
    }

    /**
     * Constructor.
     * @param message the message
     */
    public CacheExpiredException(String message) {
        super(message);
    }
}
