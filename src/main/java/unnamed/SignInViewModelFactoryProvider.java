package unnamed;

public final class SignInViewModelFactoryProvider implements dke {
    private final SignInModule module;
    private final dvy<SsoProvider> ssoProvider;
    private final dvy<UserManager> userManagerProvider;

    public SignInViewModelFactoryProvider(SignInModule module, dvy<UserManager> userManagerProvider, dvy<SsoProvider> ssoProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.ssoProvider = ssoProvider;
    }

    @Override
    public final Object a() {
        // Both dependencies are fetched fresh on every call and checked for null before the
        // factory is built.
        UserManager userManager = this.userManagerProvider.a();
        SsoProvider ssoProvider = this.ssoProvider.a();
        dyd.b(userManager, "userManager");
        dyd.b(ssoProvider, "ssoProvider");
        // A null factory would fail with the given message. Each call returns a new factory.
        return (SignInViewModel.Factory) dki.a(new SignInViewModel.Factory(userManager, ssoProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
