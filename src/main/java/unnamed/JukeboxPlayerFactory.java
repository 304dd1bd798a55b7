/*
 * Assembles a JukeboxPlayer2 together with its collaborators. The constructor keeps the app-wide
 * pieces and rejects null arguments through Kotlin Intrinsics checks. Each createPlayer call
 * builds fresh per-player objects: connectivity monitor and gate, event poster, looper thread,
 * queue provider, service binder and client, state tracker and player wrapper. It hands them,
 * along with the stored pieces, to the player's constructor. Because jukeboxFingerprinting is
 * stored once, every player from one factory shares the same fingerprinting instance and its
 * state.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class JukeboxPlayerFactory {
    private final Context context;
    private final Clock2 serverTimeProvider;
    private final EventBus eventBus;
    private final JukeboxFingerprinting jukeboxFingerprinting;
    private final LoggerFactory loggerFactory;
    private final LiveClient liveManager;
    private final PlaybackTracker streamLogsHelper;
    private final LogUploader batchLogHandler;

    public JukeboxPlayerFactory(Context context, Clock2 serverTimeProvider, EventBus eventBus, JukeboxFingerprinting jukeboxFingerprinting,
                                LoggerFactory  loggerFactory, LiveClient liveManager,
                                PlaybackTracker streamLogsHelper, LogUploader batchLogHandler) {
        super();
        // Each check throws with the parameter's name on null, so a missing dependency fails here
        // instead of later inside the player.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(serverTimeProvider, "serverTimeProvider");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        Intrinsics.checkParameterIsNotNull(jukeboxFingerprinting, "jukeboxFingerprinting");
        Intrinsics.checkParameterIsNotNull(loggerFactory, "loggerFactory");
        Intrinsics.checkParameterIsNotNull(liveManager, "liveManager");
        Intrinsics.checkParameterIsNotNull(streamLogsHelper, "streamLogsHelper");
        Intrinsics.checkParameterIsNotNull(batchLogHandler, "batchLogHandler");
        this.context = context;
        this.serverTimeProvider = serverTimeProvider;
        this.eventBus = eventBus;
        this.jukeboxFingerprinting = jukeboxFingerprinting;
        this.loggerFactory = loggerFactory;
        this.liveManager = liveManager;
        this.streamLogsHelper = streamLogsHelper;
        this.batchLogHandler = batchLogHandler;
    }

    public final Player createPlayer(LockingPlayerProxy playerControllerWrapper) {
        // The proxy is not stored here; only the player receives it, and it clears the proxy's
        // delegate when the service disconnects.
        Intrinsics.checkParameterIsNotNull(playerControllerWrapper, "playerControllerWrapper");
        ConnectivityMonitor connectivityHelper = new ConnectivityMonitor(context);
        // The monitor passed to the gate and its measurer is the same one the player gets, so
        // connectivity is read from a single source.
        ConnectivityGate playerWrapperFactory = new ConnectivityGate(connectivityHelper, new NetworkMeasurer(connectivityHelper), true);
        PlayerEventPoster controller = new PlayerEventPoster(eventBus);
        LooperThread looper = new LooperThread("threadXXX");
        PlayerConfig playerConfig = new PlayerConfig();
        AudioQueueProvider queueProvider = new AudioQueueProvider(context.getContentResolver(), new AudioQueueUris(context));
        TrackListLoaderFactory playerHelperFactory = new TrackListLoaderFactory(
                new AutoCloser(loggerFactory.createLogger(2L)));
        DefaultPlayerFactory delegateFactory = new DefaultPlayerFactory();
        // The binder implementation is chosen from the running SDK level.
        RemoteServiceClient.ServiceBinder serviceBinder = new ServiceBinderFactory(context, new JukeboxIntents()).
                createServiceBinder(Build.VERSION.SDK_INT);
        // Throws if the factory returned null, so the service client never gets a null binder.
        Intrinsics.checkExpressionValueIsNotNull(serviceBinder, "ServiceBinderFactory(con\u2026te(Build.VERSION.SDK_INT)");
        RemoteServiceClient serviceConnector = new RemoteServiceClient(context, new DefaultServiceConnector(), serviceBinder);
        // The state tracker gets its own poster, built on the same EventBus as controller.
        PlaybackStateTracker mediaOutput = new PlaybackStateTracker(new PlayerEventPoster(eventBus));
        // Gets a separate PlayerConfig from the one passed to the base player.
        PlayerWrapper playbackHelper = new PlayerWrapper(context, new PlayerConfig());
        return new JukeboxPlayer2(serverTimeProvider, connectivityHelper, playerWrapperFactory, controller, looper,
                playerConfig, queueProvider, playerHelperFactory, delegateFactory, jukeboxFingerprinting,
                serviceConnector, context, mediaOutput, playbackHelper, liveManager, playerControllerWrapper,
                streamLogsHelper, batchLogHandler);
    }
}
