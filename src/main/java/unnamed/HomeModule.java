package unnamed;

public final class HomeModule {
    /**
     * The fragment is passed as the IntCallback that receives error actions.
     */
    public static final ErrorBrickFactory provideHomeBricks(ConnectivityMonitor connectivityHandler, HomeFragment homeFragment) {
        dyd.b(connectivityHandler, "connectivityHandler");
        dyd.b(homeFragment, "homeFragment");
        return new ErrorBrickFactory(connectivityHandler, (IntCallback)homeFragment);
    }

    /**
     * Returns a new factory on every call.
     */
    public static final HomeViewModel.Factory provideViewModelFactory(GenreRepository repository) {
        dyd.b(repository, "repository");
        return new HomeViewModel.Factory(repository);
    }
}
