/*
 * Assembles the request pipeline. A Builder fills in default executors, logger, tracker factory,
 * network status and network client, and hands them to a RequestDispatcher that the manager keeps
 * as requestQueue. observe wraps a request in a RequestObservable stream that subscribes on
 * cacheScheduler and observes on convertScheduler. That stream emits the converted body or throws
 * the request's exceptions. RequestSubscribe later reads requestQueue and logger from the manager,
 * so the constructor sets both before any request can be observed.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

/**
 * Executor of the overall lib.
 * <p/>
 * Builds all executor services/classes involved in request execution, and serves as your entry
 * point
 */
public final class RequestManager2 {

    /**
     * The logger
     */
    Logger logger;

    /**
     * The request dispatcher, handling all requests
     */
    RequestDispatcher requestQueue;

    /**
     * Scheduler on which subscriptions run
     */
    final Scheduler cacheScheduler;

    /**
     * Scheduler on which results are observed
     */
    final Scheduler convertScheduler;

    /**
     * Creates an executor with the given services
     */
    private RequestManager2(final Logger logger,
            final ExecutorService cancelClient,
            final ExecutorService cacheEvictToServiceExecutorService,
            final ExecutorService executorService,
            final ExecutorService convertInThreadCacheRequestRunnerExecutorService,
            final ExecutorService dispatchToUIExecutorService,
            final ExecutorService dispatchedToNetworkExecutorService,
            final CacheReader cacheRequestRunner,
            final NetworkClient stickyCallbackHandler,
            final Converter convertCacheRequestRunner,
            final NetworkStatus deliveryRunner,
            final RequestStateFactory transformer) {
        // Executors reach the dispatcher by position, in the order build passes them: cache,
        // convert-in-DB, convert, network, sticky callback, then transformer.
        requestQueue = new RequestDispatcher(cancelClient, cacheEvictToServiceExecutorService,
                executorService, convertInThreadCacheRequestRunnerExecutorService,
                dispatchToUIExecutorService, dispatchedToNetworkExecutorService,
                cacheRequestRunner, stickyCallbackHandler,
                convertCacheRequestRunner, deliveryRunner,
                transformer, logger);
        this.logger = logger;
        // Each manager creates its own unbounded cached pool for subscriptions. ThreadSwitchMapper
        // runs every subscribe call on it, and RequestSubscribe calls MainThreadCheck before doing
        // anything.
        cacheScheduler = Schedulers.from(
                Executors.newCachedThreadPool(new NamedThreadFactory("RxSubscribe")));
        // Trace: build passes transformerExecutor in this position. That executor is a single
        // thread named SpongeTransformer, so observed results are delivered on that one thread,
        // one at a time.
        convertScheduler = Schedulers.from(dispatchedToNetworkExecutorService);

    }

    /**
     * Builder for the request manager
     */
    public static final class Builder {

        /**
         * The connectivity monitor
         */
        private ConnectivityMonitor context;

        /**
         * The cache executor
         */
        private ExecutorService cacheExecutor;

        /**
         * Executor for the convert-in-DB stage; build defaults it to a single thread.
         */
        private ExecutorService convertInDbExecutor;

        /**
         * The convert executor
         */
        private ExecutorService convertExecutor;

        /**
         * Network-related executor
         */
        private ExecutorService networkExecutor;

        /**
         * The sticky callback executor
         */
        private ExecutorService stickyCallbackExecutor;

        /**
         * The transformer executor
         */
        private ExecutorService transformerExecutor;

        /**
         * The supplier providing the http client
         */
        private Supplier<OkHttpClient> databaseLoader;

        /**
         * The network client
         */
        public NetworkClient stickyCallbackHandler;

        /**
         * The network status
         */
        private NetworkStatus deliveryRunner;

        /**
         * The cache reader
         */
        public CacheReader cacheRequestRunner;

        /**
         * The converter
         */
        public Converter convertCacheRequestRunner;

        /**
         * The logger
         */
        public Logger logger;

        /**
         * Factory for request state tracking; build defaults it to a RequestTrackerFactory that
         * uses the builder's logger.
         */
        public RequestStateFactory transformer;

        /**
         * Creates a builder with the given connectivity monitor
         *
         * @param context the connectivity monitor
         */
        public Builder(final ConnectivityMonitor context) {
            this.context = context;
        }

        /**
         * Builds the request manager
         *
         * @return the request manager
         */
        public final RequestManager2 build() {

            // The logger default is set first because the default transformer and the default
            // NetworkClient both take it. Setting it later would hand them a null logger.
            if (this.logger == null) {
                this.logger = new NoOpLogger();
            }
            if (this.transformer == null) {
                this.transformer = new RequestTrackerFactory(logger);
            }
            // Default cache pool: two threads, and core threads are not allowed to time out, so
            // the 30-second keep-alive does not shrink it.
            if (this.cacheExecutor == null) {
                final PriorityThreadPoolExecutor cacheExecutor =
                        PriorityThreadPoolExecutor.create(2, 2, 30L, TimeUnit.SECONDS,
                                "SpongeCache"
                        );
                cacheExecutor.allowCoreThreadTimeOut(false);
                this.cacheExecutor = cacheExecutor;
            }

            // A single thread that may time out after 30 idle seconds, because core time-out is
            // allowed here.
            if (this.convertInDbExecutor == null) {
                final PriorityThreadPoolExecutor convertInDbExecutor =
                        PriorityThreadPoolExecutor.create(1, 1, 30L, TimeUnit.SECONDS,
                                "SpongeConvert_inDB"
                        );
                convertInDbExecutor.allowCoreThreadTimeOut(true);
                this.convertInDbExecutor = convertInDbExecutor;
            }

            // Same shape as the cache pool: two threads with no core time-out.
            if (this.convertExecutor == null) {
                final PriorityThreadPoolExecutor convertExecutor =
                        PriorityThreadPoolExecutor.create(2, 2, 30L, TimeUnit.SECONDS,
                                "SpongeConvert"
                        );
                convertExecutor.allowCoreThreadTimeOut(false);
                this.convertExecutor = convertExecutor;
            }

            // Three network threads that are allowed to time out when idle.
            if (this.networkExecutor == null) {
                final PriorityThreadPoolExecutor networkExecutor =
                        PriorityThreadPoolExecutor.create(3, 3, 30L, TimeUnit.SECONDS,
                                "SpongeNetwork"
                        );
                networkExecutor.allowCoreThreadTimeOut(true);
                this.networkExecutor = networkExecutor;
            }

            // One thread for sticky callbacks, also allowed to time out.
            if (this.stickyCallbackExecutor == null) {
                final PriorityThreadPoolExecutor stickyCallbackExecutor =
                        PriorityThreadPoolExecutor.create(1, 1, 30L, TimeUnit.SECONDS,
                                "SpongeStickyCallback"
                        );
                stickyCallbackExecutor.allowCoreThreadTimeOut(true);
                this.stickyCallbackExecutor = stickyCallbackExecutor;
            }

            // A single-thread executor with no time-out; this is the executor behind
            // convertScheduler.
            if (transformerExecutor == null) {
                transformerExecutor = Executors.newSingleThreadExecutor(
                        new NamedThreadFactory("SpongeTransformer"));
            }

            // Network status is derived from the connectivity monitor given to the Builder
            // constructor.
            if (this.deliveryRunner == null) {
                this.deliveryRunner = new NetworkStatus(this.context);
            }

            // The http client supplier is consulted only when no NetworkClient was given; a
            // provided NetworkClient leaves databaseLoader unused.
            if (this.stickyCallbackHandler == null) {
                if (this.databaseLoader == null) {
                    // The default client is a new OkHttpClient wrapped in an InstanceSupplier.
                    final OkHttpClient httpClient1 = new OkHttpClient();
                    this.databaseLoader = new InstanceSupplier(httpClient1);
                }

                this.stickyCallbackHandler = new NetworkClient(this.databaseLoader, this.logger);
            }

            // cacheRequestRunner and convertCacheRequestRunner have no default. They are checked
            // only after every default above, including the thread pools, has been created.
            Preconditions.checkNotNull(this.cacheRequestRunner,
                    "You must provide a cacheRequestRunner");
            Preconditions.checkNotNull(this.convertCacheRequestRunner,
                    "You must provide a convertCacheRequestRunner");
            return new RequestManager2(
                    this.logger,
                    this.cacheExecutor,
                    this.convertInDbExecutor,
                    this.convertExecutor,
                    this.networkExecutor,
                    this.stickyCallbackExecutor,
                    this.transformerExecutor,
                    this.cacheRequestRunner,
                    this.stickyCallbackHandler,
                    this.convertCacheRequestRunner,
                    this.deliveryRunner,
                    this.transformer
            );
        }
    }

    /**
     * Executes a request and returns a stream of its converted body
     *
     * @param request the request to execute
     */
    public final <T> Observable<T> observe(
            final Request2<T> request) {
        // Each call makes a new RequestObservable. The returned Observable can be subscribed only
        // once, because RequestSubscribe reports a second subscription as an error.
        return RequestObservable.create(this)
                .observe(request);
    }
}
