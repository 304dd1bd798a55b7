package unnamed;

public final class StationsByGenreBricksFactory implements dke {
    private dvy<ConnectivityMonitor> connectivityHandlerProvider;
    private dvy<ExploreFragment> stationsByGenreFragmentProvider;


    public static ErrorBrickFactory provideBricks(ConnectivityMonitor connectivityHandler, ExploreFragment stationsByGenreFragment) {
        // The module result is passed to dki.a with the message for a non-null @Provides method.
        ErrorBrickFactory instance = (ErrorBrickFactory) dki.a(StationsByGenreModule.provideStationsByGenreBricks(connectivityHandler, stationsByGenreFragment), "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public final Object a() {
        // Both providers are read again on every call.
        return provideBricks((ConnectivityMonitor)this.connectivityHandlerProvider.a(), (ExploreFragment)this.stationsByGenreFragmentProvider.a());
    }
}
