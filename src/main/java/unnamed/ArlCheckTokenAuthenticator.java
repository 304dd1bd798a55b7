/*
 * Authenticates the user of an existing API session from a stored user id and arl value. Each
 * authenticate call builds a GatewayUserAuthArlCallConfig from the session's sid and the Arl's
 * userId and arl. It also asks the session-key function for a UserKeyProvider tied to that same
 * session. Both go to the call factory, which wraps the gateway in a config carrying a
 * ParamsEncryptor built from that key provider, and the resulting call runs requestUserAuthArl.
 * The public constructor supplies the shared ObjectMapper and null-checks every dependency before
 * the private constructors wire the two functions.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

public final class ArlCheckTokenAuthenticator implements UserAuthenticator {
    /**
     * Maps a session to the key provider used for parameter encryption; a SessionKeyProvider when
     * built through the public constructor.
     */
    private final Function1<ApiSession, UserKeyProvider> authTokenProvider;
    /**
     * Supplies the userId and arl placed into every call config.
     */
    private final Arl arlSignIn;
    /**
     * Builds the call object from a config and a key provider; an ArlCallFactory when built
     * through the public constructor.
     */
    private final Function2<GatewayUserAuthArlCallConfig, UserKeyProvider, GatewayUserAuthArlCall> call;

    /**
     * Turns a session into a key provider: it asks the token provider factory for a provider bound
     * to the session and returns the value of its asTokenObservable.
     */
    static final class SessionKeyProvider extends Lambda implements Function1 {
        final AuthTokenProvider.Factory $factory;

        SessionKeyProvider(AuthTokenProvider.Factory factory) {
            super(1);
            this.$factory = factory;
        }

        @Override
        public final Object invoke(Object obj) {
            ApiSession apiSession = (ApiSession) obj;
            Intrinsics.checkParameterIsNotNull(apiSession, "session");
            // The factory receives the session through a no-argument function, the
            // SessionSupplier, rather than as a plain value.
            return this.$factory.create(new SessionSupplier(apiSession)).asTokenObservable();
        }
    }

    /**
     * No-argument function that returns the session captured at construction on every call.
     */
    static final class SessionSupplier extends Lambda implements Function0 {
        final ApiSession $apiSession;

        SessionSupplier(ApiSession apiSession) {
            super(0);
            this.$apiSession = apiSession;
        }

        @Override
        public final Object invoke() {
            return this.$apiSession;
        }
    }

    /**
     * Captures the shared dependencies once, so only the config and key provider differ between
     * the calls it builds.
     */
    static final class ArlCallFactory extends Lambda implements Function2 {
        final Gateway $gatewayApi;
        final ObjectMapper $objectMapper;
        final OkHttpClient $okHttpClient;
        final SystemClock2 $systemCurrentTimeProvider;
        final LicenseDecryptor $licenseDecryptor;
        final GatewayAuthResultFilter $jsonResultBuilder;

        ArlCallFactory(Gateway gatewayApi, ObjectMapper objectMapper, OkHttpClient okHttpClient, SystemClock2 systemCurrentTimeProvider, LicenseDecryptor licenseDecryptor, GatewayAuthResultFilter jsonResultBuilder) {
            super(2);
            this.$gatewayApi = gatewayApi;
            this.$objectMapper = objectMapper;
            this.$okHttpClient = okHttpClient;
            this.$systemCurrentTimeProvider = systemCurrentTimeProvider;
            this.$licenseDecryptor = licenseDecryptor;
            this.$jsonResultBuilder = jsonResultBuilder;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            GatewayUserAuthArlCallConfig gatewayUserAuthArlCallConfig = (GatewayUserAuthArlCallConfig) obj;
            UserKeyProvider userKeyProvider = (UserKeyProvider) obj2;
            Intrinsics.checkParameterIsNotNull(gatewayUserAuthArlCallConfig, "config");
            Intrinsics.checkParameterIsNotNull(userKeyProvider, "userInfoKey");
            // Derives a gateway config from the gateway's current instance, with a ParamsEncryptor
            // around this call's key provider, so this call's parameters use the current session's
            // user key.
            GatewayConfig withParamsEncryptor = GatewayConfig.withParamsEncryptor(this.$gatewayApi.getInstance(), new ParamsEncryptor(userKeyProvider));
            // The gateway is wrapped together with the derived config so the call runs with that
            // config; the other dependencies are passed through unchanged.
            return new GatewayUserAuthArlCall((GatewayApi) new GatewayApiWithConfig(this.$gatewayApi, withParamsEncryptor), gatewayUserAuthArlCallConfig, this.$objectMapper, this.$okHttpClient, this.$systemCurrentTimeProvider, this.$licenseDecryptor, this.$jsonResultBuilder);
        }
    }

    /**
     * Stores the two functions after null checks; the casts only narrow the wildcard types to the
     * field types.
     */
    private ArlCheckTokenAuthenticator(Function1<? super ApiSession, ? extends UserKeyProvider> authTokenProvider, Arl arlSignIn, Function2<? super GatewayUserAuthArlCallConfig, ? super UserKeyProvider, GatewayUserAuthArlCall> call) {
        Intrinsics.checkParameterIsNotNull(authTokenProvider, "authTokenProvider");
        Intrinsics.checkParameterIsNotNull(arlSignIn, "arlSignIn");
        Intrinsics.checkParameterIsNotNull(call, "call");
        this.authTokenProvider = (Function1<ApiSession, UserKeyProvider>) authTokenProvider;
        this.arlSignIn = arlSignIn;
        this.call = (Function2<GatewayUserAuthArlCallConfig, UserKeyProvider, GatewayUserAuthArlCall>) call;
    }

    /**
     * Public entry point; fills in the shared ObjectMapper and delegates.
     */
    public ArlCheckTokenAuthenticator(Gateway gatewayApi, OkHttpClient okHttpClient, AuthTokenProvider.Factory gatewayAuthTokenProviderFactory, Arl arlSignIn, LicenseDecryptor licenseDecryptor, SystemClock2 systemCurrentTimeProvider, GatewayAuthResultFilter jsonResultBuilder) {
        this(gatewayApi, okHttpClient, gatewayAuthTokenProviderFactory, defaultObjectMapper(), arlSignIn, licenseDecryptor, systemCurrentTimeProvider, jsonResultBuilder);
    }

    /**
     * The null checks inside checkedSessionKeyProvider run first, as part of evaluating the
     * this(...) arguments, and only then is the ArlCallFactory built from the same dependencies.
     */
    private ArlCheckTokenAuthenticator(Gateway gatewayApi, OkHttpClient okHttpClient, AuthTokenProvider.Factory gatewayAuthTokenProviderFactory, ObjectMapper objectMapper, Arl arlSignIn, LicenseDecryptor licenseDecryptor, SystemClock2 systemCurrentTimeProvider, GatewayAuthResultFilter jsonResultBuilder) {
        this(checkedSessionKeyProvider(gatewayApi, okHttpClient, gatewayAuthTokenProviderFactory, objectMapper, arlSignIn, licenseDecryptor, systemCurrentTimeProvider, jsonResultBuilder), arlSignIn, new ArlCallFactory(gatewayApi, objectMapper, okHttpClient, systemCurrentTimeProvider, licenseDecryptor, jsonResultBuilder));
    }

    // Shared mapper, checked before it is handed to the main constructor.
    private static ObjectMapper defaultObjectMapper() {
        ObjectMapper mapper = ObjectMapperHolder.getObjectMapper();
        // Throws if the holder returns null, before any constructor stores a field.
        Intrinsics.checkExpressionValueIsNotNull(mapper, "OBJECT_MAPPER");
        return mapper;
    }

    // Validates every argument before the delegating constructor builds the call pipeline.
    private static Function1 checkedSessionKeyProvider(Gateway gatewayApi, OkHttpClient okHttpClient, AuthTokenProvider.Factory gatewayAuthTokenProviderFactory, ObjectMapper objectMapper, Arl arlSignIn, LicenseDecryptor licenseDecryptor, SystemClock2 systemCurrentTimeProvider, GatewayAuthResultFilter jsonResultBuilder) {
        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(gatewayAuthTokenProviderFactory, "gatewayAuthTokenProviderFactory");
        Intrinsics.checkParameterIsNotNull(objectMapper, "objectMapper");
        Intrinsics.checkParameterIsNotNull(arlSignIn, "arlSignIn");
        Intrinsics.checkParameterIsNotNull(licenseDecryptor, "licenseDecryptor");
        Intrinsics.checkParameterIsNotNull(systemCurrentTimeProvider, "systemCurrentTimeProvider");
        Intrinsics.checkParameterIsNotNull(jsonResultBuilder, "jsonResultBuilder");
        // Only the token provider factory is captured; the other arguments are checked here and
        // then passed to ArlCallFactory by the caller.
        return new SessionKeyProvider(gatewayAuthTokenProviderFactory);
    }

    @Override
    public final UserAuthResult authenticate(ApiSession apiSession) throws Throwable {
        Intrinsics.checkParameterIsNotNull(apiSession, "checkTokenApiSession");
        // Arguments evaluate left to right, so the config is built before the key provider.
        // Example: a session with sid s1 and an Arl with userId 42 give config (s1, 42, arl), and
        // the key provider comes from the same session. Exceptions from requestUserAuthArl
        // propagate to the caller.
        return ((GatewayUserAuthArlCall) this.call.invoke(new GatewayUserAuthArlCallConfig(apiSession.sid, this.arlSignIn.userId, this.arlSignIn.arl), this.authTokenProvider.invoke(apiSession))).requestUserAuthArl();
    }
}
