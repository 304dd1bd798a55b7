/*
 * Assembles a new UserManager on each get() from five injected dependencies: the auth controller,
 * the Labeled user provider, AppComponents, the playlist repository and the auth session. Whether
 * instances are shared depends on how the injected providers and this one are scoped. A null from
 * any dependency fails checkParameterIsNotNull, which names the parameter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class AuthManagerProvider implements Provider {
    private final AppModule module;
    private final Provider<AuthController> authControllerProvider;
    private final Provider<Labeled> userProvider;
    private final Provider<AppComponents> spongeProvider;
    private final Provider<PlaylistRepository> playlistProvider;
    private final Provider<AuthSession> authSessionProvider;

    public AuthManagerProvider(AppModule module, Provider<AuthController> authControllerProvider,
                               Provider<Labeled> userProvider, Provider<AppComponents> spongeProvider,
                               Provider<PlaylistRepository> playlistProvider, Provider<AuthSession> authSessionProvider) {
        this.module = module;
        this.authControllerProvider = authControllerProvider;
        this.userProvider = userProvider;
        this.spongeProvider = spongeProvider;
        this.playlistProvider = playlistProvider;
        this.authSessionProvider = authSessionProvider;
    }

    @Override
    public final Object get() {
        // All five dependencies are fetched before any check, so every provider is called even
        // when an earlier one returns null.
        AuthController authController = authControllerProvider.get();
        Labeled userProvider = this.userProvider.get();
        AppComponents spongeController = spongeProvider.get();
        PlaylistRepository playlistRepository = playlistProvider.get();
        AuthSession authSession = authSessionProvider.get();

        Intrinsics.checkParameterIsNotNull(authController, "authController");
        Intrinsics.checkParameterIsNotNull(userProvider, "userProvider");
        Intrinsics.checkParameterIsNotNull(spongeController, "spongeController");
        Intrinsics.checkParameterIsNotNull(playlistRepository, "playlistRepository");
        Intrinsics.checkParameterIsNotNull(authSession, "authSession");

        // The argument order must match the UserManager constructor: controller, user provider,
        // components, playlists, session.
        UserManager userManager = new UserManager(authController, userProvider, spongeController, playlistRepository, authSession);

        // A freshly constructed object is never null, so this check always passes here.
        Preconditions.checkNotNull(userManager, "Cannot return null from a non-@Nullable @Provides method");
        return userManager;
    }
}
