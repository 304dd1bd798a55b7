package unnamed;

import java.io.IOException;

/**
 * Rethrows an {@link IllegalStateException} raised while proceeding with the chain as an {@link IOException}.
 */
public final class ExceptionWrappingInterceptor implements eaz {
    @Override
    public final ebg intercept(eaz.a chain) throws IOException {
        ebe request = chain.a();
        try {
            return chain.a(request);
        } catch (IllegalStateException e) {
            // IOException is the checked type intercept may throw. The original exception is kept
            // as the cause.
            throw new IOException(e);
        }
    }
}
