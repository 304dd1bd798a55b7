/*
 * Dagger factory that builds the ErrorBrickFactory used by HomeFragment. get pulls a
 * ConnectivityMonitor and a HomeFragment from its providers and hands them to
 * HomeModule.provideHomeBricks through the static provideBricks, which callers can also use
 * directly.
 */
package unnamed;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeBricksFactory implements Factory {
    private Provider<ConnectivityMonitor> connectivityHandlerProvider;
    private Provider<HomeFragment> homeFragmentProvider;

    public HomeBricksFactory() {
    }

    public HomeBricksFactory(Provider<ConnectivityMonitor> connectivityHandlerProvider, Provider<HomeFragment> homeFragmentProvider) {
        this.connectivityHandlerProvider = connectivityHandlerProvider;
        this.homeFragmentProvider = homeFragmentProvider;
    }

    public static ErrorBrickFactory provideBricks(ConnectivityMonitor connectivityHandler, HomeFragment homeFragment) {
        // The module result is passed to Preconditions.checkNotNull with the message for a non-null
        // @Provides method.
        ErrorBrickFactory instance = (ErrorBrickFactory) dagger.internal.Preconditions.checkNotNull(HomeModule.provideHomeBricks(connectivityHandler, homeFragment), "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public final Object get() {
        // Both providers are asked on every call, so each get builds a new ErrorBrickFactory
        // around whatever fragment the provider returns then.
        return provideBricks((ConnectivityMonitor)this.connectivityHandlerProvider.get(), (HomeFragment)this.homeFragmentProvider.get());
    }
}
