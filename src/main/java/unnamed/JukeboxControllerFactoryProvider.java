/*
 * Creates the JukeboxPlayerFactory for dependency injection. get() resolves the context, server
 * clock, event bus, fingerprinting, logger factory, live client, playback tracker and log uploader
 * from their providers. It then rejects any null by name and passes all eight values to the
 * factory constructor. Each call builds a new factory; whether the dependencies are shared between
 * calls depends on how their own providers are scoped.
 */
package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class JukeboxControllerFactoryProvider implements Factory
{
    private final JukeboxPlayerFactoryModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Clock2> clockProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<JukeboxFingerprinting> jukeboxFingerprintingProvider;
    private final Provider<LoggerFactory> loggerFactoryProvider;
    private final Provider<LiveClient> liveManagerProvider;
    /**
     * These field names follow the factory's parameter names rather than their types:
     * streamLogsHelperProvider yields a PlaybackTracker and batchLogHandlerProvider yields a
     * LogUploader.
     */
    private final Provider<PlaybackTracker> streamLogsHelperProvider;
    private final Provider<LogUploader> batchLogHandlerProvider;

    @Override
    public final Object get() {
        // All providers are resolved first, so a null from any of them is reported below under its
        // parameter name before the factory is constructed.
        Context context = contextProvider.get();
        Clock2 serverTimeProvider = clockProvider.get();
        EventBus eventBus = eventBusProvider.get();
        JukeboxFingerprinting jukeboxFingerprinting = jukeboxFingerprintingProvider.get();
        LoggerFactory loggerFactory = loggerFactoryProvider.get();
        LiveClient liveManager = liveManagerProvider.get();
        PlaybackTracker streamLogsHelper = streamLogsHelperProvider.get();
        LogUploader batchLogHandler = batchLogHandlerProvider.get();

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(serverTimeProvider, "serverTimeProvider");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        Intrinsics.checkParameterIsNotNull(jukeboxFingerprinting, "jukeboxFingerprinting");
        Intrinsics.checkParameterIsNotNull(loggerFactory, "loggerFactory");
        Intrinsics.checkParameterIsNotNull(liveManager, "liveManager");
        Intrinsics.checkParameterIsNotNull(streamLogsHelper, "streamLogsHelper");
        Intrinsics.checkParameterIsNotNull(batchLogHandler, "batchLogHandler");

        // The argument order must match the JukeboxPlayerFactory constructor; the context comes
        // first and the log uploader last.
        JukeboxPlayerFactory jukeboxControllerFactory = new JukeboxPlayerFactory(context, serverTimeProvider, eventBus, jukeboxFingerprinting, loggerFactory, liveManager, streamLogsHelper, batchLogHandler);

        // The message is Dagger's standard text for a @Provides method; a freshly constructed
        // object is never null, so this check cannot fail here.
        return (JukeboxPlayerFactory) dagger.internal.Preconditions.checkNotNull(jukeboxControllerFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The constructor only stores the providers; nothing is resolved until get() runs.
     */
    public JukeboxControllerFactoryProvider(JukeboxPlayerFactoryModule jukeboxPlayerFactoryModule, Provider<Context> contextProvider, Provider<Clock2> serverTimeProvider, Provider<EventBus> eventBusProvider, Provider<JukeboxFingerprinting> jukeboxFingerprintingProvider, Provider<LoggerFactory> loggerFactoryProvider, Provider<LiveClient> liveManagerProvider, Provider<PlaybackTracker> streamLogsHelperProvider, Provider<LogUploader> batchLogHandlerProvider) {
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
