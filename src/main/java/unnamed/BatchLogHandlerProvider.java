/*
 * Builds the LogUploader for dependency injection. get() resolves one value from each provider,
 * rejects nulls by name, and wires a ValueBridge transport into an uploader backed by a
 * LogFileStore named "LOG_APP_ID". The bridge's sampling gate is the live login check from
 * AuthValidityCheck, so sending follows the session state at call time rather than at build time.
 * Each get() call builds a new uploader, bridge and file store.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;

public final class BatchLogHandlerProvider implements Factory
{
    private final JukeboxPlayerFactoryModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Gateway> gatewayApiProvider;
    private final Provider<AuthController> authControllerProvider;
    private final Provider<AppComponents> spongeControllerProvider;
    private final Provider<RequestRunner> requestRunnerProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<Clock2> clockProvider;

    @Override
    public final Object get() {
        // Every provider is resolved before any check runs, so an exception thrown by a provider
        // surfaces before the named null checks below.
        Context appContext = contextProvider.get();
        Gateway gatewayApi = gatewayApiProvider.get();
        AuthController authController = authControllerProvider.get();
        AppComponents spongeController = spongeControllerProvider.get();
        RequestRunner spongeObservableProvider = requestRunnerProvider.get();
        ConnectivityMonitor connectivityHandler = connectivityMonitorProvider.get();
        Clock2 serverTimeProvider = clockProvider.get();

        // Each check throws with the quoted name when its value is null, so a missing binding
        // fails here instead of deep inside a constructor.
        Intrinsics.checkParameterIsNotNull(appContext, "appContext");
        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");
        Intrinsics.checkParameterIsNotNull(authController, "authController");
        Intrinsics.checkParameterIsNotNull(spongeController, "spongeController");
        Intrinsics.checkParameterIsNotNull(spongeObservableProvider, "spongeObservableProvider");
        Intrinsics.checkParameterIsNotNull(connectivityHandler, "connectivityHandler");
        Intrinsics.checkParameterIsNotNull(serverTimeProvider, "serverTimeProvider");

        // The lambda holds the controller, not a session snapshot, so later logins and logouts
        // change the gate's answer without rebuilding anything.
        Function0 authValidityCheck = new AuthValidityCheck(authController);

        // Apart from the gate, the repository is taken from AppComponents and the string sink is
        // the shared NoOpCallback, which discards every string and throws only on null.
        ValueBridge valueBridge = new ValueBridge(
           gatewayApi,
           (Clock2) serverTimeProvider, connectivityHandler, spongeObservableProvider,
           (EventLogger.SamplingGate) new BooleanSupplierAdapter(authValidityCheck),
           spongeController.repository, (ValueBridge.StringSink) NoOpCallback.INSTANCE);

        // The ValueBridge is cast to LogTransport, so the uploader sends through the same bridge
        // whose gate, clock and connectivity monitor were wired above.
        LogUploader batchLogHandler = new LogUploader(new LogFileStore(appContext, "LOG_APP_ID"), (LogTransport) valueBridge);

        // The message is Dagger's standard text for a @Provides method; a freshly constructed
        // object is never null, so this check cannot fail here.
        return (LogUploader) dagger.internal.Preconditions.checkNotNull(batchLogHandler, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Nothing is resolved in the constructor; providers are only asked for values when get() runs.
     */
    public BatchLogHandlerProvider(JukeboxPlayerFactoryModule linkModule, Provider<Context> appContextProvider, Provider<Gateway> apiServiceProvider, Provider<AuthController> authControllerProvider, Provider<AppComponents> spongeControllerProvider, Provider<RequestRunner> spongeObservableProvider, Provider<ConnectivityMonitor> connectivityHandlerProvider, Provider<Clock2> serverTimeProvider) {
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
