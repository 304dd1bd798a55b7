package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a JukeboxPlayerFactory from eight injected dependencies. Each call to a() fetches them
 * again and creates a new factory.
 */
public final class JukeboxControllerFactoryProvider implements dke
{
    private final JukeboxPlayerFactoryModule module;
    private final dvy<Context> contextProvider;
    private final dvy<Clock2> clockProvider;
    private final dvy<EventBus> eventBusProvider;
    private final dvy<JukeboxFingerprinting> jukeboxFingerprintingProvider;
    private final dvy<LoggerFactory> loggerFactoryProvider;
    private final dvy<LiveClient> liveManagerProvider;
    private final dvy<PlaybackTracker> streamLogsHelperProvider;
    private final dvy<LogUploader> batchLogHandlerProvider;

    /**
     * Every dependency is fetched before any check, so a provider that fails aborts the build
     * before any null check runs.
     */
    @Override
    public final Object a() {
        Context context = contextProvider.a();
        Clock2 serverTimeProvider = clockProvider.a();
        EventBus eventBus = eventBusProvider.a();
        JukeboxFingerprinting jukeboxFingerprinting = jukeboxFingerprintingProvider.a();
        LoggerFactory loggerFactory = loggerFactoryProvider.a();
        LiveClient liveManager = liveManagerProvider.a();
        PlaybackTracker streamLogsHelper = streamLogsHelperProvider.a();
        LogUploader batchLogHandler = batchLogHandlerProvider.a();

        // Null checks use the parameter names of the factory, which differ from some field names
        // here.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(serverTimeProvider, "serverTimeProvider");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        Intrinsics.checkParameterIsNotNull(jukeboxFingerprinting, "jukeboxFingerprinting");
        Intrinsics.checkParameterIsNotNull(loggerFactory, "loggerFactory");
        Intrinsics.checkParameterIsNotNull(liveManager, "liveManager");
        Intrinsics.checkParameterIsNotNull(streamLogsHelper, "streamLogsHelper");
        Intrinsics.checkParameterIsNotNull(batchLogHandler, "batchLogHandler");

        // Argument order must match the JukeboxPlayerFactory constructor; several parameters share
        // no type, so a swap fails to compile, but keep the order anyway.
        JukeboxPlayerFactory jukeboxControllerFactory = new JukeboxPlayerFactory(context, serverTimeProvider, eventBus, jukeboxFingerprinting, loggerFactory, liveManager, streamLogsHelper, batchLogHandler);

        // The provider contract forbids a null result, so the instance passes this check before
        // being returned.
        return (JukeboxPlayerFactory) dki.a(jukeboxControllerFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    public JukeboxControllerFactoryProvider(JukeboxPlayerFactoryModule jukeboxPlayerFactoryModule, dvy<Context> contextProvider, dvy<Clock2> serverTimeProvider, dvy<EventBus> eventBusProvider, dvy<JukeboxFingerprinting> jukeboxFingerprintingProvider, dvy<LoggerFactory> loggerFactoryProvider, dvy<LiveClient> liveManagerProvider, dvy<PlaybackTracker> streamLogsHelperProvider, dvy<LogUploader> batchLogHandlerProvider) {
        module = jukeboxPlayerFactoryModule;
        this.contextProvider = contextProvider;
        this.clockProvider = serverTimeProvider;
        this.eventBusProvider = eventBusProvider;
        this.jukeboxFingerprintingProvider = jukeboxFingerprintingProvider;
        this.loggerFactoryProvider = loggerFactoryProvider;
        this.liveManagerProvider = liveManagerProvider;
        this.streamLogsHelperProvider = streamLogsHelperProvider;
        this.batchLogHandlerProvider = batchLogHandlerProvider;
    }
}
