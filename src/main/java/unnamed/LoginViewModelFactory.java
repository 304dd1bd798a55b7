/*
 * Dagger factory that builds a new SignInViewModel.Factory on each get call. It pulls a
 * UserManager and an SsoProvider from their providers and null-checks both. The built object then
 * goes through Dagger's non-null precondition, so a null from either provider ends in an
 * exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory {
    private final ViewModelModule module;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<SsoProvider> ssoProvider;

    public LoginViewModelFactory(ViewModelModule module, Provider<UserManager> userManagerProvider, Provider<SsoProvider> ssoProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.ssoProvider = ssoProvider;
    }

    @Override
    public final Object get() {
        // Both dependencies are fetched afresh from their providers on every get call.
        UserManager userManager = (UserManager) this.userManagerProvider.get();
        SsoProvider provider = (SsoProvider) this.ssoProvider.get();
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        Intrinsics.checkParameterIsNotNull(provider, "ssoProvider");
        return (SignInViewModel.Factory) dagger.internal.Preconditions.checkNotNull(new SignInViewModel.Factory(userManager, provider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
