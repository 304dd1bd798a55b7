/*
 * Builds a LiveClient on each get() from the application context, a ConnectivityGate and a
 * brand-new cached thread pool. The thread pool is the only part this provider creates itself.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class NetworkExecutorProvider implements Provider {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ConnectivityGate> networkProvider;

    public NetworkExecutorProvider(AppModule module, Provider<Context> contextProvider, Provider<ConnectivityGate> networkProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        ConnectivityGate networkState = (ConnectivityGate) networkProvider.get();

        Intrinsics.checkParameterIsNotNull(context, "appContext");
        Intrinsics.checkParameterIsNotNull(networkState, "networkStateProviderCompat");

        // newCachedThreadPool creates threads on demand and ends them after 60 seconds idle. Every
        // LiveClient built here gets its own pool.
        LiveClient networkExecutor = new LiveClient(context, networkState, Executors.newCachedThreadPool());
        Preconditions.checkNotNull(networkExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return networkExecutor;
    }
}
