/*
 * Dagger factory that, on each get(), takes a ConnectivityMonitor and a SearchFragment from its
 * providers and returns the ErrorBrickFactory built by SearchStationsModule.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchStationsPresenterProvider implements Factory {
    private Provider<ConnectivityMonitor> connectivityHandlerProvider;
    private Provider<SearchFragment> searchStationsFragmentProvider;

    public SearchStationsPresenterProvider(Provider<ConnectivityMonitor> connectivityHandlerProvider, Provider<SearchFragment> searchStationsFragmentProvider) {
        this.connectivityHandlerProvider = connectivityHandlerProvider;
        this.searchStationsFragmentProvider = searchStationsFragmentProvider;
    }

    public static ErrorBrickFactory provideSearchStationsPresenter(ConnectivityMonitor connectivityHandler, SearchFragment searchStationsFragment) {
        // Rejects a null result from the module with the stated message; null arguments are
        // already rejected inside the module.
        return (ErrorBrickFactory) dagger.internal.Preconditions.checkNotNull(SearchStationsModule.createSearchStationsPresenter(connectivityHandler, searchStationsFragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // A new ErrorBrickFactory is built on every call; no instance is cached here.
        return provideSearchStationsPresenter(this.connectivityHandlerProvider.get(), this.searchStationsFragmentProvider.get());
    }
}
