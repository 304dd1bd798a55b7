package unnamed;

import android.content.Context;

/**
 * Creates a fresh ConnectivityMonitor on each get(). NetworkStateProviderProvider and
 * NetworkStateCompatProvider both take this type as input.
 */
public final class ConnectivityHandlerProvider implements Provider4 {
    private final AppModule module;
    private final LazyProvider<Context> contextProvider;

    public ConnectivityHandlerProvider(AppModule appModule, LazyProvider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        Intrinsics.b(context, "context");
        ConnectivityMonitor connectivityHandler = new ConnectivityMonitor(context);
        Preconditions.checkNotNull(connectivityHandler, "Cannot return null from a non-@Nullable @Provides method");
        return connectivityHandler;
    }
}
