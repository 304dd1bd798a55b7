/*
 * Turns an API error found while reading a JSON response into a ServerError with a category.
 * toServerError hands the parser to ApiErrorParser.parseError. If that returns normally, there is
 * no error and null is returned. If it throws ApiException, the ApiError it carries is classified
 * by its concrete type and wrapped together with its detail and raw JSON.
 */
package unnamed;

import com.garlemex.core.apibreak.CoreLibDeprecated;
import com.garlemex.core.coredata.exceptions.ServerError;
import com.garlemex.core.gatewayapi.error.ApiException;
import com.fasterxml.jackson.core.JsonParser;

/**
 * Maps the API errors of a server response to {@link ServerError} instances.
 */
@CoreLibDeprecated(willBeDeletedIn = "1.0")

@Deprecated
public final class ServerErrorMapper {

    private final ApiErrorParser api;

    private ServerErrorMapper(ApiErrorParser api) {
        this.api = api;
    }

    public ServerErrorMapper() {
        this(new ApiErrorParser());
    }

    /**
     * Reads the errors from the parser. If an API error is present, returns the matching
     * {@link ServerError}; otherwise returns null.
     */
    public static ServerError toServerError(JsonParser jp) {
        try {
            // Success shows up as a normal return and failure as an exception, so callers must
            // read a null result as no API error, not as a failed lookup.
            ApiErrorParser.parseError(jp);
            return null;
        } catch (ApiException ae) {
            return handle(ae);
        }
    }

    private static ServerError handle(ApiException ae) {
        return handleApiError(ae.getApiError());
    }

    @SuppressWarnings("ChainOfInstanceofChecks")
    private static ServerError handleApiError(ApiError apiError) {
        ServerError.ErrorType errorType;
        if (apiError instanceof UnknownError) {
            errorType = ServerError.ErrorType.UNKNOWN;
        } else if (apiError instanceof ServerError2) {
            errorType = ServerError.ErrorType.SERVER_ERROR;
        } else if (apiError instanceof NeedApiAuthError) {
            errorType = ServerError.ErrorType.EXPIRED_SESSION;
        } else if (apiError instanceof NeedUserAuthError) {
            errorType = ServerError.ErrorType.EXPIRED_SESSION;
        } else if (apiError instanceof InvalidCredentialsError) {
            errorType = ServerError.ErrorType.INVALID_CREDENTIALS;
        } else if (apiError instanceof AgeNotLegalError) {
            errorType = ServerError.ErrorType.SERVER_ERROR;
        } else if (apiError instanceof EmailInvalidError) {
            errorType = ServerError.ErrorType.SERVER_ERROR;
        } else if (apiError instanceof EmailUsedError) {
            errorType = ServerError.ErrorType.SERVER_ERROR;
        } else if (apiError instanceof EmailDomainError) {
            errorType = ServerError.ErrorType.SERVER_ERROR;
        } else if (apiError instanceof EmptyQueryError) {
            errorType = ServerError.ErrorType.NO_RESULT_ERROR;
        } else if (apiError instanceof NoResultError) {
            errorType = ServerError.ErrorType.NO_RESULT_ERROR;
        } else if (apiError instanceof RoamingNotAllowedError) {
            errorType = ServerError.ErrorType.ROAMING_FORBIDDEN;
        } else if (apiError instanceof DataError) {
            errorType = ServerError.ErrorType.DATA_ERROR;
        } else if (apiError instanceof InAppPurchaseError) {
            errorType = ServerError.ErrorType.IN_APP_PURCHASE_ERROR;
        } else if (apiError instanceof FacebookAuthError) {
            errorType = ServerError.ErrorType.FACEBOOK_LOGIN_ERROR;
        } else if (apiError instanceof GooglePlusAuthError) {
            errorType = ServerError.ErrorType.GOOGLE_LOGIN_ERROR;
        } else if (apiError instanceof PermissionError) {
            errorType = ServerError.ErrorType.PERMISSION_ERROR;
        } else {
            // Any other ApiError type ends in an IllegalStateException instead of a default
            // category, so adding a new error type requires a branch here.
            throw new IllegalStateException("Unsupported error of type " + apiError.getClass().getName());
        }
        return new ServerError(errorType, apiError.errorDetail, apiError.rawJson);
    }

}
