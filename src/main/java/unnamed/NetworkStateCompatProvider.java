package unnamed;

/**
 * Needs both a ConnectivityMonitor and a NetworkMeasurer; the measurer is itself built from a
 * ConnectivityMonitor.
 */
public final class NetworkStateCompatProvider implements Provider4 {
    private final AppModule module;
    private final LazyProvider<ConnectivityMonitor> handlerProvider;
    private final LazyProvider<NetworkMeasurer> providerProvider;

    public NetworkStateCompatProvider(AppModule module, LazyProvider<ConnectivityMonitor> handlerProvider, LazyProvider<NetworkMeasurer> providerProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
        this.providerProvider = providerProvider;
    }

    @Override
    public final Object get() {
        ConnectivityMonitor connectivityHandler = handlerProvider.get();
        NetworkMeasurer networkStateProvider = providerProvider.get();

        Intrinsics.b(connectivityHandler, "connectivityHandler");
        Intrinsics.b(networkStateProvider, "networkStateProvider");

        // The third argument is fixed to false for every ConnectivityGate built here.
        ConnectivityGate networkStateProviderCompat = new ConnectivityGate(connectivityHandler, networkStateProvider, false);
        Preconditions.checkNotNull(networkStateProviderCompat, "Cannot return null from a non-@Nullable @Provides method");
        return networkStateProviderCompat;
    }
}
