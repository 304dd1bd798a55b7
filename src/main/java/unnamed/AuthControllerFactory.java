/*
 * Dagger factory that builds a new AuthController around the provided AuthInterface on each get
 * call, and throws if either the interface or the result is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthControllerFactory implements Factory {

    private final AppModule module;

    private final Provider<AuthInterface> authInterfaceProvider;

    @Override
    public final Object get() {

        AuthInterface authInterface = (AuthInterface) this.authInterfaceProvider.get();

        Intrinsics.checkParameterIsNotNull(authInterface, "authInterface");

        // Nothing is cached, so each call creates a separate controller with its own subscription
        // to the session stream.
        return (AuthController) Preconditions.checkNotNull(new AuthController(authInterface), "Cannot return null from a non-@Nullable @Provides method");

    }

    public AuthControllerFactory(AppModule module,

                                  Provider<AuthInterface> authInterfaceProvider) {

        this.module = module;

        this.authInterfaceProvider = authInterfaceProvider;

    }

}
