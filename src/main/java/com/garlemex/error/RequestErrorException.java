package com.garlemex.error;

import unnamed.RequestError;

/**
 * An API request has failed and was returned an error by the API.
 */
public class RequestErrorException extends Exception {

    /** The associated  error. */
    private RequestError mRequestError;

    /**
     * @param requestError the error returned by the API
     */
    public RequestErrorException(RequestError requestError) {
        mRequestError = requestError;
    }

    /**
     * Get the associated request error.
     *
     * @return the request error
     */
    public RequestError getRequestError() {
        // This returns the stored field as is, with no copy and no null check.
        return mRequestError;
    }
}
