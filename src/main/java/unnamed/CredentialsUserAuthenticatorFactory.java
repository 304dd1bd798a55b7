/*
 * Validates an API session by running a gateway authentication chain whose user step uses stored
 * credentials. The dependencies are stored once at construction. Each validate call builds a fresh
 * ApiAuthenticator from the credentials, runs a new GatewayAuthChain with it on the session and
 * copies the chain's four result fields into a SignInResult.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class CredentialsUserAuthenticatorFactory implements SessionChecker {
    private final CredentialsSignIn credentials;
    private final Gateway gatewayApi;
    private final OkHttpClient okHttpClient;
    private final AuthTokenProvider.Factory gatewayAuthTokenProviderFactory;
    private final LicenseDecryptor licenseDecryptor;
    private final SystemClock2 systemCurrentTimeProvider;
    private final GatewayAuthResultFilter jsonResultBuilder;

    public CredentialsUserAuthenticatorFactory(CredentialsSignIn credentialsSignIn, Gateway gateway, OkHttpClient httpClient, AuthTokenProvider.Factory factory, LicenseDecryptor licenseDecryptor, SystemClock2 systemClock2, GatewayAuthResultFilter gatewayAuthResultFilter) {
        Intrinsics.checkParameterIsNotNull(credentialsSignIn, "credentials");
        Intrinsics.checkParameterIsNotNull(gateway, "gatewayApi");
        Intrinsics.checkParameterIsNotNull(httpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(factory, "gatewayAuthTokenProviderFactory");
        Intrinsics.checkParameterIsNotNull(licenseDecryptor, "licenseDecryptor");
        Intrinsics.checkParameterIsNotNull(systemClock2, "systemCurrentTimeProvider");
        Intrinsics.checkParameterIsNotNull(gatewayAuthResultFilter, "jsonResultBuilder");
        this.credentials = credentialsSignIn;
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
        // Built anew on each call; here the user step is an ApiAuthenticator given the
        // credentials, where the arl factory uses an ArlCheckTokenAuthenticator.
        UserAuthenticator apiAuthenticator = new ApiAuthenticator(this.gatewayApi, this.okHttpClient, this.gatewayAuthTokenProviderFactory, this.credentials, this.licenseDecryptor, this.systemCurrentTimeProvider, this.jsonResultBuilder);
        // The same gateway, client, token factory and result filter are given to both the
        // authenticator and the chain; any Throwable propagates out of validate.
        GatewayAuthChainResult authenticate = new GatewayAuthChain(this.gatewayApi, this.jsonResultBuilder, this.okHttpClient, this.gatewayAuthTokenProviderFactory, apiAuthenticator).authenticate(apiSession);
        // Result fields are copied across unchanged.
        return new SignInResult(authenticate.apiSession, authenticate.userSSO, authenticate.apiAuthJson, authenticate.userAuthJson);
    }
}
