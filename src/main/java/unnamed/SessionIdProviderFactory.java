/*
 * Dagger factory that wraps the provided AuthController in a new SessionIdProvider on each get
 * call. The sid is read from the controller at each getSessionId call, so the provider follows
 * session changes without being rebuilt. Its first read blocks until the controller has received a
 * session.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionIdProviderFactory implements Factory {

    private final AppModule module;

    private final Provider<AuthController> authControllerProvider;

    @Override
    public final Object get() {

        AuthController authController = (AuthController) this.authControllerProvider.get();

        Intrinsics.checkParameterIsNotNull(authController, "authController");

        return (SidProvider) Preconditions.checkNotNull((SidProvider) (new SessionIdProvider(authController)), "Cannot return null from a non-@Nullable @Provides method");

    }

    public SessionIdProviderFactory(AppModule module,

                                       Provider<AuthController> authControllerProvider) {

        this.module = module;

        this.authControllerProvider = authControllerProvider;

    }

}
