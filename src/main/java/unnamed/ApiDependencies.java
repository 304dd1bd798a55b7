/*
 * Holds the collaborators that match the public ApiAuthenticator constructor's arguments apart
 * from the credentials: the gateway, the auth token provider factory, the license decryptor, the
 * HTTP client, the clock and the result filter. It only stores them in public final fields and
 * makes no null checks, so null arguments are kept as given.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class ApiDependencies {

    public final Gateway gatewayApi;

    public final AuthTokenProvider.Factory gatewayAuthTokenProviderFactory;

    public final LicenseDecryptor licenseDecryptor;

    public final OkHttpClient okHttpClient;

    public final SystemClock2 systemCurrentTimeProvider;

    public final GatewayAuthResultFilter jsonResultBuilder;

    public ApiDependencies(
            Gateway gatewayApi,
            AuthTokenProvider.Factory gatewayAuthTokenProviderFactory,
            LicenseDecryptor licenseDecryptor,
            OkHttpClient okHttpClient,
            SystemClock2 systemCurrentTimeProvider,
            GatewayAuthResultFilter jsonResultBuilder
    ) {
        this.gatewayApi = gatewayApi;
        this.gatewayAuthTokenProviderFactory = gatewayAuthTokenProviderFactory;
        this.licenseDecryptor = licenseDecryptor;
        this.okHttpClient = okHttpClient;
        this.systemCurrentTimeProvider = systemCurrentTimeProvider;
        this.jsonResultBuilder = jsonResultBuilder;
    }
}
