/*
 * Dagger factory that, on each get(), takes a UserManager from its provider and returns a new
 * SignUpViewModel.Factory wrapping it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignUpViewModelFactoryProvider implements Factory {
    private final SignUpModule module;
    private final Provider<UserManager> userManagerProvider;

    public SignUpViewModelFactoryProvider(SignUpModule module, Provider<UserManager> userManagerProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public final Object get() {
        UserManager userManager = this.userManagerProvider.get();
        // A null UserManager fails here, naming the parameter, before any factory is built.
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        return (SignUpViewModel.Factory) dagger.internal.Preconditions.checkNotNull(new SignUpViewModel.Factory(userManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
