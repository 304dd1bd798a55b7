/*
 * Signs a user in with email and password through a gateway call. The public constructor adds the
 * shared object mapper. The private constructors turn the dependencies into two functions: one
 * turns a session into a user key provider, and the other builds a credentials call from a call
 * config and that key provider. authenticate runs them in order: the config from the session id
 * and credentials, then the key provider from the session, then the call itself.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;

/**
 * Authenticates by api call.
 */
public final class ApiAuthenticator implements UserAuthenticator {

    private final Function1<ApiSession, UserKeyProvider> authTokenProvider;

    private final CredentialsSignIn credentialsSignIn;

    private final Function2<GatewayUserAuthCredentialsCallConfig, UserKeyProvider, GatewayUserAuthCredentialsCall> sessionCall;

    @SuppressWarnings("unchecked")
    private ApiAuthenticator(
            Function1<? super ApiSession, ? extends UserKeyProvider> authTokenProvider,
            CredentialsSignIn credentialsSignIn,
            Function2<? super GatewayUserAuthCredentialsCallConfig, ? super UserKeyProvider, GatewayUserAuthCredentialsCall> call
    ) {
        // The unchecked casts only narrow the wildcard generics of the function types; the
        // function objects themselves are stored unchanged.
        this.authTokenProvider = (Function1<ApiSession, UserKeyProvider>) authTokenProvider;
        this.credentialsSignIn = credentialsSignIn;
        this.sessionCall = (Function2<GatewayUserAuthCredentialsCallConfig, UserKeyProvider, GatewayUserAuthCredentialsCall>) call;
    }

    /**
     * @param gatewayApi the gateway api for a userauth credentials call
     * @param gatewayAuthTokenProviderFactory factory of gateway auth tokens
     * @param credentialsSignIn email and password
     */
    public ApiAuthenticator(
            final Gateway gatewayApi,
            final OkHttpClient okHttpClient,
            final AuthTokenProvider.Factory gatewayAuthTokenProviderFactory,
            final CredentialsSignIn credentialsSignIn,
            final LicenseDecryptor licenseDecryptor,
            final SystemClock2 systemCurrentTimeProvider,
            final GatewayAuthResultFilter jsonResultBuilder
    ) {
        this(
                gatewayApi,
                okHttpClient,
                gatewayAuthTokenProviderFactory,
                ObjectMapperHolder.getObjectMapper(),
                credentialsSignIn,
                licenseDecryptor,
                systemCurrentTimeProvider,
                jsonResultBuilder
        );
    }

    private ApiAuthenticator(
            final Gateway gatewayApi,
            final OkHttpClient okHttpClient,
            final AuthTokenProvider.Factory gatewayAuthTokenProviderFactory,
            final ObjectMapper objectMapper,
            final CredentialsSignIn credentialsSignIn,
            final LicenseDecryptor licenseDecryptor,
            final SystemClock2 systemCurrentTimeProvider,
            final GatewayAuthResultFilter jsonResultBuilder
    ) {
        this(
                new Function1<ApiSession, UserKeyProvider>() {
                    @Override
                    public UserKeyProvider invoke(final ApiSession session) {
                        // The factory receives a supplier that always returns the session passed
                        // to authenticate, so each key provider is tied to that one session.
                        return gatewayAuthTokenProviderFactory.create(new Function0<ApiSession>() {
                            @Override
                            public final ApiSession invoke() {
                                return session;
                            }
                        }).asTokenObservable();
                    }
                },
                credentialsSignIn,
                (config, userKeyProvider) -> {
                    // Each call gets a gateway config whose parameter encryptor is built from this
                    // key provider, wrapped together with the same gateway into a per-call api.
                    GatewayConfig gatewayWithUserKey = GatewayConfig.withParamsEncryptor(gatewayApi.getInstance(), new ParamsEncryptor(userKeyProvider));
                    GatewayApi gatewayApiWithUserKey = new GatewayApiWithConfig(gatewayApi, gatewayWithUserKey);
                    // The object mapper, HTTP client, clock, license decryptor and result filter
                    // are captured from the constructor and shared by every call built here.
                    return new GatewayUserAuthCredentialsCall(
                            gatewayApiWithUserKey,
                            config,
                            objectMapper,
                            okHttpClient,
                            systemCurrentTimeProvider,
                            licenseDecryptor,
                            jsonResultBuilder
                    );
                }
        );
    }

    @Override
    public final UserAuthResult authenticate(ApiSession checkTokenApiSession) throws Throwable {
        // The session id of the session being checked is sent together with the email and
        // password.
        GatewayUserAuthCredentialsCallConfig config = new GatewayUserAuthCredentialsCallConfig(checkTokenApiSession.sid, credentialsSignIn.email, credentialsSignIn.password);
        UserKeyProvider userKeyProvider = authTokenProvider.invoke(checkTokenApiSession);
        GatewayUserAuthCredentialsCall sessionCall1 = sessionCall.invoke(config, userKeyProvider);
        // A new call is built on each authenticate; any failure from the request propagates to the
        // caller as a Throwable.
        return sessionCall1.requestUserAuthCredentials();
    }
}
