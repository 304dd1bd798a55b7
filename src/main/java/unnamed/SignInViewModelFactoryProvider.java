/*
 * Dagger factory that, on each get(), takes a UserManager and an SsoProvider from their providers
 * and returns a new SignInViewModel.Factory.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignInViewModelFactoryProvider implements Factory {
    private final SignInModule module;
    private final Provider<SsoProvider> ssoProvider;
    private final Provider<UserManager> userManagerProvider;

    public SignInViewModelFactoryProvider(SignInModule module, Provider<UserManager> userManagerProvider, Provider<SsoProvider> ssoProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.ssoProvider = ssoProvider;
    }

    @Override
    public final Object get() {
        // Both are fetched first and then null-checked in order, so a null UserManager is reported
        // before a null SsoProvider.
        UserManager userManager = this.userManagerProvider.get();
        SsoProvider ssoProvider = this.ssoProvider.get();
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        Intrinsics.checkParameterIsNotNull(ssoProvider, "ssoProvider");
        // A constructor call never yields null, so this check always passes.
        return (SignInViewModel.Factory) dagger.internal.Preconditions.checkNotNull(new SignInViewModel.Factory(userManager, ssoProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
