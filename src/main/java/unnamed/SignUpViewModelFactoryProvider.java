package unnamed;

public final class SignUpViewModelFactoryProvider implements dke {
    private final SignUpModule module;
    private final dvy<UserManager> userManagerProvider;

    public SignUpViewModelFactoryProvider(SignUpModule module, dvy<UserManager> userManagerProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public final Object a() {
        // The user manager is fetched on every call and must be non-null. A null factory fails
        // with the given message.
        UserManager userManager = this.userManagerProvider.a();
        dyd.b(userManager, "userManager");
        return (SignUpViewModel.Factory) dki.a(new SignUpViewModel.Factory(userManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
