/*
 * Dagger factory that builds a NetworkClient from the Logger and a Supplier over the OkHttpClient
 * provider. The provider is wrapped by DoubleCheck.lazy and then by HttpClientProvider, so the
 * client is created on first use.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class NetworkRequestRunnerFactory implements Factory {

    private final AppModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Logger> loggerProvider;

    @Override
    public final Object get() {

        // DoubleCheck.lazy caches its first value, so every later Supplier read through this
        // NetworkClient gets that same client.
        Lazy okHttpClient = DoubleCheck.lazy(this.okHttpClientProvider);

        Logger logger = (Logger) this.loggerProvider.get();

        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");

        Intrinsics.checkParameterIsNotNull(logger, "logger");

        return (NetworkClient) Preconditions.checkNotNull(new NetworkClient((Supplier) (new HttpClientProvider<>(okHttpClient)), logger),

                        "Cannot return null from a non-@Nullable @Provides method");

    }

    public NetworkRequestRunnerFactory(AppModule module,

                                           Provider<OkHttpClient> okHttpClientProvider,

                                           Provider<Logger> loggerProvider) {

        this.module = module;

        this.okHttpClientProvider = okHttpClientProvider;

        this.loggerProvider = loggerProvider;

    }

}
