package unnamed;

import com.garlemex.radio.main.profile.ProfileViewModel;

public final class ProfileViewModelFactory implements dke {
    private final ViewModelModule module;
    private final dvy<UserManager> userManagerProvider;
    private final dvy<AuthSession> authSessionProvider;

    public ProfileViewModelFactory(ViewModelModule module, dvy<UserManager> userManagerProvider, dvy<AuthSession> authSessionProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.authSessionProvider = authSessionProvider;
    }

    /**
     * Each call fetches the user manager and the auth session from their providers and builds a
     * new profile factory. Null dependencies and a null result are both rejected.
     */
    @Override
    public final Object a() {
        UserManager userManager = (UserManager) this.userManagerProvider.a();
        AuthSession authSession = (AuthSession) this.authSessionProvider.a();
        dyd.b(userManager, "userManager");
        dyd.b(authSession, "authSession");
        return (ProfileViewModel.Factory) dki.a(new ProfileViewModel.Factory(userManager, authSession), "Cannot return null from a non-@Nullable @Provides method");
    }
}
