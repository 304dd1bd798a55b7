package unnamed;

import android.content.Context;

import java.util.concurrent.Executors;

public final class NetworkExecutorProvider implements Provider4 {
    private final AppModule module;
    private final LazyProvider<Context> contextProvider;
    private final LazyProvider<ConnectivityGate> networkProvider;

    public NetworkExecutorProvider(AppModule module, LazyProvider<Context> contextProvider, LazyProvider<ConnectivityGate> networkProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public final Object get() {
        // Both dependencies are resolved before either is checked.
        Context context = (Context) contextProvider.get();
        ConnectivityGate networkState = (ConnectivityGate) networkProvider.get();

        Intrinsics.b(context, "appContext");
        Intrinsics.b(networkState, "networkStateProviderCompat");

        // Each get() gives the LiveClient its own new cached thread pool. That pool creates
        // threads on demand and reuses idle ones for up to 60 seconds.
        LiveClient networkExecutor = new LiveClient(context, networkState, Executors.newCachedThreadPool());
        Preconditions.checkNotNull(networkExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return networkExecutor;
    }
}
