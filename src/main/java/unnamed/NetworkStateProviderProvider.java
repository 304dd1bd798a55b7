/*
 * Wraps the injected ConnectivityMonitor in a new NetworkMeasurer on each get(). The result feeds
 * NetworkStateCompatProvider.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class NetworkStateProviderProvider implements Provider {
    private final AppModule module;
    private final Provider<ConnectivityMonitor> handlerProvider;

    public NetworkStateProviderProvider(AppModule module, Provider<ConnectivityMonitor> handlerProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        // A null monitor from the provider fails the parameter check before NetworkMeasurer is
        // constructed.
        ConnectivityMonitor connectivityHandler = handlerProvider.get();
        Intrinsics.checkParameterIsNotNull(connectivityHandler, "connectivityHandler");
        NetworkMeasurer networkStateProvider = new NetworkMeasurer(connectivityHandler);
        Preconditions.checkNotNull(networkStateProvider, "Cannot return null from a non-@Nullable @Provides method");
        return networkStateProvider;
    }
}
