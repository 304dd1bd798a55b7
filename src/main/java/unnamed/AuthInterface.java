/*
 * Contract for the auth layer: clear and observe the API session, supply an OkHttp interceptor,
 * and sign in or sign up through RxJava singles.
 */
package unnamed;

import com.garlemex.core.apibreak.CoreLibDeprecated;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.Interceptor;

public interface AuthInterface {

    void clearSession();

    Observable<ApiSession> observeSession();

    Interceptor getInterceptor();

    Single<AuthResult<ApiSession>> signIn(SignInMethod signInMethod);

    @CoreLibDeprecated(willBeDeletedIn = "1.0")
    Single<AuthResult<Arl>> signUp(SignUpMethod signUpMethod);
}
