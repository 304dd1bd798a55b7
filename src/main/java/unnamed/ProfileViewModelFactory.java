/*
 * Dagger factory that creates a new ProfileViewModel.ProfileViewModelFactory on every get call. It
 * fetches a UserManager and an AuthSession from their providers and null-checks each with a Kotlin
 * check. The result then passes through Dagger's non-null precondition, so a null dependency ends
 * in an exception rather than a built factory.
 */
package unnamed;

import com.garlemex.radio.main.profile.ProfileViewModel;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModelFactory implements dagger.internal.Factory {
    private final ViewModelModule module;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<AuthSession> authSessionProvider;

    public ProfileViewModelFactory(ViewModelModule module, Provider<UserManager> userManagerProvider, Provider<AuthSession> authSessionProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.authSessionProvider = authSessionProvider;
    }

    @Override
    public final Object get() {
        // Both dependencies are fetched afresh from their providers on each call.
        UserManager userManager = (UserManager) this.userManagerProvider.get();
        AuthSession authSession = (AuthSession) this.authSessionProvider.get();
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        Intrinsics.checkParameterIsNotNull(authSession, "authSession");
        return (ProfileViewModel.ProfileViewModelFactory) dagger.internal.Preconditions.checkNotNull(new ProfileViewModel.ProfileViewModelFactory(userManager, authSession), "Cannot return null from a non-@Nullable @Provides method");
    }
}
