/*
 * Builds a new ConnectivityMonitor around the injected Context on each get(), and throws if the
 * context provider yields null.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityHandlerProvider implements Provider {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ConnectivityHandlerProvider(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Each call creates a separate monitor. NetworkStateProviderProvider and
        // NetworkStateCompatProvider receive theirs through their own providers.
        ConnectivityMonitor connectivityHandler = new ConnectivityMonitor(context);
        Preconditions.checkNotNull(connectivityHandler, "Cannot return null from a non-@Nullable @Provides method");
        return connectivityHandler;
    }
}
