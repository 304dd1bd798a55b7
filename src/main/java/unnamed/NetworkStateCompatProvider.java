/*
 * Combines a ConnectivityMonitor and a NetworkMeasurer into a new ConnectivityGate on each get().
 * The gate is what NetworkExecutorProvider receives.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class NetworkStateCompatProvider implements Provider {
    private final AppModule module;
    private final Provider<ConnectivityMonitor> handlerProvider;
    private final Provider<NetworkMeasurer> providerProvider;

    public NetworkStateCompatProvider(AppModule module, Provider<ConnectivityMonitor> handlerProvider, Provider<NetworkMeasurer> providerProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
        this.providerProvider = providerProvider;
    }

    @Override
    public final Object get() {
        // NetworkMeasurer is itself built around a ConnectivityMonitor, so whether both arguments
        // share one monitor depends on how the monitor provider is scoped.
        ConnectivityMonitor connectivityHandler = handlerProvider.get();
        NetworkMeasurer networkStateProvider = providerProvider.get();

        Intrinsics.checkParameterIsNotNull(connectivityHandler, "connectivityHandler");
        Intrinsics.checkParameterIsNotNull(networkStateProvider, "networkStateProvider");

        // A fixed false is passed as the third argument for every gate built here.
        ConnectivityGate networkStateProviderCompat = new ConnectivityGate(connectivityHandler, networkStateProvider, false);
        Preconditions.checkNotNull(networkStateProviderCompat, "Cannot return null from a non-@Nullable @Provides method");
        return networkStateProviderCompat;
    }
}
