/*
 * OkHttp interceptor that sets a fixed User-Agent on every outgoing request before passing it down
 * the chain.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.Response;
public final class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // header() replaces any User-Agent already present instead of adding a second one.
        return chain
            .proceed(chain
                .request()
                .newBuilder()
                .header("User-Agent", userAgent)
                .build());
    }
}
