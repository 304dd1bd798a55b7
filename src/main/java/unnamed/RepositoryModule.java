package unnamed;

/**
 * Dagger module of the local station database and the repositories built on it.
 */
public final class RepositoryModule {
}
