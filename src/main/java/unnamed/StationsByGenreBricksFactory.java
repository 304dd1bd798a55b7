/*
 * Dagger factory that builds the ErrorBrickFactory for ExploreFragment. get takes a
 * ConnectivityMonitor and the fragment from its providers and passes them to
 * StationsByGenreModule.provideStationsByGenreBricks through the static provideBricks, which can
 * also be called directly.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class StationsByGenreBricksFactory implements Factory {
    private Provider<ConnectivityMonitor> connectivityHandlerProvider;
    /**
     * Supplies the fragment that the module hands to ErrorBrickFactory as its IntCallback.
     */
    private Provider<ExploreFragment> stationsByGenreFragmentProvider;

    public StationsByGenreBricksFactory(Provider<ConnectivityMonitor> connectivityHandlerProvider, Provider<ExploreFragment> stationsByGenreFragmentProvider) {
        this.connectivityHandlerProvider = connectivityHandlerProvider;
        this.stationsByGenreFragmentProvider = stationsByGenreFragmentProvider;
    }


    public static ErrorBrickFactory provideBricks(ConnectivityMonitor connectivityHandler, ExploreFragment stationsByGenreFragment) {
        // The module result is passed to Preconditions.checkNotNull with the message for a non-null
        // @Provides method.
        ErrorBrickFactory instance = (ErrorBrickFactory) dagger.internal.Preconditions.checkNotNull(StationsByGenreModule.provideStationsByGenreBricks(connectivityHandler, stationsByGenreFragment), "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public final Object get() {
        // Both providers are read on every call, so each get builds a new ErrorBrickFactory.
        return provideBricks((ConnectivityMonitor)this.connectivityHandlerProvider.get(), (ExploreFragment)this.stationsByGenreFragmentProvider.get());
    }
}
