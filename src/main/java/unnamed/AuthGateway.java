/*
 * Entry point for signing in and for checking the stored session against the gateway. Both
 * operations start by loading the ApiSession from SessionStore. signIn picks a SessionChecker by
 * the kind of SignInMethod and validates the session with it. fetchStatus runs a GatewayAuthChain,
 * adding an ARL-based user check when a user session is stored. All collaborators are injected,
 * and one GatewayAuthResultFilter built from the mapper keys is shared by every checker and chain.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class AuthGateway implements SessionProvider {
    private final Gateway gatewayApi;
    private final SessionStore authProviderHelper;
    private final AccountStore ssoProvider;
    private final OkHttpClient okHttpClient;
    private final AuthTokenProvider.Factory gatewayAuthTokenProviderFactory;
    private final LicenseDecryptor licenseDecryptor;
    private final CurrentTimeProviderHolder licenseExpirationChecker;
    private final SystemClock2 systemCurrentTimeProvider;
    private final GatewayAuthMappersKeys mappersKeysGateway;
    /**
     * Built once in the constructor from mappersKeysGateway, so every sign-in and status call
     * filters auth results with the same keys.
     */
    private final GatewayAuthResultFilter jsonResultBuilder;

    public AuthGateway(Gateway gatewayApi, SessionStore authProviderHelper, AccountStore ssoProvider,
            OkHttpClient okHttpClient, AuthTokenProvider.Factory gatewayAuthTokenProviderFactory,
            LicenseDecryptor licenseDecryptor, CurrentTimeProviderHolder licenseExpirationChecker,
            SystemClock2 systemCurrentTimeProvider, GatewayAuthMappersKeys mappersKeysGateway) {
        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");
        Intrinsics.checkParameterIsNotNull(authProviderHelper, "authProviderHelper");
        Intrinsics.checkParameterIsNotNull(ssoProvider, "ssoProvider");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(gatewayAuthTokenProviderFactory, "gatewayAuthTokenProviderFactory");
        Intrinsics.checkParameterIsNotNull(licenseDecryptor, "licenseDecryptor");
        Intrinsics.checkParameterIsNotNull(licenseExpirationChecker, "licenseExpirationChecker");
        Intrinsics.checkParameterIsNotNull(systemCurrentTimeProvider, "systemCurrentTimeProvider");
        Intrinsics.checkParameterIsNotNull(mappersKeysGateway, "mappersKeysGateway");
        this.gatewayApi = gatewayApi;
        this.authProviderHelper = authProviderHelper;
        this.ssoProvider = ssoProvider;
        this.okHttpClient = okHttpClient;
        this.gatewayAuthTokenProviderFactory = gatewayAuthTokenProviderFactory;
        this.licenseDecryptor = licenseDecryptor;
        this.licenseExpirationChecker = licenseExpirationChecker;
        this.systemCurrentTimeProvider = systemCurrentTimeProvider;
        this.mappersKeysGateway = mappersKeysGateway;
        this.jsonResultBuilder = new GatewayAuthResultFilter(this.mappersKeysGateway);
    }

    /**
     * The four handled SignInMethod subtypes map one to one to checkers. OfflineSignIn is the only
     * one whose checker is built from the account store and license-expiration holder instead of
     * the gateway and HTTP client. Any other subtype throws NoWhenBranchMatchedException. The
     * session is loaded before the branch, so whichever checker is chosen validates the same
     * stored state.
     */
    public final SignInResult signIn(SignInMethod signInMethod) throws Throwable {
        SessionChecker checker;
        Intrinsics.checkParameterIsNotNull(signInMethod, "signInMethod");
        ApiSession session = this.authProviderHelper.loadSession();
        if (signInMethod instanceof OfflineSignIn) {
            checker = new LicenseSessionChecker(this.ssoProvider, this.licenseExpirationChecker);
        } else if (signInMethod instanceof CredentialsSignIn) {
            checker = new CredentialsUserAuthenticatorFactory((CredentialsSignIn) signInMethod, this.gatewayApi, this.okHttpClient,
                    this.gatewayAuthTokenProviderFactory, this.licenseDecryptor, this.systemCurrentTimeProvider,
                    this.jsonResultBuilder);
        } else if (signInMethod instanceof Arl) {
            checker = new ArlUserAuthenticatorFactory((Arl) signInMethod, this.gatewayApi, this.okHttpClient,
                    this.gatewayAuthTokenProviderFactory, this.licenseDecryptor, this.systemCurrentTimeProvider,
                    this.jsonResultBuilder);
        } else if (signInMethod instanceof ApiAuthToken) {
            checker = new GatewayUserAuthenticatorFactory(this.gatewayApi, this.okHttpClient,
                    this.gatewayAuthTokenProviderFactory, this.jsonResultBuilder);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return checker.validate(session);
    }

    /**
     * The dependencies are bundled into ApiDependencies and read back field by field to build the
     * authenticator and the chain. A null from loadSession fails the originalApiSession check
     * before any request is made.
     */
    public final SessionStatus fetchStatus() throws Throwable {
        ApiSession session = this.authProviderHelper.loadSession();
        ApiDependencies dependencies = new ApiDependencies(this.gatewayApi,
                this.gatewayAuthTokenProviderFactory, this.licenseDecryptor, this.okHttpClient,
                this.systemCurrentTimeProvider, this.jsonResultBuilder);
        Intrinsics.checkParameterIsNotNull(session, "originalApiSession");
        ArlCheckTokenAuthenticator tokenCheckHandler;
        // the user is only checked when a user session is stored
        if (session.hasUserSession()) {
            UserSession userSession = session.getUserSession();
            // The stored userId and arl are wrapped in a new Arl value so the chain can re-check
            // the user once the gateway session is valid.
            tokenCheckHandler = new ArlCheckTokenAuthenticator(dependencies.gatewayApi,
                    dependencies.okHttpClient, dependencies.gatewayAuthTokenProviderFactory,
                    new Arl(userSession.userId, userSession.arl),
                    dependencies.licenseDecryptor, dependencies.systemCurrentTimeProvider,
                    dependencies.jsonResultBuilder);
        } else {
            // Without a stored user session the chain stops after the gateway steps and returns no
            // user data.
            tokenCheckHandler = null;
        }
        GatewayAuthChainResult result = new GatewayAuthChain(dependencies.gatewayApi, dependencies.jsonResultBuilder,
                dependencies.okHttpClient, dependencies.gatewayAuthTokenProviderFactory,
                tokenCheckHandler).authenticate(session);
        // The status keeps the session and both JSON results. The chain's userSSO is not carried
        // into SessionStatus.
        return new SessionStatus(result.apiSession, result.apiAuthJson, result.userAuthJson);
    }
}
