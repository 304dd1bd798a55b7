/*
 * Builds the app's dependency graph by hand, in Dagger's generated style. The constructor creates
 * one provider per dependency and builds each over providers assigned earlier. Most are wrapped in
 * DoubleCheck, so each hands out one shared instance for the life of the component. Builder is the
 * entry point: app(...) must be called before build(), which creates fresh modules and runs the
 * constructor. injectApp and injectSynchroService copy provider results into fields. injectApp
 * also installs a dispatching injector keyed by activity class; each activity's builder checks the
 * instance and returns an injector whose inject sets its fields from the shared providers.
 * HomeMembersInjector repeats this pattern for fragments.
 */
package unnamed;

import android.content.Context;

import com.garlemex.app.App;
import com.garlemex.radio.main.HomeActivity;
import com.garlemex.radio.main.consent.ConsentActivity;
import com.garlemex.radio.main.consent.detail.ConsentDetailActivity;
import com.garlemex.radio.main.miniplayer.MiniPlayerFragment;
import com.garlemex.radio.main.profile.ProfileActivity;
import com.garlemex.radio.main.profile.ProfileViewModel;
import com.garlemex.radio.main.promo.PromoDeezerActivity;
import com.garlemex.radio.main.signin.SignInActivity;
import com.garlemex.radio.main.signup.SignUpActivity;
import com.garlemex.radio.main.splash.SplashActivity;
import com.garlemex.radio.synchro.SynchroService;
import com.garlemex.repositories.cache.LocalDatabaseConfig;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import javax.inject.Provider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import okhttp3.OkHttpClient;

/**
 * The injector and builder classes below are non-static inner classes, so each reads these
 * provider fields through the enclosing component and sees the same memoized instances as
 * injectApp.
 */
public final class AppComponent2 implements AppComponent {
  /**
   * Assignment order here is dependency order. Each wrapper receives provider fields by value when
   * it is constructed, so a field passed before it is assigned would be passed as null. For
   * example, logUploaderProvider is assigned before playbackTrackerProvider, which takes it, and
   * both come before jukeboxPlayerFactoryProvider, which takes both.
   */
  private AppComponent2(
      AppModule appModuleParam,
      NetworkModule networkModuleParam,
      RepositoryModule repositoryModuleParam,
      PlayerModule playerModuleParam,
      App appParam) {

    // No get() is called anywhere in this constructor, so nothing is created here: each wrapper
    // only captures references, and objects are built lazily when an injection first asks for
    // them. appParam has already passed checkNotNull in Builder.app, so this provider returns that
    // one App.
    this.appProvider = InstanceFactory.create(appParam);
    // Built over appProvider, so it must come second. Many providers below take contextProvider:
    // the auth chain, the gateway, the connectivity monitor, the database config, the player chain
    // and several of the activity injectors.
    this.contextProvider =
        DoubleCheck.provider(new AppContextProvider(appModuleParam, appProvider));
    // This field is not wrapped in DoubleCheck.provider, unlike most of its neighbours. The same
    // holds for loggerFactoryProvider, loggerProvider, synchroListenerProvider and
    // sessionStoreProvider.
    this.serverTimeProvider = new ServerTimeProviderFactory(networkModuleParam);
    // Takes only the module. Its readers are playbackTrackerProvider,
    // jukeboxPlayerFactoryProvider, playerProvider, livePlayingPresenterProvider, injectApp and
    // HomeMembersInjector, so the App, HomeActivity and the player share one EventBus.
    this.eventBusProvider =
        DoubleCheck.provider(new EventBusProvider(appModuleParam));
    // The auth chain runs authSession, then authMapper, then authInterface, then authController.
    // Both currentUser and sid take authControllerProvider, so they must follow it.
    this.authSessionProvider =
        DoubleCheck.provider(new AuthSessionFactory(networkModuleParam, contextProvider));
    // DoubleCheck calls the factory once, on the first get(), and returns that mapper on every
    // later get(). The factory receives authSessionProvider itself, not a value, which is why that
    // field must already be assigned.
    this.authMapperProvider =
        DoubleCheck.provider(new AuthMapperFactory(networkModuleParam, authSessionProvider));
    // Takes context and the mapper. userKeyProvider and okHttpClientProvider read it later, in
    // addition to authControllerProvider.
    this.authInterfaceProvider =
        DoubleCheck.provider(
            new AuthInterfaceFactory(networkModuleParam, contextProvider, authMapperProvider));
    // The most widely read auth object. The gateway does not take it, but okHttpClient,
    // logUploader, playbackTracker and userManager do, as do injectApp, injectSynchroService,
    // HomeActivity and ProfileActivity.
    this.authControllerProvider =
        DoubleCheck.provider(new AuthControllerFactory(networkModuleParam, authInterfaceProvider));
    // Provides a Labeled taken from the auth controller. gatewayProvider, appComponentsProvider
    // and userManagerProvider take it, and injectSynchroService copies its value into
    // service.userProvider.
    this.currentUserProvider =
        DoubleCheck.provider(new AuthControllerProvider(networkModuleParam, authControllerProvider));
    // gatewayProvider is the only reader of sidProvider in this class, so this field only has to
    // precede the gateway.
    this.sidProvider =
        DoubleCheck.provider(new SessionIdProviderFactory(networkModuleParam, authControllerProvider));
    // Like sidProvider, its only reader here is gatewayProvider. It is built from context and
    // authInterface, not from the controller.
    this.userKeyProvider =
        DoubleCheck.provider(new ApiClientProvider(networkModuleParam, contextProvider, authInterfaceProvider));
    // gatewayProvider needs context, sid, currentUser, serverTime and userKey, all assigned above.
    // It is then passed to okHttpClient, jukeboxFingerprinting, logUploader, playlistRepository,
    // stationApi and stationQueryApi, so it has to stay this early.
    this.gatewayProvider =
        DoubleCheck.provider(
            new GatewayApiFactory(
                networkModuleParam, contextProvider, sidProvider, currentUserProvider, serverTimeProvider, userKeyProvider));
    // Takes the gateway and both auth providers. Its only reader is networkClientProvider, so it
    // must sit after gatewayProvider and before networkClientProvider.
    this.okHttpClientProvider =
        DoubleCheck.provider(new OkHttpClientFactory(networkModuleParam, gatewayProvider, authInterfaceProvider, authControllerProvider));
    // loggerProvider reads it, and so does jukeboxPlayerFactoryProvider further down. Each of
    // their get() calls on it goes straight to the factory.
    this.loggerFactoryProvider =
        new LoggerFactoryProvider(appModuleParam);
    // loggerProvider takes loggerFactoryProvider, so these two keep this order.
    this.loggerProvider =
        new LoggerProvider(appModuleParam, loggerFactoryProvider);
    // Combines the HTTP client with the logger, so both must already be assigned.
    // appComponentsProvider is its only reader.
    this.networkClientProvider =
        DoubleCheck.provider(new NetworkRequestRunnerFactory(networkModuleParam, okHttpClientProvider, loggerProvider));
    // Depends only on context, but it has more readers than almost any other provider:
    // appComponents, networkMeasurer, connectivityGate, logUploader and playbackTracker in the
    // constructor, and the home, explore and search fragment injectors, which pass its value into
    // their brick factories.
    this.connectivityMonitorProvider =
        DoubleCheck.provider(new ConnectivityHandlerProvider(appModuleParam, contextProvider));
    // appComponentsProvider needs the request runner (networkClient) and connectivity
    // (connectivityMonitor). The requestRunner, jukeboxFingerprinting, logUploader,
    // playbackTracker, playlistRepository, userManager, stationApi and stationQueryApi fields all
    // take it, so it must precede them.
    this.appComponentsProvider =
        DoubleCheck.provider(
            new SpongeControllerFactory(
                networkModuleParam,
                contextProvider,
                currentUserProvider,
                serverTimeProvider,
                networkClientProvider,
                loggerProvider,
                connectivityMonitorProvider));
    // Wraps appComponentsProvider alone. jukeboxFingerprinting and logUploader take both this
    // provider and appComponents, so it sits between appComponents and those two.
    this.requestRunnerProvider =
        DoubleCheck.provider(new SpongeProvider(networkModuleParam, appComponentsProvider));
    // Its only reader is jukeboxPlayerFactoryProvider, so it can sit anywhere between
    // requestRunnerProvider and that field.
    this.jukeboxFingerprintingProvider =
        DoubleCheck.provider(
            new JukeboxFingerprintingProvider(
                playerModuleParam, appComponentsProvider, requestRunnerProvider, gatewayProvider));
    // connectivityGateProvider is its only reader. That provider needs both this field and
    // connectivityMonitorProvider.
    this.networkMeasurerProvider =
        DoubleCheck.provider(new NetworkStateProviderProvider(appModuleParam, connectivityMonitorProvider));
    // Only liveClientProvider takes it, forming the chain connectivityMonitor, then
    // networkMeasurer, then connectivityGate, then liveClient.
    this.connectivityGateProvider =
        DoubleCheck.provider(new NetworkStateCompatProvider(appModuleParam, connectivityMonitorProvider, networkMeasurerProvider));
    // jukeboxPlayerFactoryProvider is its only reader. This is where the connectivity chain joins
    // the player chain.
    this.liveClientProvider =
        DoubleCheck.provider(new NetworkExecutorProvider(appModuleParam, contextProvider, connectivityGateProvider));
    // Takes the most inputs of any provider in the constructor. requestRunnerProvider is the last
    // of them to be assigned, so this field cannot move above it.
    this.logUploaderProvider =
        DoubleCheck.provider(
            new BatchLogHandlerProvider(
                playerModuleParam,
                contextProvider,
                gatewayProvider,
                authControllerProvider,
                appComponentsProvider,
                requestRunnerProvider,
                connectivityMonitorProvider,
                serverTimeProvider));
    // Takes context, serverTime, connectivityMonitor, authController and eventBus, plus the log
    // uploader itself. Its only reader is jukeboxPlayerFactoryProvider.
    this.playbackTrackerProvider =
        DoubleCheck.provider(
            new StreamLogsHelperProvider(
                playerModuleParam,
                contextProvider,
                serverTimeProvider,
                connectivityMonitorProvider,
                authControllerProvider,
                eventBusProvider,
                logUploaderProvider));
    // jukeboxPlayerFactoryProvider is the only non-event input to playerProvider. It needs
    // playbackTracker and logUploader, which in turn need most of the network fields above.
    this.jukeboxPlayerFactoryProvider =
        DoubleCheck.provider(
            new JukeboxControllerFactoryProvider(
                playerModuleParam,
                contextProvider,
                serverTimeProvider,
                eventBusProvider,
                jukeboxFingerprintingProvider,
                loggerFactoryProvider,
                liveClientProvider,
                playbackTrackerProvider,
                logUploaderProvider));
    // playerProvider must be assigned before livePlayingPresenterProvider, which takes it.
    this.playerProvider =
        DoubleCheck.provider(new PlayerControllerProvider(playerModuleParam, jukeboxPlayerFactoryProvider, eventBusProvider));
    // A memoized Boolean derived from context, so the factory runs once per component.
    // synchroListenerProvider is its only reader.
    this.booleanProvider =
        DoubleCheck.provider(new BooleanProvider(appModuleParam, contextProvider));
    // get() returns a new SplashFactory on every call, with no caching. The same holds for the
    // seven builder providers that follow, so every activity injection starts from a fresh
    // builder.
    this.splashFactoryProvider =
        new Provider<SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivitySubcomponent.Builder get() {
            // SplashFactory is an inner class, so the new instance keeps a reference to this
            // component, and the injector it creates reads the component's shared providers.
            return new SplashFactory();
          }
        };
    // HomeActivity is the one activity whose injector also builds a dispatching map for fragments.
    this.homeFactoryProvider =
        new Provider<HomeActivitySubcomponent.Builder>() {
          @Override
          public HomeActivitySubcomponent.Builder get() {
            return new HomeFactory();
          }
        };
    // The profile injector built from this factory creates two view model factory providers, one
    // of which takes sessionStoreProvider.
    this.profileFactoryProvider =
        new Provider<ProfileActivitySubcomponent.Builder>() {
          @Override
          public ProfileActivitySubcomponent.Builder get() {
            return new ProfileFactory();
          }
        };
    // The sign-up injector reads only userManagerProvider.
    this.signUpFactoryProvider =
        new Provider<SignUpActivitySubcomponent.Builder>() {
          @Override
          public SignUpActivitySubcomponent.Builder get() {
            return new SignUpFactory();
          }
        };
    // The sign-in injector reads userManagerProvider and sessionStoreProvider, the same pair the
    // profile injector uses for its sign-in factory.
    this.signInFactoryProvider =
        new Provider<SignInActivitySubcomponent.Builder>() {
          @Override
          public SignInActivitySubcomponent.Builder get() {
            return new SignInFactory();
          }
        };
    // Both consent injectors, from this builder and the next, read consentDataRepositoryProvider.
    this.consentFactoryProvider =
        new Provider<ConsentActivitySubcomponent.Builder>() {
          @Override
          public ConsentActivitySubcomponent.Builder get() {
            return new ConsentFactory();
          }
        };
    // Besides the consent repository, the detail injector also takes contextProvider.
    this.consentDetailFactoryProvider =
        new Provider<ConsentDetailActivitySubcomponent.Builder>() {
          @Override
          public ConsentDetailActivitySubcomponent.Builder get() {
            return new ConsentDetailFactory();
          }
        };
    // The promo activity injector takes no module and sets a single field, authSession.
    this.promoDeezerFactoryProvider =
        new Provider<PromoDeezerActivitySubcomponent.Builder>() {
          @Override
          public PromoDeezerActivitySubcomponent.Builder get() {
            return new PromoDeezerFactory();
          }
        };
    // Both DAOs, radioStationDao and genreDao, take the database config, so it is assigned first.
    this.localDatabaseConfigProvider =
        DoubleCheck.provider(new LocalDatabaseConfigProvider(repositoryModuleParam, contextProvider));
    // Reads the shared database config. liveStreamRepositoryProvider is its only reader.
    this.radioStationDaoProvider =
        DoubleCheck.provider(new RadioStationDaoProvider(repositoryModuleParam, localDatabaseConfigProvider));
    // Needs only the repository module. liveStreamRepositoryProvider is its only reader as well.
    this.radioStationMapperProvider =
        DoubleCheck.provider(new RadioStationMapperProvider(repositoryModuleParam));
    // Combines the DAO and the mapper. injectApp reads it, as do the most-played and recent
    // stations fragment injectors.
    this.liveStreamRepositoryProvider =
        DoubleCheck.provider(new LiveStreamRepositoryProvider(repositoryModuleParam, radioStationDaoProvider, radioStationMapperProvider));
    // synchroListenerProvider takes booleanProvider, which is assigned earlier.
    this.synchroListenerProvider =
        new FeatureManagerProvider(appModuleParam, booleanProvider, contextProvider);
    // Read by injectApp and by HomeMembersInjector, so the App and HomeActivity share one rating
    // helper.
    this.ratingHelperProvider =
        DoubleCheck.provider(new RatingHelperProvider(appModuleParam, contextProvider));
    // playlistRepositoryProvider must precede userManagerProvider, which takes it.
    this.playlistRepositoryProvider = DoubleCheck.provider(new SpongeRepositoryFactory(networkModuleParam, gatewayProvider, appComponentsProvider));
    // Takes authSession in addition to the auth chain and the playlist repository. The splash,
    // home, profile, sign-up, sign-in, favourite tracks and mini player injectors all read it.
    // That works because no injector is created until the constructor has returned.
    this.userManagerProvider =
        DoubleCheck.provider(
            new AuthManagerProvider(
                appModuleParam, authControllerProvider, currentUserProvider, appComponentsProvider, playlistRepositoryProvider, authSessionProvider));
    // Depends only on context. The home and profile activities and both consent injectors read it.
    this.consentDataRepositoryProvider =
        DoubleCheck.provider(new ConsentStoreProvider(appModuleParam, contextProvider));
    // Uses the same memoized database config as radioStationDaoProvider, so both DAOs are built
    // over one config object. homeRepositoryProvider is its only reader.
    this.genreDaoProvider =
        DoubleCheck.provider(new GenreDaoProvider(repositoryModuleParam, localDatabaseConfigProvider));
    // HomeFragmentMembersInjector is its only reader.
    this.homeRepositoryProvider =
        DoubleCheck.provider(new HomeRepositoryProvider(repositoryModuleParam, genreDaoProvider, authSessionProvider));
    // Must precede livePlayingPresenterProvider, which takes it. The explore fragment injector
    // also reads it directly.
    this.stationApiProvider =
        DoubleCheck.provider(
            new RadioRepositoryFactory(
                networkModuleParam, gatewayProvider, appComponentsProvider, authSessionProvider));
    // Needs stationApi, player and eventBus, all assigned above. The explore, most-played, recent,
    // search and mini player fragment injectors read it.
    this.livePlayingPresenterProvider = DoubleCheck.provider(
        new LiveStreamPresenterProvider(appModuleParam, stationApiProvider, playerProvider, eventBusProvider));
    // Built from the same three inputs as stationApiProvider, through a different factory. The
    // search fragment injector is its only reader.
    this.stationQueryApiProvider =
        DoubleCheck.provider(
            new SearchRepositoryFactory(
                networkModuleParam, gatewayProvider, appComponentsProvider, authSessionProvider));
    // Assigned last. Its only readers are the profile and sign-in injectors, which are created
    // after the constructor finishes.
    this.sessionStoreProvider =
        new SessionStoreProvider(appModuleParam, contextProvider);
  }

  /**
   * Returns a new Builder on each call. app(...) must be given before build(), or build throws
   * IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private Provider<App> appProvider;

  Provider<Context> contextProvider;

  /**
   * The server time source, typed Clock2. gateway, appComponents, logUploader, playbackTracker and
   * jukeboxPlayerFactory take it.
   */
  private Provider<Clock2> serverTimeProvider;

  Provider<EventBus> eventBusProvider;

  Provider<AuthSession> authSessionProvider;

  private Provider<AuthMapper> authMapperProvider;

  private Provider<AuthInterface> authInterfaceProvider;

  Provider<AuthController> authControllerProvider;

  private Provider<Labeled> currentUserProvider;

  private Provider<SidProvider> sidProvider;

  private Provider<UserKeyProvider> userKeyProvider;

  /**
   * The gateway the App receives in injectApp, through the field named serviceHelper.
   */
  private Provider<Gateway> gatewayProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<LoggerFactory> loggerFactoryProvider;

  private Provider<Logger> loggerProvider;

  private Provider<NetworkClient> networkClientProvider;

  Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Typed AppComponents, and built by SpongeControllerFactory. injectSynchroService assigns it to
   * the service field named spongeController.
   */
  private Provider<AppComponents> appComponentsProvider;

  private Provider<RequestRunner> requestRunnerProvider;

  private Provider<JukeboxFingerprinting> jukeboxFingerprintingProvider;

  private Provider<NetworkMeasurer> networkMeasurerProvider;

  private Provider<ConnectivityGate> connectivityGateProvider;

  private Provider<LiveClient> liveClientProvider;

  private Provider<LogUploader> logUploaderProvider;

  private Provider<PlaybackTracker> playbackTrackerProvider;

  private Provider<JukeboxPlayerFactory> jukeboxPlayerFactoryProvider;

  private Provider<Player> playerProvider;

  private Provider<Boolean> booleanProvider;

  /**
   * The eight activity builder providers are each read twice: once in injectApp's map and again in
   * HomeMembersInjector's sixteen-entry map.
   */
  Provider<SplashActivitySubcomponent.Builder> splashFactoryProvider;

  Provider<HomeActivitySubcomponent.Builder> homeFactoryProvider;

  Provider<ProfileActivitySubcomponent.Builder> profileFactoryProvider;

  Provider<SignUpActivitySubcomponent.Builder> signUpFactoryProvider;

  Provider<SignInActivitySubcomponent.Builder> signInFactoryProvider;

  Provider<ConsentActivitySubcomponent.Builder> consentFactoryProvider;

  Provider<ConsentDetailActivitySubcomponent.Builder> consentDetailFactoryProvider;

  Provider<PromoDeezerActivitySubcomponent.Builder> promoDeezerFactoryProvider;

  private Provider<LocalDatabaseConfig> localDatabaseConfigProvider;

  private Provider<RadioStationDao> radioStationDaoProvider;

  private Provider<RadioStationMapper> radioStationMapperProvider;

  Provider<LiveStreamRepository> liveStreamRepositoryProvider;

  private Provider<SynchroListener> synchroListenerProvider;

  Provider<RatingHelper> ratingHelperProvider;

  private Provider<PlaylistRepository> playlistRepositoryProvider;

  Provider<UserManager> userManagerProvider;

  Provider<ConsentDataRepository> consentDataRepositoryProvider;

  private Provider<GenreDao2> genreDaoProvider;

  Provider<HomeRepository> homeRepositoryProvider;

  Provider<StationApi> stationApiProvider;

  Provider<LivePlayingPresenter> livePlayingPresenterProvider;

  Provider<StationQueryApi> stationQueryApiProvider;

  Provider<SsoProvider> sessionStoreProvider;

  /**
   * Since playerProvider is memoized, every caller gets the one Player first built through the
   * jukebox player factory chain.
   */
  @Override
  public Player getPlayer() {
    // Returns whatever playerProvider.get() yields, on every call.
    return playerProvider.get();
  }

  /**
   * Each call builds a new dispatching injector and a new map. The other fields receive the same
   * memoized instances on every call, except synchroServiceLauncher, which gets a new Lazy each
   * time.
   */
  @Override
  public void injectApp(App app) {
    // The argument to MapBuilder.newMapBuilder equals the number of entries chained after it: 8
    // here, and 16 in HomeMembersInjector. The second argument to
    // DispatchingAndroidInjector_Factory.newInstance is always an empty map in this class.
    app.dispatchingAndroidInjector =
        DispatchingAndroidInjector_Factory.newInstance(
            (java.util.Map) MapBuilder.newMapBuilder(8)
                .put(SplashActivity.class, splashFactoryProvider)
                .put(HomeActivity.class, homeFactoryProvider)
                .put(ProfileActivity.class, profileFactoryProvider)
                .put(SignUpActivity.class, signUpFactoryProvider)
                .put(SignInActivity.class, signInFactoryProvider)
                .put(ConsentActivity.class, consentFactoryProvider)
                .put(ConsentDetailActivity.class, consentDetailFactoryProvider)
                .put(PromoDeezerActivity.class, promoDeezerFactoryProvider)
                .build(),
            Collections.emptyMap());
    // This EventBus is the same instance that the player, playback tracker and HomeActivity
    // receive.
    app.eventBus = eventBusProvider.get();
    app.liveStreamRepository = liveStreamRepositoryProvider.get();
    // The field named serviceHelper receives the Gateway instance.
    app.serviceHelper = gatewayProvider.get();
    app.authController = authControllerProvider.get();
    // Unlike the other fields, this one gets DoubleCheck.lazy applied to synchroListenerProvider
    // itself rather than a value from get().
    app.synchroServiceLauncher = DoubleCheck.lazy(synchroListenerProvider);
    app.appRatingManager = ratingHelperProvider.get();
  }

  /**
   * All five providers read here are memoized, so the service shares its auth controller, user,
   * playlist repository, app components and auth session with the App and the activities.
   */
  @Override
  public void injectSynchroService(SynchroService service) {
    service.authController = authControllerProvider.get();
    service.userProvider = currentUserProvider.get();
    service.playlistRepository = playlistRepositoryProvider.get();
    service.spongeController = appComponentsProvider.get();
    service.authSession = authSessionProvider.get();
  }

  /**
   * Holds only the App. The modules cannot be supplied from outside; build() creates them.
   */
  static final class Builder implements AppComponent.Builder {
    private App app;

    private Builder() {
    }

    @Override
    public AppComponent build() {
      // Rejects a build that was not preceded by app(...). The message uses App's canonical class
      // name.
      if (app == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      // Each build() creates new modules and a new component, so two builds give two separate
      // graphs, each with its own singletons.
      return new AppComponent2(
          new AppModule(), new NetworkModule(), new RepositoryModule(), new PlayerModule(), app);
    }

    @Override
    public AppComponent.Builder app(App app) {
      // checkNotNull throws NullPointerException on null, so a null App is rejected here rather
      // than in build(). A second call replaces the first App.
      this.app = dagger.internal.Preconditions.checkNotNull(app);
      return this;
    }
  }

  /**
   * Builder for one SplashActivity injection. Each create makes a new SplashModule and a new
   * injector.
   */
  final class SplashFactory implements SplashActivitySubcomponent.Builder {

    private SplashFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      // The cast throws ClassCastException for any other type, and checkNotNull rejects null,
      // before any injector is built. The checked value is not kept.
      dagger.internal.Preconditions.checkNotNull((SplashActivity) instance);
      return new SplashMembersInjector(new SplashModule());
    }
  }

  final class SplashMembersInjector implements SplashActivitySubcomponent {
    /**
     * This provider is built per injector, so each SplashActivity injection gets its own, built
     * over the shared userManagerProvider.
     */
    private SplashMembersInjector(SplashModule splashModuleParam) {

      this.viewModelFactoryProvider =
          DoubleCheck.provider(new LoggedInUserViewModelFactoryProvider(splashModuleParam, userManagerProvider));
    }

    private Provider<LoggedInUserViewModel.Factory> viewModelFactoryProvider;

    /**
     * The field named dialogFactory receives the view model factory. Because the provider is
     * memoized per injector, repeated inject calls on one injector reuse the same factory.
     */
    @Override
    public void inject(Object instance) {
      ((SplashActivity) instance).dialogFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Passes no module, unlike most activity builders. Its injector holds only the fragment builder
   * providers.
   */
  final class HomeFactory implements HomeActivitySubcomponent.Builder {

    private HomeFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      dagger.internal.Preconditions.checkNotNull((HomeActivity) instance);
      return new HomeMembersInjector();
    }
  }

  /**
   * Each instance owns eight fragment builder providers, created as field initializers. Each
   * returns a new fragment factory on every get().
   */
  final class HomeMembersInjector implements HomeActivitySubcomponent {

    private HomeMembersInjector() {
    }

    /**
     * The anonymous providers are nested in HomeMembersInjector, so the factories they return are
     * inner classes of this injector and reach the component's providers through it.
     */
    private Provider<HomeView.Callbacks> homeFragmentFactoryProvider =
        new Provider<HomeView.Callbacks>() {

          @Override
          public HomeView.Callbacks get() {
            return new HomeFragmentFactory();
          }
        };
    private Provider<StationsByGenreView.Callbacks> exploreFragmentFactoryProvider =
        new Provider<StationsByGenreView.Callbacks>() {
          @Override
          public StationsByGenreView.Callbacks get() {
            return new ExploreFragmentFactory();
          }
        };
    private Provider<ProfileSubcomponent.Builder> myStationsFragmentFactoryProvider =
        new Provider<ProfileSubcomponent.Builder>() {
          @Override
          public ProfileSubcomponent.Builder get() {
            return new MyStationsFragmentFactory();
          }
        };
    private Provider<SettingsSubcomponent.Builder> mostPlayedStationsFragmentFactoryProvider =
        new Provider<SettingsSubcomponent.Builder>() {
          @Override
          public SettingsSubcomponent.Builder get() {
            return new MostPlayedStationsFragmentFactory();
          }
        };
    private Provider<PlayerSubcomponent.Builder> recentStationsFragmentFactoryProvider =
        new Provider<PlayerSubcomponent.Builder>() {
          @Override
          public PlayerSubcomponent.Builder get() {
            return new RecentStationsFragmentFactory();
          }
        };
    private Provider<LiveStreamSearchSubcomponent.Builder> searchFragmentFactoryProvider =
        new Provider<LiveStreamSearchSubcomponent.Builder>() {
          @Override
          public LiveStreamSearchSubcomponent.Builder get() {
            return new SearchFragmentFactory();
          }
        };
    private Provider<FavoritesContract.Presenter> favoriteTracksFragmentFactoryProvider =
        new Provider<FavoritesContract.Presenter>() {
          @Override
          public FavoritesContract.Presenter get() {
            return new FavoriteTracksFragmentFactory();
          }
        };
    private Provider<MiniPlayerContract.Actions> miniPlayerFragmentFactoryProvider =
        new Provider<MiniPlayerContract.Actions>() {
          @Override
          public MiniPlayerContract.Actions get() {
            return new MiniPlayerFactory();
          }
        };

    /**
     * The map holds the eight activity builders followed by this injector's eight fragment
     * builders. Fragments of HomeActivity are therefore resolved through the activity's own
     * injector, which knows both sets.
     */
    @Override
    public void inject(Object instance) {
      HomeActivity activity = (HomeActivity) instance;
      activity.dispatchingAndroidInjector =
          DispatchingAndroidInjector_Factory.newInstance(
              (java.util.Map) MapBuilder.newMapBuilder(16)
                  .put(SplashActivity.class, splashFactoryProvider)
                  .put(HomeActivity.class, homeFactoryProvider)
                  .put(ProfileActivity.class, profileFactoryProvider)
                  .put(SignUpActivity.class, signUpFactoryProvider)
                  .put(SignInActivity.class, signInFactoryProvider)
                  .put(ConsentActivity.class, consentFactoryProvider)
                  .put(ConsentDetailActivity.class, consentDetailFactoryProvider)
                  .put(PromoDeezerActivity.class, promoDeezerFactoryProvider)
                  .put(HomeFragment.class, homeFragmentFactoryProvider)
                  .put(ExploreFragment.class, exploreFragmentFactoryProvider)
                  .put(MyStationsFragment.class, myStationsFragmentFactoryProvider)
                  .put(MostPlayedStationsFragment.class, mostPlayedStationsFragmentFactoryProvider)
                  .put(RecentStationsFragment.class, recentStationsFragmentFactoryProvider)
                  .put(SearchFragment.class, searchFragmentFactoryProvider)
                  .put(FavoriteTracksFragment.class, favoriteTracksFragmentFactoryProvider)
                  .put(MiniPlayerFragment.class, miniPlayerFragmentFactoryProvider)
                  .build(),
              Collections.emptyMap());
      // These five fields come from memoized component providers, so HomeActivity shares them with
      // the App and the other activities.
      activity.authController = authControllerProvider.get();
      activity.userManager = userManagerProvider.get();
      activity.consentDataRepository = consentDataRepositoryProvider.get();
      activity.eventBus = eventBusProvider.get();
      activity.ratingHelper = ratingHelperProvider.get();
    }

    final class HomeFragmentFactory implements HomeView.Callbacks {

      private HomeFragmentFactory() {
      }

      @Override
      public AndroidInjector create(Object instance) {
        HomeFragment homeFragment = (HomeFragment) instance;
        dagger.internal.Preconditions.checkNotNull(homeFragment);
        // The fragment itself is handed to the injector, which later passes it to
        // HomeBricksFactory.
        return new HomeFragmentMembersInjector(new HomeModule(), homeFragment);
      }
    }

    final class HomeFragmentMembersInjector implements HomeView {
      private final HomeFragment fragment;
      private final HomeModule module;

      private HomeFragmentMembersInjector(HomeModule module, HomeFragment homeFragmentArg) {
        this.fragment = homeFragmentArg;
        this.module = module;
      }

      @Override
      public void inject(Object instance) {
        HomeFragment homeFragment = (HomeFragment) instance;
        // Uses the fragment captured in create, not the instance given to inject, together with
        // the current connectivity monitor.
        homeFragment.brickFactory = HomeBricksFactory.provideBricks(connectivityMonitorProvider.get(), fragment);
        // homeRepository is memoized, so every home fragment's view model factory is built over
        // the same repository.
        homeFragment.viewModelFactory = HomeViewModelFactoryProvider.provideFactory(homeRepositoryProvider.get());
      }
    }

    final class ExploreFragmentFactory implements StationsByGenreView.Callbacks {

      private ExploreFragmentFactory() {
      }

      @Override
      public AndroidInjector create(Object instance) {
        ExploreFragment exploreFragment = (ExploreFragment) instance;
        dagger.internal.Preconditions.checkNotNull(exploreFragment);
        // A new StationsByGenreModule and a new injector are built for each create call.
        return new ExploreFragmentMembersInjector(new StationsByGenreModule(), exploreFragment);
      }
    }

    final class ExploreFragmentMembersInjector implements StationsByGenreView {
      private final ExploreFragment fragment;
      private final StationsByGenreModule module;

      private ExploreFragmentMembersInjector(
          StationsByGenreModule module, ExploreFragment exploreFragmentArg) {
        this.fragment = exploreFragmentArg;
        this.module = module;
      }

      /**
       * As in the home fragment, bricks use the captured fragment and fields go on the passed
       * instance. The view model factory takes both stationApi and livePlayingPresenter.
       */
      @Override
      public void inject(Object instance) {
        ExploreFragment exploreFragment = (ExploreFragment) instance;
        exploreFragment.errorBrickFactory =
            StationsByGenreBricksFactory.provideBricks(connectivityMonitorProvider.get(), fragment);
        exploreFragment.viewModelFactory =
            StationsByGenreViewModelFactoryProvider.provideFactory(stationApiProvider.get(), livePlayingPresenterProvider.get());
      }
    }

    final class MyStationsFragmentFactory implements ProfileSubcomponent.Builder {

      private MyStationsFragmentFactory() {
      }

      @Override
      public AndroidInjector create(Object instance) {
        dagger.internal.Preconditions.checkNotNull((MyStationsFragment) instance);
        return new MyStationsFragmentMembersInjector();
      }
    }

    /**
     * inject sets nothing, so a MyStationsFragment passes through dispatch with its fields
     * unchanged.
     */
    final class MyStationsFragmentMembersInjector implements ProfileSubcomponent {

      private MyStationsFragmentMembersInjector() {
      }

      @Override
      public void inject(Object instance) {
        /* no op */
      }
    }

    final class MostPlayedStationsFragmentFactory implements SettingsSubcomponent.Builder {

      private MostPlayedStationsFragmentFactory() {
      }

      @Override
      public AndroidInjector create(Object instance) {
        dagger.internal.Preconditions.checkNotNull((MostPlayedStationsFragment) instance);
        // Most-played and recent stations each get their own StationsViewModelModule, created
        // fresh on every create.
        return new MostPlayedStationsFragmentMembersInjector(new StationsViewModelModule());
      }
    }

    final class MostPlayedStationsFragmentMembersInjector implements SettingsSubcomponent {

      private final StationsViewModelModule module;

      private MostPlayedStationsFragmentMembersInjector(StationsViewModelModule module) {
        this.module = module;
      }

      /**
       * Built from livePlayingPresenter and liveStreamRepository, the same pair as RecentStationsFragment.
       */
      @Override
      public void inject(Object instance) {
        ((MostPlayedStationsFragment) instance).viewModelFactory =
            MostPlayedStationsFactoryProvider.provideMostPlayedStationsViewModelFactory(
                livePlayingPresenterProvider.get(), liveStreamRepositoryProvider.get());
      }
    }

    final class RecentStationsFragmentFactory implements PlayerSubcomponent.Builder {

      private RecentStationsFragmentFactory() {
      }

      @Override
      public AndroidInjector create(Object instance) {
        dagger.internal.Preconditions.checkNotNull((RecentStationsFragment) instance);
        return new RecentStationsFragmentMembersInjector(new StationsViewModelModule());
      }
    }

    final class RecentStationsFragmentMembersInjector implements PlayerSubcomponent {

      private final StationsViewModelModule module;

      private RecentStationsFragmentMembersInjector(StationsViewModelModule module) {
        this.module = module;
      }

      /**
       * Mirrors the most-played injector: the same two shared providers, passed to the
       * recent-stations factory method instead.
       */
      @Override
      public void inject(Object instance) {
        ((RecentStationsFragment) instance).viewModelFactory =
            RecentStationsFactoryProvider.provideRecentStationsViewModelFactory(
                livePlayingPresenterProvider.get(), liveStreamRepositoryProvider.get());
      }
    }

    final class SearchFragmentFactory implements LiveStreamSearchSubcomponent.Builder {

      private SearchFragmentFactory() {
      }

      @Override
      public AndroidInjector create(Object instance) {
        SearchFragment searchFragment = (SearchFragment) instance;
        dagger.internal.Preconditions.checkNotNull(searchFragment);
        // As with the home and explore fragments, the fragment is captured so that its brick
        // factory can receive it.
        return new SearchFragmentMembersInjector(new SearchStationsModule(), searchFragment);
      }
    }

    final class SearchFragmentMembersInjector implements LiveStreamSearchSubcomponent {
      private final SearchFragment fragment;
      private final SearchStationsModule module;

      private SearchFragmentMembersInjector(
          SearchStationsModule module, SearchFragment searchFragmentArg) {
        this.fragment = searchFragmentArg;
        this.module = module;
      }

      @Override
      public void inject(Object instance) {
        SearchFragment searchFragment = (SearchFragment) instance;
        // The field named errorBrickFactory is filled by provideSearchStationsPresenter from the
        // connectivity monitor and the captured fragment.
        searchFragment.errorBrickFactory =
            SearchStationsPresenterProvider.provideSearchStationsPresenter(
                connectivityMonitorProvider.get(), fragment);
        // The field named factory gets its value from stationQueryApi, not stationApi, together
        // with the shared live playing presenter.
        searchFragment.factory =
            LiveStreamSearchFactoryProvider.provideLiveStreamSearchFactory(
                stationQueryApiProvider.get(), livePlayingPresenterProvider.get());
      }
    }

    final class FavoriteTracksFragmentFactory implements FavoritesContract.Presenter {

      private FavoriteTracksFragmentFactory() {
      }

      @Override
      public AndroidInjector create(Object instance) {
        dagger.internal.Preconditions.checkNotNull((FavoriteTracksFragment) instance);
        return new FavoriteTracksFragmentMembersInjector(new TrackListViewModelModule());
      }
    }

    final class FavoriteTracksFragmentMembersInjector implements FavoritesContract {

      private final TrackListViewModelModule module;

      private FavoriteTracksFragmentMembersInjector(TrackListViewModelModule module) {
        this.module = module;
      }

      /**
       * Takes userManager and authSession instead of the live playing presenter that the station
       * fragments use.
       */
      @Override
      public void inject(Object instance) {
        ((FavoriteTracksFragment) instance).viewModelFactory =
            TrackListViewModelFactoryProvider.provideTrackListFactory(
                userManagerProvider.get(), authSessionProvider.get());
      }
    }

    final class MiniPlayerFactory implements MiniPlayerContract.Actions {

      private MiniPlayerFactory() {
      }

      @Override
      public AndroidInjector create(Object instance) {
        dagger.internal.Preconditions.checkNotNull((MiniPlayerFragment) instance);
        return new MiniPlayerMembersInjector(new MiniPlayerViewModelModule());
      }
    }

    final class MiniPlayerMembersInjector implements MiniPlayerContract {

      private final MiniPlayerViewModelModule module;

      private MiniPlayerMembersInjector(MiniPlayerViewModelModule module) {
        this.module = module;
      }

      /**
       * userManager is assigned on its own, in addition to the userManager value passed into the view
       * model.
       */
      @Override
      public void inject(Object instance) {
        MiniPlayerFragment fragment = (MiniPlayerFragment) instance;
        // A view model, not a factory, is assigned here, so the fragment receives one already
        // built from the presenter and the user manager.
        fragment.viewModel =
            MiniPlayerViewModelFactory.provideMiniPlayerViewModel(
                livePlayingPresenterProvider.get(), userManagerProvider.get());
        // userManagerProvider is memoized, so this is the same object that was passed into the
        // view model above.
        fragment.userManager = userManagerProvider.get();
      }
    }
  }

  final class ProfileFactory implements ProfileActivitySubcomponent.Builder {

    private ProfileFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      dagger.internal.Preconditions.checkNotNull((ProfileActivity) instance);
      return new ProfileMembersInjector(new ProfileModule());
    }
  }

  final class ProfileMembersInjector implements ProfileActivitySubcomponent {
    /**
     * Both view model factory providers are built per injector. The sign-in one also takes
     * sessionStoreProvider.
     */
    private ProfileMembersInjector(ProfileModule profileModuleParam) {

      this.viewModelFactoryProvider =
          DoubleCheck.provider(
              new ProfileViewModelFactory(profileModuleParam, userManagerProvider, authSessionProvider));
      this.signInViewModelFactoryProvider =
          DoubleCheck.provider(new LoginViewModelFactory(profileModuleParam, userManagerProvider, sessionStoreProvider));
    }

    private Provider<ProfileViewModel.ProfileViewModelFactory> viewModelFactoryProvider;

    private Provider<SignInViewModel.Factory> signInViewModelFactoryProvider;

    @Override
    public void inject(Object instance) {
      // The activity gets two view model factories, plus the shared auth controller and the
      // consent repository that HomeActivity also receives.
      ProfileActivity activity = (ProfileActivity) instance;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.authController = authControllerProvider.get();
      activity.consentDataRepository = consentDataRepositoryProvider.get();
      activity.signInViewModelFactory = signInViewModelFactoryProvider.get();
    }
  }

  final class SignUpFactory implements SignUpActivitySubcomponent.Builder {

    private SignUpFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      dagger.internal.Preconditions.checkNotNull((SignUpActivity) instance);
      return new SignUpMembersInjector(new SignUpModule());
    }
  }

  final class SignUpMembersInjector implements SignUpActivitySubcomponent {
    /**
     * The provider is created per injector and memoized, so repeated inject calls on one injector
     * reuse one sign-up factory.
     */
    private SignUpMembersInjector(SignUpModule signUpModuleParam) {
      this.viewModelFactoryProvider =
          DoubleCheck.provider(new SignUpViewModelFactoryProvider(signUpModuleParam, userManagerProvider));
    }

    private Provider<SignUpViewModel.Factory> viewModelFactoryProvider;

    @Override
    public void inject(Object instance) {
      ((SignUpActivity) instance).signUpViewModelFactory = viewModelFactoryProvider.get();
    }
  }

  final class SignInFactory implements SignInActivitySubcomponent.Builder {

    private SignInFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      dagger.internal.Preconditions.checkNotNull((SignInActivity) instance);
      return new SignInMembersInjector(new SignInModule());
    }
  }

  final class SignInMembersInjector implements SignInActivitySubcomponent {
    /**
     * Same inputs as the sign-in factory in ProfileMembersInjector, userManager and sessionStore,
     * but built through SignInViewModelFactoryProvider instead of LoginViewModelFactory.
     */
    private SignInMembersInjector(SignInModule signInModuleParam) {

      this.viewModelFactoryProvider =
          DoubleCheck.provider(new SignInViewModelFactoryProvider(signInModuleParam, userManagerProvider, sessionStoreProvider));
    }

    private Provider<SignInViewModel.Factory> viewModelFactoryProvider;

    @Override
    public void inject(Object instance) {
      ((SignInActivity) instance).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  final class ConsentFactory implements ConsentActivitySubcomponent.Builder {

    private ConsentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      dagger.internal.Preconditions.checkNotNull((ConsentActivity) instance);
      return new ConsentMembersInjector(new ConsentModule());
    }
  }

  final class ConsentMembersInjector implements ConsentActivitySubcomponent {
    private ConsentMembersInjector(ConsentModule consentModuleParam) {

      // Only consentDataRepositoryProvider is needed, so the consent screen shares that repository
      // with the home and profile activities.
      this.viewModelFactoryProvider =
          DoubleCheck.provider(new ConsentDataProviderFactory(consentModuleParam, consentDataRepositoryProvider));
    }

    private Provider<ConsentViewModel.ConsentViewModelFactory> viewModelFactoryProvider;

    @Override
    public void inject(Object instance) {
      ((ConsentActivity) instance).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  final class ConsentDetailFactory
      implements ConsentDetailActivitySubcomponent.Builder {

    private ConsentDetailFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      dagger.internal.Preconditions.checkNotNull((ConsentDetailActivity) instance);
      return new ConsentDetailMembersInjector(new ConsentDetailModule());
    }
  }

  final class ConsentDetailMembersInjector
      implements ConsentDetailActivitySubcomponent {
    private ConsentDetailMembersInjector(ConsentDetailModule consentDetailModuleParam) {

      // Takes contextProvider besides the consent repository, unlike ConsentMembersInjector.
      this.viewModelFactoryProvider =
          DoubleCheck.provider(
              new ConsentItemsFactory(consentDetailModuleParam, contextProvider, consentDataRepositoryProvider));
    }

    private Provider<ConsentItemsViewModel.ConsentItemsViewModelFactory>
    viewModelFactoryProvider;

    @Override
    public void inject(Object instance) {
      ((ConsentDetailActivity) instance).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  final class PromoDeezerFactory implements PromoDeezerActivitySubcomponent.Builder {

    private PromoDeezerFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      dagger.internal.Preconditions.checkNotNull((PromoDeezerActivity) instance);
      return new PromoDeezerMembersInjector();
    }
  }

  final class PromoDeezerMembersInjector implements PromoDeezerActivitySubcomponent {

    private PromoDeezerMembersInjector() {
    }

    /**
     * The only field set is authSession, the same memoized session that SynchroService and the
     * home repository use.
     */
    @Override
    public void inject(Object instance) {
      ((PromoDeezerActivity) instance).authSession = authSessionProvider.get();
    }
  }
}
