package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds JukeboxFingerprinting on an ItemFetcherImpl and a new TrackMapper. Each call to a()
 * creates fresh instances.
 */
public final class JukeboxFingerprintingProvider implements dke
{
    private final JukeboxPlayerFactoryModule module;
    private final dvy<AppComponents> appComponentsProvider;
    private final dvy<RequestRunner> requestRunnerProvider;
    private final dvy<Gateway> gatewayApiProvider;

    @Override
    public final Object a() {
        AppComponents appComponents = appComponentsProvider.a();
        RequestRunner requestRunner = requestRunnerProvider.a();
        Gateway gatewayApi = gatewayApiProvider.a();

        // The check messages name the dependencies by their older parameter names.
        Intrinsics.checkParameterIsNotNull(appComponents, "spongeController");
        Intrinsics.checkParameterIsNotNull(requestRunner, "spongeObservableProvider");
        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");

        // The fetcher receives its dependencies in the order components, runner, gateway, matching
        // its constructor.
        ItemFetcher itemFetcher = new ItemFetcherImpl(appComponents, requestRunner, gatewayApi);
        JukeboxFingerprinting jukeboxFingerprinting = new JukeboxFingerprinting(itemFetcher, new TrackMapper());

        return (JukeboxFingerprinting) dki.a(jukeboxFingerprinting, "Cannot return null from a non-@Nullable @Provides method");
    }

    public JukeboxFingerprintingProvider(JukeboxPlayerFactoryModule jukeboxPlayerFactoryModule, dvy<AppComponents> spongeControllerProvider, dvy<RequestRunner> spongeObservableProvider, dvy<Gateway> apiServiceProvider) {
        this.module = jukeboxPlayerFactoryModule;
        this.appComponentsProvider = spongeControllerProvider;
        this.requestRunnerProvider = spongeObservableProvider;
        this.gatewayApiProvider = apiServiceProvider;
    }
}
