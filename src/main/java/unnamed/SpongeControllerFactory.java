/*
 * Assembles the shared AppComponents, filling settingsStore, requestQueue, networkClient,
 * cacheService, repository and dataService in dependency order. The cache comes from
 * CacheOpenHelper with the user provider, clock, logger, an AutoCloser and an empty list.
 * dataService is a RequestManager2 built around the connectivity monitor. Each get call builds a
 * fresh set.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.collections.EmptyList;

public final class SpongeControllerFactory implements Factory {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Labeled> userProviderProvider;

    private final Provider<Clock2> serverTimeProviderProvider;

    private final Provider<NetworkClient> networkRequestRunnerProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<ConnectivityMonitor> connectivityHandlerProvider;

    @Override
    public final Object get() {

        Context context = (Context) this.contextProvider.get();

        Labeled userProvider = (Labeled) this.userProviderProvider.get();

        Clock2 serverTimeProvider = (Clock2) this.serverTimeProviderProvider.get();

        NetworkClient networkRequestRunner = (NetworkClient) this.networkRequestRunnerProvider.get();

        Logger logger = (Logger) this.loggerProvider.get();

        ConnectivityMonitor connectivityHandler = (ConnectivityMonitor) this.connectivityHandlerProvider.get();

        Intrinsics.checkParameterIsNotNull(context, "context");

        Intrinsics.checkParameterIsNotNull(userProvider, "userProvider");

        Intrinsics.checkParameterIsNotNull(serverTimeProvider, "serverTimeProvider");

        Intrinsics.checkParameterIsNotNull(networkRequestRunner, "networkRequestRunner");

        Intrinsics.checkParameterIsNotNull(logger, "logger");

        Intrinsics.checkParameterIsNotNull(connectivityHandler, "connectivityHandler");

        // Later steps read fields assigned earlier here (context, requestQueue, cacheService), so
        // the assignments must keep this order.
        AppComponents appComponents = new AppComponents(context);

        ObjectMapperProvider objectMapperSupplier = ObjectMapperProvider.INSTANCE;

        AutoCloser autoCloser = new AutoCloser(logger);

        List emptyList = (List) EmptyList.INSTANCE;

        appComponents.settingsStore = userProvider;

        appComponents.requestQueue = objectMapperSupplier;

        if (logger == null) {

            logger = new NoOpLogger();

        }

        // The field named networkClient receives the logger. The provided NetworkClient is used
        // only as the request manager's stickyCallbackHandler below.
        appComponents.networkClient = logger;

        // Built after requestQueue and before repository, which reads cacheService, all sharing
        // the one logger and AutoCloser.
        appComponents.cacheService =

                CacheOpenHelper.create(appComponents.context, userProvider, serverTimeProvider, logger, autoCloser, emptyList);

        RequestTrackerFactory requestTracker = new RequestTrackerFactory(logger);

        appComponents.repository = new ConverterFactory(appComponents.requestQueue, appComponents.cacheService, logger);

        // The builder's fields are set before build. ResultLoader takes the clock, Persister takes
        // the cache service, the NetworkClient becomes the sticky callback handler and the
        // RequestTrackerFactory becomes the transformer.
        RequestManager2.Builder builder = new RequestManager2.Builder(connectivityHandler);

        builder.cacheRequestRunner = new ResultLoader(serverTimeProvider, logger);

        builder.convertCacheRequestRunner = new Persister(appComponents.cacheService, logger);

        builder.stickyCallbackHandler = networkRequestRunner;

        builder.transformer = requestTracker;

        builder.logger = logger;

        // Assigned last. SpongeRepositoryFactory and TrackSearchRepository run their requests
        // through this service by way of RequestRunner.
        appComponents.dataService = builder.build();

        return (AppComponents) Preconditions.checkNotNull(appComponents, "Cannot return null from a non-@Nullable @Provides method");

    }

    public SpongeControllerFactory(AppModule module,

                                          Provider<Context> contextProvider,

                                          Provider<Labeled> userProviderProvider,

                                          Provider<Clock2> serverTimeProviderProvider,

                                          Provider<NetworkClient> networkRequestRunnerProvider,

                                          Provider<Logger> loggerProvider,

                                          Provider<ConnectivityMonitor> connectivityHandlerProvider) {

        this.module = module;

        this.contextProvider = contextProvider;

        this.userProviderProvider = userProviderProvider;

        this.serverTimeProviderProvider = serverTimeProviderProvider;

        this.networkRequestRunnerProvider = networkRequestRunnerProvider;

        this.loggerProvider = loggerProvider;

        this.connectivityHandlerProvider = connectivityHandlerProvider;

    }

}
