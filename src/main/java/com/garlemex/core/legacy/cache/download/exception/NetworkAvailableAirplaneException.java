package com.garlemex.core.legacy.cache.download.exception;

/**
 * Network is available but we can not use the network : Airplane
 */
public class NetworkAvailableAirplaneException extends Exception {
    /**
     * Constructor from its message.
     *
     * @param message the exception message.
     */
    public NetworkAvailableAirplaneException(String message) {
        // Only a message is passed to Exception here, so no cause is ever recorded.
        super(message);
    }
}
