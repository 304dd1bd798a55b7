package unnamed;

public final class HomeViewModelFactoryProvider implements dke {
    private dvy<GenreRepository> repositoryProvider;

    public static HomeViewModel.Factory provideFactory(GenreRepository repository) {
        // The module result is passed to dki.a with the no-null message.
        HomeViewModel.Factory instance = (HomeViewModel.Factory) dki.a(HomeModule.provideViewModelFactory(repository), "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public final Object a() {
        return provideFactory((GenreRepository)this.repositoryProvider.a());
    }
}
