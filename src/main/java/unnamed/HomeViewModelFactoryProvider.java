/*
 * Dagger factory for HomeViewModel.Factory: get reads a GenreRepository from its provider and
 * passes it to HomeModule.provideViewModelFactory through the static provideFactory, so each get
 * returns a new factory object.
 */
package unnamed;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModelFactoryProvider implements Factory {
    private Provider<GenreRepository> repositoryProvider;

    public HomeViewModelFactoryProvider(Provider<GenreRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static HomeViewModel.Factory provideFactory(GenreRepository repository) {
        // The module result is passed to Preconditions.checkNotNull with the no-null message.
        HomeViewModel.Factory instance = (HomeViewModel.Factory) dagger.internal.Preconditions.checkNotNull(HomeModule.provideViewModelFactory(repository), "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public final Object get() {
        // The repository provider is asked once per call.
        return provideFactory((GenreRepository)this.repositoryProvider.get());
    }
}
