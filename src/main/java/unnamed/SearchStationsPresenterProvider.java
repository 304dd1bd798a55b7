package unnamed;

public final class SearchStationsPresenterProvider implements dke {
    private dvy<ConnectivityMonitor> connectivityHandlerProvider;
    private dvy<SearchFragment> searchStationsFragmentProvider;

    /**
     * Fails with the given message if the module returns null.
     */
    public static ErrorBrickFactory provideSearchStationsPresenter(ConnectivityMonitor connectivityHandler, SearchFragment searchStationsFragment) {
        return (ErrorBrickFactory) dki.a(SearchStationsModule.createSearchStationsPresenter(connectivityHandler, searchStationsFragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object a() {
        // Fresh instances are fetched from both providers on every call.
        return provideSearchStationsPresenter(this.connectivityHandlerProvider.a(), this.searchStationsFragmentProvider.a());
    }
}
