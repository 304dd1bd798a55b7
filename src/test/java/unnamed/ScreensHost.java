/*
 * Runs the home screens' fragments inside a test activity that builds the app's real repositories,
 * presenters and DAOs by hand. onCreate first makes the content frame, then gets a session id from
 * GatewayServer while the static sid is still null (mobile_auth, then api_checkToken), installs
 * the gateway if none is installed yet, and builds each object from the app's provider and factory
 * classes in the order their lambdas need. Fragments attached after that get their fields from
 * supportFragmentInjector, which picks by fragment type and hands every other type to
 * moreInjection. show, await and row let a test display a fragment, turn the main looper and reach
 * laid-out list rows.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlemex.radio.R;
import com.garlemex.repositories.cache.LocalDatabaseConfig;
import com.garlemex.stubs.GatewayServer;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.greenrobot.eventbus.EventBus;

/**
 * Test host of the home screens' fragments: injects them as AppComponent2's HomeActivity injector does,
 * from the app's own providers, over the gateway stand-in and the Room database. The player records
 * the stations it is asked to play.
 */
public class ScreensHost extends AppCompatActivity implements ActionCallback, HasSupportFragmentInjector {
    /**
     * Static, so it is fetched by the first host only; every later host in the same class loader
     * reuses it and skips both gateway calls.
     */
    private static String sid;
    /**
     * Holds each Album2 passed to the player's setCallback, in call order. It is a copy-on-write
     * list, so a test can read it while it is being appended to without a
     * ConcurrentModificationException.
     */
    public final List<Album2> played = new CopyOnWriteArrayList<>();
    public AuthSession authSession;
    public LiveStreamRepository history;
    public RadioStationDao stationDao;
    /** The rest of the app's graph, for screens whose injection a test adds. */
    public AppComponents components;
    public Gateway gateway;
    /**
     * A no-op by default, so a fragment type that the injector does not list gets nothing injected
     * unless a test replaces this before showing the fragment.
     */
    public java.util.function.Consumer<Fragment> moreInjection = fragment -> { };
    private ConnectivityMonitor connectivity;
    private LivePlayingPresenter presenter;
    private StationApi stations;
    private StationQueryApi search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the window and the fragments' views are
        // built with it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // show() replaces whatever this id holds, so the id must be set before any fragment is
        // shown.
        content.setId(R.id.homeContent);
        setContentView(content);
        Context context = getApplicationContext();
        Locale.setDefault(Locale.US);   // the device's country, which the station lists follow
        try {
            GatewayServer gatewayServer = GatewayServer.start();
            if (sid == null) {
                OkHttpClient http = new OkHttpClient();
                ObjectMapper json = new ObjectMapper();
                // The mobile_auth answer carries the token at results.TOKEN, and api_checkToken
                // with that token answers the sid as results.
                String token = json.readTree(http.newCall(new Request.Builder().url(gatewayServer.gatewayUrl().newBuilder()
                        .addQueryParameter("method", "mobile_auth").build()).build()).execute().body().string()).get("results").get("TOKEN").asText();
                sid = json.readTree(http.newCall(new Request.Builder().url(gatewayServer.gatewayUrl().newBuilder()
                        .addQueryParameter("method", "api_checkToken").addQueryParameter("auth_token", token).build()).build()).execute().body().string()).get("results").asText();
            }
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so the failure is rethrown unchecked and
            // fails the activity's setup.
            throw new IllegalStateException(e);
        }
        // The gateway is installed once per process, and its first supplier reads the static sid
        // each time it is called.
        if (GatewayImpl.gatewayInstance == null) {
            GatewayManager.install(context, new RadioAppConfig(), () -> sid, () -> "0", System::currentTimeMillis, () -> null);
        }
        // One module instance is shared by every factory below.
        AppModule module = new AppModule();
        gateway = GatewayManager.getGateway();
        authSession = new AuthSession(context);
        connectivity = (ConnectivityMonitor) new ConnectivityHandlerProvider(module, () -> context).get();
        NetworkClient network = (NetworkClient) new NetworkRequestRunnerFactory(module, OkHttpClient::new, NoOpLogger::new).get();
        components = (AppComponents) new SpongeControllerFactory(module, () -> context, () -> () -> "0",
                () -> System::currentTimeMillis, () -> network, NoOpLogger::new, () -> connectivity).get();
        // These factories call the components and authSession lambdas straight away through get(),
        // so both fields must be assigned before this line.
        stations = (StationApi) new RadioRepositoryFactory(module, () -> gateway, () -> components, () -> authSession).get();
        search = (StationQueryApi) new SearchRepositoryFactory(module, () -> gateway, () -> components, () -> authSession).get();
        // Player is implemented by a dynamic proxy that only records setCallback. Any other call
        // returns 0 for int, false for boolean and null otherwise. A Player method that returns
        // another primitive type would therefore throw NullPointerException from the proxy.
        Player player = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[]{Player.class}, (proxy, method, args) -> {
            if (method.getName().equals("setCallback")) played.add((Album2) args[0]);
            return method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
        // EventBus::new gives the presenter a new bus of its own on each call, not the default
        // bus.
        presenter = (LivePlayingPresenter) new LiveStreamPresenterProvider(module, () -> stations, () -> player, EventBus::new).get();
        RepositoryModule repositories = new RepositoryModule();
        // The static instance is cleared before the database provider lambda below is first
        // called.
        LocalDatabaseConfig.setInstance(null);
        // Each get() builds a new LocalDatabaseConfigProvider. It is called once for stationDao
        // here and once more with each genres.get().
        javax.inject.Provider<LocalDatabaseConfig> database = () -> (LocalDatabaseConfig) new LocalDatabaseConfigProvider(repositories, () -> context).get();
        stationDao = (RadioStationDao) new RadioStationDaoProvider(repositories, database).get();
        history = (LiveStreamRepository) new LiveStreamRepositoryProvider(repositories, () -> stationDao, RadioStationMapper::new).get();
        // This provider is lazy, so every HomeFragment injection builds a new GenreDao and
        // GenreRepository.
        genres = () -> (GenreRepository) new HomeRepositoryProvider(repositories,
                () -> (GenreDao2) new GenreDaoProvider(repositories, database).get(), () -> authSession).get();
    }

    private javax.inject.Provider<GenreRepository> genres;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Branches are tested in order, so a fragment that is an instance of several listed types
        // gets only the first matching branch's fields.
        return fragment -> {
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).brickFactory = HomeBricksFactory.provideBricks(connectivity, (HomeFragment) fragment);
                ((HomeFragment) fragment).viewModelFactory = HomeViewModelFactoryProvider.provideFactory(genres.get());
            } else if (fragment instanceof ExploreFragment) {
                ((ExploreFragment) fragment).errorBrickFactory = StationsByGenreBricksFactory.provideBricks(connectivity, (ExploreFragment) fragment);
                ((ExploreFragment) fragment).viewModelFactory = StationsByGenreViewModelFactoryProvider.provideFactory(stations, presenter);
            } else if (fragment instanceof SearchFragment) {
                ((SearchFragment) fragment).errorBrickFactory = SearchStationsPresenterProvider.provideSearchStationsPresenter(connectivity, (SearchFragment) fragment);
                ((SearchFragment) fragment).factory = LiveStreamSearchFactoryProvider.provideLiveStreamSearchFactory(search, presenter);
            } else if (fragment instanceof RecentStationsFragment) {
                ((RecentStationsFragment) fragment).viewModelFactory = RecentStationsFactoryProvider.provideRecentStationsViewModelFactory(presenter, history);
            } else if (fragment instanceof MostPlayedStationsFragment) {
                ((MostPlayedStationsFragment) fragment).viewModelFactory = MostPlayedStationsFactoryProvider.provideMostPlayedStationsViewModelFactory(presenter, history);
            } else {
                moreInjection.accept(fragment);
            }
        };
    }

    /** Empty states' "browse stations" action. */
    @Override
    public void execute() {
    }

    /**
     * commitNow runs the replacement synchronously, so the fragment's view exists when this
     * returns and getView() can be used at once.
     */
    public <T extends Fragment> T show(T fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.homeContent, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper until the condition holds (background answers arrive on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 3000 rounds of idling the main looper and sleeping 10 ms each, so the wait is
        // about 30 s plus the work done.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a condition that first holds after
        // the last round still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The list's rows, laid out. */
    public static View row(RecyclerView list, int position) {
        // Measures exactly 1080 by 4000 px and lays the list out so that the RecyclerView creates
        // its child views. getChildAt counts laid-out children, so it matches the adapter position
        // only while the list is at its top, and it gives null past the last child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }
}
