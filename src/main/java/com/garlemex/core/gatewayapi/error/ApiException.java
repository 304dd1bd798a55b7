/*
 * Wraps an ApiError in a checked exception whose message joins its detail, message and raw JSON
 * payload, keeping the error for callers.
 */
package com.garlemex.core.gatewayapi.error;

import unnamed.ApiError;

public final class ApiException extends Exception {
	private final ApiError apiError;

	public ApiException(final ApiError apiError) {
		super(apiError.errorDetail + ": " + apiError.message + " ,payload=" + apiError.rawJson);
		this.apiError = apiError;
	}

	public final ApiError getApiError() {
		return this.apiError;
	}
}
