package com.garlemex.core.coredata.exceptions;

import com.garlemex.core.sponge.exceptions.SpongeException;

public class ServerError extends SpongeException {
	/**
	 * Enum that represents the errors that can be returned by the servers.
	 *
	 */
	public enum ErrorType {
		/** unknown error code */
		UNKNOWN,
		/** session expired */
		EXPIRED_SESSION,
		/** invalid credentials */
		INVALID_CREDENTIALS,
		/** no result */
		NO_RESULT_ERROR,
		/** something went wrong in server */
		SERVER_ERROR,
		/** app forbidden to roam */
		ROAMING_FORBIDDEN,
		/** error retrieving data */
		DATA_ERROR,
		/** in-app purchase error */
		IN_APP_PURCHASE_ERROR,
		/** error with a facebook login */
		FACEBOOK_LOGIN_ERROR,
		/** error with a google login */
		GOOGLE_LOGIN_ERROR,
		/** permission error */
		PERMISSION_ERROR,
		/** not changed error code */
		NOT_CHANGED_ERROR,
		/** invalid parsing error code */
		PARSING_INVALID,
		/** quota error */
		QUOTA_ERROR,
		/** data exists error */
		DATA_EXISTS_ERROR,
	}

	private final ErrorType mType;
	private final String mValue;
    private final String mPayload;

    /**
     * Creates a new ServerError with the given type and value, without payload.
     */
    public static ServerError create(ErrorType type, String value) {
        // A payload-less error equals another only if that one has no payload either.
        return new ServerError(type, value, null);
    }

    /**
     * Creates a new ServerError with the given type, value and payload.
     */
    public ServerError(ErrorType type, String value, String payload) {
        // The message is the type name, a space, then the value, so a null value reads as "UNKNOWN
        // null".
        super(type + " " + value);
        mType = type;
        mValue = value;
        mPayload = payload;
    }

    public ErrorType getType() {
		return mType;
	}

	public String getValue() {
		return mValue;
	}

	/**
	 * Equality needs the exact same class plus equal type, value and payload; a null field matches
	 * only null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		ServerError that = (ServerError) o;

		if (mType != that.mType)
			return false;

		if (mValue != null ? !mValue.equals(that.mValue) : that.mValue != null)
			return false;

		return mPayload != null ? mPayload.equals(that.mPayload) : that.mPayload == null;

	}

	/**
	 * Hashes the same three fields as equals; the type must be non-null here, while value and
	 * payload may be null.
	 */
	@Override
	public int hashCode() {
		int result = mType.hashCode();
		result = 31 * result + (mValue != null ? mValue.hashCode() : 0);
		result = 31 * result + (mPayload != null ? mPayload.hashCode() : 0);
		return result;
	}
}
