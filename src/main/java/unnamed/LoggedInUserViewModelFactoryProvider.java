/*
 * Dagger factory that, on each get(), takes a UserManager from its provider and returns a new
 * LoggedInUserViewModel.Factory built from it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoggedInUserViewModelFactoryProvider implements Factory {
    private final LoggedInUserModule module;
    private final Provider<UserManager> userManagerProvider;

    public LoggedInUserViewModelFactoryProvider(LoggedInUserModule module, Provider<UserManager> userManagerProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public final Object get() {
        UserManager userManager = this.userManagerProvider.get();
        // A null UserManager fails here with an exception naming the parameter, before the factory
        // is built.
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        return (LoggedInUserViewModel.Factory) dagger.internal.Preconditions.checkNotNull(new LoggedInUserViewModel.Factory(userManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
