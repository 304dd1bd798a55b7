/*
 * Dagger factory that wraps the AuthController from its provider in a new UserIdProvider on every
 * get call, throwing rather than returning null.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthControllerProvider implements Factory {
    private final AppModule module;
    private final Provider<AuthController> authControllerProvider;


    public AuthControllerProvider(AppModule module, Provider<AuthController> authControllerProvider) {

        this.module = module;
        this.authControllerProvider = authControllerProvider;
    }

    @Override
    @NonNull
    public final Object get() {
        AuthController authController = this.authControllerProvider.get();
        Intrinsics.checkParameterIsNotNull(authController, "authController");
        // With no caching, two get calls give two distinct UserIdProvider instances over whatever
        // AuthController the provider returns.
        return dagger.internal.Preconditions.checkNotNull(
                new UserIdProvider(authController),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
