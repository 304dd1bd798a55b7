/*
 * Builds a JukeboxFingerprinting from an ItemFetcherImpl and a fresh TrackMapper. get() resolves
 * the AppComponents, RequestRunner and Gateway providers, rejects nulls, and passes all three into
 * the fetcher. Each call yields a new fetcher, mapper and fingerprinting object.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class JukeboxFingerprintingProvider implements Factory
{
    private final JukeboxPlayerFactoryModule module;
    private final Provider<AppComponents> appComponentsProvider;
    private final Provider<RequestRunner> requestRunnerProvider;
    private final Provider<Gateway> gatewayApiProvider;

    @Override
    public final Object get() {
        AppComponents appComponents = appComponentsProvider.get();
        RequestRunner requestRunner = requestRunnerProvider.get();
        Gateway gatewayApi = gatewayApiProvider.get();

        // The check labels are "spongeController" and "spongeObservableProvider", so a null
        // AppComponents or RequestRunner is reported under those names.
        Intrinsics.checkParameterIsNotNull(appComponents, "spongeController");
        Intrinsics.checkParameterIsNotNull(requestRunner, "spongeObservableProvider");
        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");

        ItemFetcher itemFetcher = new ItemFetcherImpl(appComponents, requestRunner, gatewayApi);
        JukeboxFingerprinting jukeboxFingerprinting = new JukeboxFingerprinting(itemFetcher, new TrackMapper());

        return (JukeboxFingerprinting) dagger.internal.Preconditions.checkNotNull(jukeboxFingerprinting, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Nothing is resolved in the constructor; providers are only asked for values in get().
     */
    public JukeboxFingerprintingProvider(JukeboxPlayerFactoryModule jukeboxPlayerFactoryModule, Provider<AppComponents> spongeControllerProvider, Provider<RequestRunner> spongeObservableProvider, Provider<Gateway> apiServiceProvider) {
        this.module = jukeboxPlayerFactoryModule;
        this.appComponentsProvider = spongeControllerProvider;
        this.requestRunnerProvider = spongeObservableProvider;
        this.gatewayApiProvider = apiServiceProvider;
    }
}
