/*
 * Validates a session by running the gateway authentication chain with no user authenticator and
 * repackaging its result as a SignInResult. It needs only the gateway, the HTTP client, the token
 * provider factory and the result filter.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class GatewayUserAuthenticatorFactory implements SessionChecker {
    private final Gateway gatewayApi;
    private final OkHttpClient okHttpClient;
    private final AuthTokenProvider.Factory gatewayAuthTokenProviderFactory;
    private final GatewayAuthResultFilter jsonResultBuilder;

    public GatewayUserAuthenticatorFactory(Gateway gateway, OkHttpClient httpClient, AuthTokenProvider.Factory factory, GatewayAuthResultFilter gatewayAuthResultFilter) {
        Intrinsics.checkParameterIsNotNull(gateway, "gatewayApi");
        Intrinsics.checkParameterIsNotNull(httpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(factory, "gatewayAuthTokenProviderFactory");
        Intrinsics.checkParameterIsNotNull(gatewayAuthResultFilter, "jsonResultBuilder");
        this.gatewayApi = gateway;
        this.okHttpClient = httpClient;
        this.gatewayAuthTokenProviderFactory = factory;
        this.jsonResultBuilder = gatewayAuthResultFilter;
    }

    @Override
    public final SignInResult validate(ApiSession apiSession) throws Throwable {
        Intrinsics.checkParameterIsNotNull(apiSession, "session");
        // null is passed where the arl and credentials factories pass their user authenticator.
        GatewayAuthChainResult authenticate = new GatewayAuthChain(this.gatewayApi, this.jsonResultBuilder, this.okHttpClient, this.gatewayAuthTokenProviderFactory, null).authenticate(apiSession);
        // Result fields are copied across unchanged.
        return new SignInResult(authenticate.apiSession, authenticate.userSSO, authenticate.apiAuthJson, authenticate.userAuthJson);
    }
}
