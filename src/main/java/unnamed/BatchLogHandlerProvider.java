package unnamed;

import android.content.Context;

/**
 * Each call to a() fetches every dependency anew and builds a new LogUploader.
 */
public final class BatchLogHandlerProvider implements dke
{
    private final JukeboxPlayerFactoryModule module;
    private final dvy<Context> contextProvider;
    private final dvy<Gateway> gatewayApiProvider;
    private final dvy<AuthController> authControllerProvider;
    private final dvy<AppComponents> spongeControllerProvider;
    private final dvy<RequestRunner> requestRunnerProvider;
    private final dvy<ConnectivityMonitor> connectivityMonitorProvider;
    private final dvy<Clock2> clockProvider;

    @Override
    public final Object a() {
        Context appContext = contextProvider.a();
        Gateway gatewayApi = gatewayApiProvider.a();
        AuthController authController = authControllerProvider.a();
        AppComponents spongeController = spongeControllerProvider.a();
        RequestRunner spongeObservableProvider = requestRunnerProvider.a();
        ConnectivityMonitor connectivityHandler = connectivityMonitorProvider.a();
        Clock2 serverTimeProvider = clockProvider.a();

        // All seven dependencies are checked before any object is built, so a missing one fails
        // before construction starts.
        dyd.b(appContext, "appContext");
        dyd.b(gatewayApi, "gatewayApi");
        dyd.b(authController, "authController");
        dyd.b(spongeController, "spongeController");
        dyd.b(spongeObservableProvider, "spongeObservableProvider");
        dyd.b(connectivityHandler, "connectivityHandler");
        dyd.b(serverTimeProvider, "serverTimeProvider");

        // Uploading is gated on a valid session, re-evaluated on each isEnabled call.
        dxu authValidityCheck = new AuthValidityCheck(authController);

        // Every string is handed to NoOpCallback, which discards it.
        ValueBridge valueBridge = new ValueBridge(
           gatewayApi,
           (Clock2) serverTimeProvider, connectivityHandler, spongeObservableProvider,
           (EventLogger.SamplingGate) new BooleanSupplierAdapter(authValidityCheck),
           spongeController.repository, (ValueBridge.StringSink) NoOpCallback.INSTANCE);

        // Log files are kept under the "LOG_APP_ID" name and sent through the value bridge.
        LogUploader batchLogHandler = new LogUploader(new LogFileStore(appContext, "LOG_APP_ID"), (LogTransport) valueBridge);

        // The provider contract forbids a null result, so the built instance passes this check
        // before being returned.
        return (LogUploader) dki.a(batchLogHandler, "Cannot return null from a non-@Nullable @Provides method");
    }

    public BatchLogHandlerProvider(JukeboxPlayerFactoryModule linkModule, dvy<Context> appContextProvider, dvy<Gateway> apiServiceProvider, dvy<AuthController> authControllerProvider, dvy<AppComponents> spongeControllerProvider, dvy<RequestRunner> spongeObservableProvider, dvy<ConnectivityMonitor> connectivityHandlerProvider, dvy<Clock2> serverTimeProvider) {
        module = linkModule;
        contextProvider = appContextProvider;
        gatewayApiProvider = apiServiceProvider;
        this.authControllerProvider = authControllerProvider;
        this.spongeControllerProvider = spongeControllerProvider;
        this.requestRunnerProvider = spongeObservableProvider;
        this.connectivityMonitorProvider = connectivityHandlerProvider;
        this.clockProvider = serverTimeProvider;
    }
}
