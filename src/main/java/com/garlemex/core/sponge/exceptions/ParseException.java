package com.garlemex.core.sponge.exceptions;

/** Raised when a parsing had failed. */
public class ParseException extends SpongeException {

	/**
	 * Constructor.
	 */
	public ParseException() {
	}

	/**
	 * Constructor.
	 * @param detailMessage the message
	 */
	public ParseException(final String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Constructor.
	 * @param throwable the original cause
	 */
	public ParseException(final Throwable throwable) {
		// This extends SpongeException, not java.text.ParseException, and takes no error offset.
		super(throwable);
	}
}
