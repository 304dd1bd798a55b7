package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds the PlaybackTracker that feeds playback logs to the batch uploader.
 */
public final class StreamLogsHelperProvider implements dke
{
    private final JukeboxPlayerFactoryModule module;
    private final dvy<Context> contextProvider;
    private final dvy<Clock2> clockProvider;
    private final dvy<ConnectivityMonitor> connectivityMonitorProvider;
    private final dvy<AuthController> authControllerProvider;
    private final dvy<EventBus> eventBusProvider;
    private final dvy<LogUploader> batchLogHandlerProvider;

    @Override
    public final Object a() {
        Context appContext = contextProvider.a();
        Clock2 serverTimeProvider = clockProvider.a();
        ConnectivityMonitor connectivityHandler = connectivityMonitorProvider.a();
        AuthController authController = authControllerProvider.a();
        EventBus eventBus = eventBusProvider.a();
        LogUploader batchLogHandler = batchLogHandlerProvider.a();

        dyd.b(appContext, "appContext");
        dyd.b(serverTimeProvider, "serverTimeProvider");
        dyd.b(connectivityHandler, "connectivityHandler");
        dyd.b(authController, "authController");
        dyd.b(eventBus, "eventBus");
        dyd.b(batchLogHandler, "batchLogHandler");

        // Network type and time in seconds are supplied per request by NetworkInfoProvider.
        PlaybackStats.StatsSource statsSource = (PlaybackStats.StatsSource) new NetworkInfoProvider(connectivityHandler, (Clock2) serverTimeProvider);
        // The handler is bound to the main looper, so posted work runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        Labeled userInfoProvider = (Labeled) new UserIdProvider(authController);

        // Four values joined with underscores, e.g. maker A, model B, release 11 give
        // "A_B_11_1.6.0". Copying to length 4 keeps the array as is.
        String albumId = Strings.join("_",
                (String[]) Arrays.copyOf(new String[]{Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, "1.6.0"}, 4));
        dyd.a(albumId, "StringUtils.join(\"_\", false, *values)");
        dyd.a(albumId, "arrayOf(Build.MANUFACTUR\u2026false, *values)\n        }");

        // Session data is stored in app preferences and timed with the same clock as the stats.
        LogSink sessionStore = (LogSink) new SessionStore2((PrefsBuilder) new AppPrefs(appContext), (Clock2)serverTimeProvider);
        DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(appContext);
        // No device entries are reported, and the filter below rejects every track.
        EmptyListProvider devicesProvider = new EmptyListProvider();

        PlaybackTracker streamLogsHelper = new PlaybackTracker(
        batchLogHandler, statsSource, handler,
        userInfoProvider, albumId, "30",
        eventBus, sessionStore, appContext,
        connectivityHandler, deviceInfoProvider,
        (DeviceEntryProvider)devicesProvider,
        (Predicate) new NoOpTrackFilter(),
        (PlaybackTracker.SessionListener)new TrackChangeListener());

        // The tag is set after construction, so code in the tracker constructor cannot see it yet.
        streamLogsHelper.sourceTag = "jukebox_exo_player_2";

        // The provider contract forbids a null result, so the tracker passes this check before
        // being returned.
        return (PlaybackTracker) dki.a(streamLogsHelper, "Cannot return null from a non-@Nullable @Provides method");
    }


    public StreamLogsHelperProvider(JukeboxPlayerFactoryModule linkModule, dvy<Context> appContextProvider, dvy<Clock2> serverTimeProvider, dvy<ConnectivityMonitor> connectivityHandlerProvider, dvy<AuthController> authControllerProvider, dvy<EventBus> eventBusProvider, dvy<LogUploader> batchLogHandlerProvider) {
        module = linkModule;
        contextProvider = appContextProvider;
        clockProvider = serverTimeProvider;
        connectivityMonitorProvider = connectivityHandlerProvider;
        this.authControllerProvider = authControllerProvider;
        this.eventBusProvider = eventBusProvider;
        this.batchLogHandlerProvider = batchLogHandlerProvider;
    }
}
