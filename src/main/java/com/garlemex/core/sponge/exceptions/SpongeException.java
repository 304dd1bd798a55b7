package com.garlemex.core.sponge.exceptions;

/**
 * Represents a Sponge exception.
 *
 */
public class SpongeException extends Exception {

    /** Default constructor. */
    public SpongeException() {
    }

    /**
     * Constructor.
     * @param detailMessage the message
     */
    public SpongeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructor.
     * @param detailMessage the message
     * @param throwable the original cause
     */
    public SpongeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Constructor.
     * @param throwable the original cause
     */
    public SpongeException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Checks if the passed {@link Throwable} is a {@link SpongeException}.
     *
     * If it is, it is returned as is, otherwise a new {@link SpongeException} is returned
     * wrapping the passed {@link Throwable}.
     *
     * @param throwable
     *        The {@link Throwable} we check.
     *
     * @return The passed throwable as {@link SpongeException}.
     */
    public static SpongeException from(final Throwable throwable) {
        // Any SpongeException, including a subclass, is returned unchanged, so repeated calls
        // never nest wrappers.
        if (throwable instanceof SpongeException) {
            return (SpongeException) throwable;
        }
        // Anything else is wrapped. A null throwable gives an exception with a null cause and a
        // null message.
        return new SpongeException(throwable);
    }
}
