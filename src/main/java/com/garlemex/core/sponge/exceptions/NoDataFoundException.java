package com.garlemex.core.sponge.exceptions;

/** This exception is used when we could not find a cache entry. */
public class NoDataFoundException extends CacheLoadingException {

    /** Default constructor. */
    public NoDataFoundException() {
    }

    /**
     * Constructor.
     * @param message the message
     */
    public NoDataFoundException(String message) {
        // A missing entry is a CacheLoadingException, so loading handlers catch it as well.
        super(message);
    }
}
