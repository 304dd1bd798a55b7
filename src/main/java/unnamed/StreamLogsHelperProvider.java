/*
 * Builds the PlaybackTracker that records playback logs for the uploader. get() resolves the
 * context, server clock, connectivity monitor, auth controller, event bus and log uploader. It
 * then assembles the tracker's collaborators: network stats, a main-thread Handler, a user id
 * source, a device label, preference-backed session storage, device info, an empty device list, a
 * track filter that rejects everything and a listener that ignores tracks. The source tag is set
 * after construction, and each call builds a new tracker.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StreamLogsHelperProvider implements Factory
{
    private final JukeboxPlayerFactoryModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Clock2> clockProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<AuthController> authControllerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<LogUploader> batchLogHandlerProvider;

    @Override
    public final Object get() {
        Context appContext = contextProvider.get();
        Clock2 serverTimeProvider = clockProvider.get();
        ConnectivityMonitor connectivityHandler = connectivityMonitorProvider.get();
        AuthController authController = authControllerProvider.get();
        EventBus eventBus = eventBusProvider.get();
        LogUploader batchLogHandler = batchLogHandlerProvider.get();

        Intrinsics.checkParameterIsNotNull(appContext, "appContext");
        Intrinsics.checkParameterIsNotNull(serverTimeProvider, "serverTimeProvider");
        Intrinsics.checkParameterIsNotNull(connectivityHandler, "connectivityHandler");
        Intrinsics.checkParameterIsNotNull(authController, "authController");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        Intrinsics.checkParameterIsNotNull(batchLogHandler, "batchLogHandler");

        // The stats source reports the monitor's network type and the server clock's time in
        // seconds.
        PlaybackStats.StatsSource statsSource = (PlaybackStats.StatsSource) new NetworkInfoProvider(connectivityHandler, (Clock2) serverTimeProvider);
        // Any work the tracker posts through this Handler runs on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        Labeled userInfoProvider = (Labeled) new UserIdProvider(authController);

        // The device label is joined from the manufacturer, model, OS release and "1.6.0" with "_"
        // by Strings.join; copying the array to length 4 leaves all four values unchanged.
        String albumId = Strings.join("_",
                (String[]) Arrays.copyOf(new String[]{Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, "1.6.0"}, 4));
        Intrinsics.checkExpressionValueIsNotNull(albumId, "StringUtils.join(\"_\", false, *values)");
        Intrinsics.checkExpressionValueIsNotNull(albumId, "arrayOf(Build.MANUFACTUR\u2026false, *values)\n        }");

        // Session data is kept in AppPrefs, wrapped in SessionStore2 together with the server
        // clock.
        LogSink sessionStore = (LogSink) new SessionStore2((PrefsBuilder) new AppPrefs(appContext), (Clock2)serverTimeProvider);
        DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(appContext);
        EmptyListProvider devicesProvider = new EmptyListProvider();

        // Arguments are positional and must match the PlaybackTracker constructor; the label goes
        // in the albumId position.
        PlaybackTracker streamLogsHelper = new PlaybackTracker(
        batchLogHandler, statsSource, handler,
        userInfoProvider, albumId, "30",
        eventBus, sessionStore, appContext,
        connectivityHandler, deviceInfoProvider,
        (DeviceEntryProvider)devicesProvider,
        (Predicate) new NoOpTrackFilter(),
        (PlaybackTracker.SessionListener)new TrackChangeListener());

        // The tag is assigned after construction, so code run by the constructor does not yet see
        // this value.
        streamLogsHelper.sourceTag = "jukebox_exo_player_2";

        return (PlaybackTracker) dagger.internal.Preconditions.checkNotNull(streamLogsHelper, "Cannot return null from a non-@Nullable @Provides method");
    }


    public StreamLogsHelperProvider(JukeboxPlayerFactoryModule linkModule, Provider<Context> appContextProvider, Provider<Clock2> serverTimeProvider, Provider<ConnectivityMonitor> connectivityHandlerProvider, Provider<AuthController> authControllerProvider, Provider<EventBus> eventBusProvider, Provider<LogUploader> batchLogHandlerProvider) {
        module = linkModule;
        contextProvider = appContextProvider;
        clockProvider = serverTimeProvider;
        connectivityMonitorProvider = connectivityHandlerProvider;
        this.authControllerProvider = authControllerProvider;
        this.eventBusProvider = eventBusProvider;
        this.batchLogHandlerProvider = batchLogHandlerProvider;
    }
}
