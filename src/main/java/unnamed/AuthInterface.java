package unnamed;

import com.garlemex.core.apibreak.CoreLibDeprecated;

public interface AuthInterface {

    void clearSession();

    StreamOps<ApiSession> observeSession();

    Interceptor getInterceptor();

    Observable2<AuthResult<ApiSession>> signIn(SignInMethod signInMethod);

    /**
     * signUp is marked as deprecated, and callers should expect it to be removed.
     */
    @CoreLibDeprecated(willBeDeletedIn = "1.0")
    Observable2<AuthResult<Arl>> signUp(SignUpMethod signUpMethod);
}
