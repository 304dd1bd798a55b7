package unnamed;

/**
 * Assembles a UserManager from five collaborators. Despite their names, spongeProvider supplies
 * AppComponents and userProvider supplies a DeviceIdProvider.
 */
public final class AuthManagerProvider implements Provider4 {
    private final AppModule module;
    private final LazyProvider<AuthController> authControllerProvider;
    private final LazyProvider<DeviceIdProvider> userProvider;
    private final LazyProvider<AppComponents> spongeProvider;
    private final LazyProvider<PlaylistRepository> playlistProvider;
    private final LazyProvider<AuthSession> authSessionProvider;

    public AuthManagerProvider(AppModule module, LazyProvider<AuthController> authControllerProvider,
                               LazyProvider<DeviceIdProvider> userProvider, LazyProvider<AppComponents> spongeProvider,
                               LazyProvider<PlaylistRepository> playlistProvider, LazyProvider<AuthSession> authSessionProvider) {
        this.module = module;
        this.authControllerProvider = authControllerProvider;
        this.userProvider = userProvider;
        this.spongeProvider = spongeProvider;
        this.playlistProvider = playlistProvider;
        this.authSessionProvider = authSessionProvider;
    }

    @Override
    public final Object get() {
        // All five providers are resolved in this order before any result is checked, so each
        // provider's get() runs even if an earlier one returned null.
        AuthController authController = authControllerProvider.get();
        DeviceIdProvider userProvider = this.userProvider.get();
        AppComponents spongeController = spongeProvider.get();
        PlaylistRepository playlistRepository = playlistProvider.get();
        AuthSession authSession = authSessionProvider.get();

        Intrinsics.b(authController, "authController");
        Intrinsics.b(userProvider, "userProvider");
        Intrinsics.b(spongeController, "spongeController");
        Intrinsics.b(playlistRepository, "playlistRepository");
        Intrinsics.b(authSession, "authSession");

        // Argument order follows the UserManager constructor: controller, device id source,
        // components, playlists, session.
        UserManager userManager = new UserManager(authController, userProvider, spongeController, playlistRepository, authSession);

        Preconditions.checkNotNull(userManager, "Cannot return null from a non-@Nullable @Provides method");
        return userManager;
    }
}
