package com.garlemex.core.sponge.exceptions;

/**
 * Signals that a cancel operation interrupted a process.
 *
 */
public class CancelledException extends SpongeException {
    /**
     * Default constructor.
     */
    public CancelledException() {
    }
    
    /**
     * Constructor.
     * @param detailMessage the message
     */
    public CancelledException(String detailMessage) {
        // A cancellation is a SpongeException, so generic Sponge handlers catch it too.
        super(detailMessage);
    }
}
