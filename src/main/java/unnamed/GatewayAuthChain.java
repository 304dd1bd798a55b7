/*
 * Brings an ApiSession to a usable state in up to three steps. It fetches an API auth token
 * (mobile_auth) when needed, exchanges it for a session ID (check_token) when the session needs a
 * refresh, and optionally authenticates the user. The first two steps take a fresh call object
 * from ApiAuthStitch and CheckTokenStitch on each pass. authenticate starts authWithRetry with
 * zero retries. A rejected API auth during the user step restarts the chain once with the token
 * cleared.
 */
package unnamed;

import com.garlemex.core.gatewayapi.error.ApiException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class GatewayAuthChain {
    private final ApiAuthStitch apiAuthStitch;
    private final CheckTokenStitch checkTokenStitch;
    /**
     * Nullable. When null, the chain ends after the session-ID step and the result carries no user
     * data.
     */
    private final UserAuthenticator tokenCheckHandler;

    private GatewayAuthChain(ApiAuthStitch apiAuthStitch, CheckTokenStitch checkTokenStitch,
            UserAuthenticator tokenCheckHandler) {
        Intrinsics.checkParameterIsNotNull(apiAuthStitch, "apiAuthStitch");
        Intrinsics.checkParameterIsNotNull(checkTokenStitch, "checkTokenStitch");
        this.apiAuthStitch = apiAuthStitch;
        this.checkTokenStitch = checkTokenStitch;
        this.tokenCheckHandler = tokenCheckHandler;
    }

    public GatewayAuthChain(Gateway gatewayApi, GatewayAuthResultFilter jsonResultBuilder, OkHttpClient okHttpClient,
            AuthTokenProvider.Factory gatewayAuthTokenProviderFactory, UserAuthenticator tokenCheckHandler) {
        this(new ApiAuthStitch(gatewayApi, jsonResultBuilder, okHttpClient),
                new CheckTokenStitch(gatewayApi, okHttpClient, gatewayAuthTokenProviderFactory), tokenCheckHandler);
    }

    private final GatewayAuthChainResult authWithRetry(ApiSession originalApiSession, int retryAttempt)
            throws Throwable {
        ApiSession session = originalApiSession;
        int retry = retryAttempt;
        while (true) {
            ApiAuthStitch.ApiAuthStitchResult currentState;
            // mobile_auth is only needed when the session must be refreshed or has no auth token yet
            if (!session.needsRefresh() && session.gatewayAuthToken.length() != 0) {
                Logger2.logDebug("GatewayAuthChain", "mobile_auth not needed, skipping it");
                currentState = new ApiAuthStitch.ApiAuthStitchResult(session, null);
            } else {
                Logger2.logDebug("GatewayAuthChain", "mobile_auth needed, requesting");
                ApiAuthCall.ApiAuthCallResult apiAuthResult = this.apiAuthStitch.call.invoke().fetchApiAuth();
                // The fetched token replaces the stored one and the state becomes NEED_REFRESH.
                // The needsRefresh() check that follows then decides whether check_token runs.
                currentState = new ApiAuthStitch.ApiAuthStitchResult(
                        ApiSession.copy(session, apiAuthResult.encryptedAuthToken, null,
                                SidState.NEED_REFRESH, null, 10),
                        apiAuthResult.jsonResult);
            }
            ApiSession apiSession = currentState.apiSession;
            if (!apiSession.needsRefresh()) {
                Logger2.logDebug("GatewayAuthChain", "sid refresh not needed, skipping it");
            } else {
                Logger2.logDebug("GatewayAuthChain", "sid expired, requesting");
                // Only the session ID comes from check_token, and the state becomes VALID.
                apiSession = ApiSession.copy(apiSession, null, this.checkTokenStitch.call.invoke(apiSession).checkToken(),
                        SidState.VALID, null, 9);
            }
            UserAuthenticator userAuthenticator = this.tokenCheckHandler;
            if (userAuthenticator == null) {
                return new GatewayAuthChainResult(apiSession, null, currentState.jsonApiAuthResult, null);
            }
            UserAuthResult userAuthResult;
            try {
                userAuthResult = userAuthenticator.authenticate(apiSession);
            } catch (ApiException e) {
                // the api auth was rejected: drop the auth token and run the chain once more
                if (e.getApiError() instanceof NeedApiAuthError && retry <= 0) {
                    session = ApiSession.copy(session, "", null, SidState.NEED_REFRESH, null, 10);
                    retry++;
                    continue;
                }
                throw e;
            }
            UserSession userSession = new UserSession(userAuthResult.userId, userAuthResult.arl,
                    userAuthResult.license);
            UserSso userSso = new UserSso(userAuthResult.userId, userAuthResult.blogname, userAuthResult.email,
                    userAuthResult.arl);
            // The user session built from userId, arl and license is attached to the refreshed
            // session. The SSO value and both JSON results go back to the caller.
            return new GatewayAuthChainResult(ApiSession.copy(apiSession, null, null, null, userSession, 7), userSso,
                    currentState.jsonApiAuthResult, userAuthResult.gatewayJsonUserAuthResult);
        }
    }

    public final GatewayAuthChainResult authenticate(ApiSession originalApiSession) throws Throwable {
        Intrinsics.checkParameterIsNotNull(originalApiSession, "originalApiSession");
        return authWithRetry(originalApiSession, 0);
    }
}
