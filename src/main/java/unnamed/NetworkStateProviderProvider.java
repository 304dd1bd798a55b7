package unnamed;

public final class NetworkStateProviderProvider implements Provider4 {
    private final AppModule module;
    private final LazyProvider<ConnectivityMonitor> handlerProvider;

    public NetworkStateProviderProvider(AppModule module, LazyProvider<ConnectivityMonitor> handlerProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        ConnectivityMonitor connectivityHandler = handlerProvider.get();
        Intrinsics.b(connectivityHandler, "connectivityHandler");
        // Wraps the monitor in a NetworkMeasurer, which NetworkStateCompatProvider consumes
        // alongside its own monitor.
        NetworkMeasurer networkStateProvider = new NetworkMeasurer(connectivityHandler);
        Preconditions.checkNotNull(networkStateProvider, "Cannot return null from a non-@Nullable @Provides method");
        return networkStateProvider;
    }
}
