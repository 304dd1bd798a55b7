package unnamed;

public final class LoggedInUserViewModelFactoryProvider implements dke {
    private final LoggedInUserModule module;
    private final dvy<UserManager> userManagerProvider;

    public LoggedInUserViewModelFactoryProvider(LoggedInUserModule module, dvy<UserManager> userManagerProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public final Object a() {
        // The user manager is fetched on every call and must be non-null. A null factory fails
        // with the given message.
        UserManager userManager = this.userManagerProvider.a();
        dyd.b(userManager, "userManager");
        return (LoggedInUserViewModel.Factory) dki.a(new LoggedInUserViewModel.Factory(userManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
