/*
 * Validates an API session by running a gateway authentication chain whose user step is arl-based.
 * The dependencies are stored once at construction. Each validate call builds a fresh
 * ArlCheckTokenAuthenticator and GatewayAuthChain from them, authenticates the session and copies
 * the chain's four result fields into a SignInResult.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class ArlUserAuthenticatorFactory implements SessionChecker {
    private final Arl arlSignIn;
    private final Gateway gatewayApi;
    private final OkHttpClient okHttpClient;
    private final AuthTokenProvider.Factory gatewayAuthTokenProviderFactory;
    private final LicenseDecryptor licenseDecryptor;
    private final SystemClock2 systemCurrentTimeProvider;
    private final GatewayAuthResultFilter jsonResultBuilder;

    public ArlUserAuthenticatorFactory(Arl arl, Gateway gateway, OkHttpClient httpClient, AuthTokenProvider.Factory factory, LicenseDecryptor licenseDecryptor, SystemClock2 systemClock2, GatewayAuthResultFilter gatewayAuthResultFilter) {
        Intrinsics.checkParameterIsNotNull(arl, "arlSignIn");
        Intrinsics.checkParameterIsNotNull(gateway, "gatewayApi");
        Intrinsics.checkParameterIsNotNull(httpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(factory, "gatewayAuthTokenProviderFactory");
        Intrinsics.checkParameterIsNotNull(licenseDecryptor, "licenseDecryptor");
        Intrinsics.checkParameterIsNotNull(systemClock2, "systemCurrentTimeProvider");
        Intrinsics.checkParameterIsNotNull(gatewayAuthResultFilter, "jsonResultBuilder");
        this.arlSignIn = arl;
        this.gatewayApi = gateway;
        this.okHttpClient = httpClient;
        this.gatewayAuthTokenProviderFactory = factory;
        this.licenseDecryptor = licenseDecryptor;
        this.systemCurrentTimeProvider = systemClock2;
        this.jsonResultBuilder = gatewayAuthResultFilter;
    }

    @Override
    public final SignInResult validate(ApiSession apiSession) throws Throwable {
        Intrinsics.checkParameterIsNotNull(apiSession, "session");
        // A new authenticator is built on every call from the same stored dependencies, including
        // the one Arl.
        UserAuthenticator userAuthenticator = new ArlCheckTokenAuthenticator(this.gatewayApi, this.okHttpClient, this.gatewayAuthTokenProviderFactory, this.arlSignIn, this.licenseDecryptor, this.systemCurrentTimeProvider, this.jsonResultBuilder);
        // The arl authenticator is the chain's last argument; any Throwable from the chain leaves
        // validate unchanged.
        GatewayAuthChainResult authenticate = new GatewayAuthChain(this.gatewayApi, this.jsonResultBuilder, this.okHttpClient, this.gatewayAuthTokenProviderFactory, userAuthenticator).authenticate(apiSession);
        // Session, user SSO and both JSON payloads are copied across as they are.
        return new SignInResult(authenticate.apiSession, authenticate.userSSO, authenticate.apiAuthJson, authenticate.userAuthJson);
    }
}
