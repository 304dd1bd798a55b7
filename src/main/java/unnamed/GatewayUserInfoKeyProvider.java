/*
 * Supplies the user key by reading the userInfoKey of the token provider's auth token.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

final class GatewayUserInfoKeyProvider implements UserKeyProvider {
    private final AuthTokenProvider tokenProvider;

    public GatewayUserInfoKeyProvider(AuthTokenProvider tokenProvider) {
        Intrinsics.checkParameterIsNotNull(tokenProvider, "tokenProvider");
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final UserInfoKey provideUserKey() {
        // getAuthToken is called on each request for a key, so no key is cached here.
        return new UserInfoKey(this.tokenProvider.getAuthToken().userInfoKey);
    }
}
