package unnamed;

public final class HomeBricksFactory implements dke {
    private dvy<ConnectivityMonitor> connectivityHandlerProvider;
    private dvy<HomeFragment> homeFragmentProvider;

    public static ErrorBrickFactory provideBricks(ConnectivityMonitor connectivityHandler, HomeFragment homeFragment) {
        // The module result is passed to dki.a with the message for a non-null @Provides method.
        ErrorBrickFactory instance = (ErrorBrickFactory) dki.a(HomeModule.provideHomeBricks(connectivityHandler, homeFragment), "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public final Object a() {
        // Both providers are read again on every call.
        return provideBricks((ConnectivityMonitor)this.connectivityHandlerProvider.a(), (HomeFragment)this.homeFragmentProvider.a());
    }
}
