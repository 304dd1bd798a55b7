package unnamed;

public final class LoginViewModelFactory implements dke {
    private final ViewModelModule module;
    private final dvy<UserManager> userManagerProvider;
    private final dvy<SsoProvider> ssoProvider;

    public LoginViewModelFactory(ViewModelModule module, dvy<UserManager> userManagerProvider, dvy<SsoProvider> ssoProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.ssoProvider = ssoProvider;
    }

    /**
     * Each call fetches fresh instances from both providers and builds a new factory. Null
     * dependencies and a null result are both rejected.
     */
    @Override
    public final Object a() {
        UserManager userManager = (UserManager) this.userManagerProvider.a();
        SsoProvider provider = (SsoProvider) this.ssoProvider.a();
        dyd.b(userManager, "userManager");
        dyd.b(provider, "ssoProvider");
        return (LoginViewModels.Factory) dki.a(new LoginViewModels.Factory(userManager, provider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
