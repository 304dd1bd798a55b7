package unnamed;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rethrows an {@link IllegalStateException} raised while proceeding with the chain as an {@link IOException}.
 */
public final class ExceptionWrappingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IllegalStateException e) {
            // IOException is the checked type intercept may throw. The original exception is kept
            // as the cause.
            throw new IOException(e);
        }
    }
}
