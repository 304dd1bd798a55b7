/*
 * Builds a new HomeRepository on each get from the DAO and session returned by its two providers;
 * nothing is cached here, so each injection gets its own repository.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

/**
 * The genre repository of the home screen, over the station_genre DAO and the session's country.
 */
public final class HomeRepositoryProvider implements Provider {
    private final RepositoryModule module;
    private final Provider<GenreDao2> genreDaoProvider;
    private final Provider<AuthSession> authSessionProvider;

    public HomeRepositoryProvider(RepositoryModule repositoryModule, Provider<GenreDao2> genreDaoProvider,
                                  Provider<AuthSession> authSessionProvider) {
        this.module = repositoryModule;
        this.genreDaoProvider = genreDaoProvider;
        this.authSessionProvider = authSessionProvider;
    }

    @Override
    public final Object get() {
        // Both are fetched before either is checked, so a null from either provider fails here
        // under its parameter name, before the HomeRepository constructor checks them again.
        GenreDao2 genreDao = (GenreDao2) genreDaoProvider.get();
        AuthSession authSession = (AuthSession) authSessionProvider.get();
        Intrinsics.checkParameterIsNotNull(genreDao, "genreDao");
        Intrinsics.checkParameterIsNotNull(authSession, "authSession");
        HomeRepository repository = new HomeRepository(genreDao, authSession);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
