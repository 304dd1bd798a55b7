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

/**
 * Builds the app's object graph in the constructor, then hands values to the App, to
 * SynchroService, and to eight activities plus HomeActivity's fragments. Each activity or fragment
 * gets a new injector every time its factory is called.
 */
public final class AppComponent2 implements AppComponent {
  /**
   * Assignment order here is dependency order. Each wrapper receives provider fields by value when
   * it is constructed, so a field passed before it is assigned would be passed as null. For
   * example, bdcProvider is assigned before bdvProvider, which takes it, and both come before
   * bpmProvider, which takes both.
   */
  private AppComponent2(
      AppModule appModuleParam,
      NetworkModule networkModuleParam,
      RepositoryModule repositoryModuleParam,
      PlayerModule playerModuleParam,
      App appParam) {

    // contextProvider is built from appProvider, so appProvider must be assigned first.
    this.appProvider = dkf.a(appParam);
    this.contextProvider =
        dkd.a(new AppContextProvider(appModuleParam, appProvider));
    // This field is not wrapped in dkd.a, unlike most of its neighbours. The same holds for
    // bzyProvider, arqProvider, boyProvider and aakProvider.
    this.agqProvider = new ServerTimeProviderFactory(networkModuleParam);
    this.eventBusProvider =
        dkd.a(new EventBusProvider(appModuleParam));
    // The auth chain runs authSession, then bod, then zg, then bob. Both adz and asg take
    // bobProvider, so they must follow it.
    this.authSessionProvider =
        dkd.a(new AuthSessionFactory(networkModuleParam, contextProvider));
    this.bodProvider =
        dkd.a(new AuthMapperFactory(networkModuleParam, authSessionProvider));
    this.zgProvider =
        dkd.a(
            new AuthInterfaceFactory(networkModuleParam, contextProvider, bodProvider));
    this.bobProvider =
        dkd.a(new AuthControllerFactory(networkModuleParam, zgProvider));
    this.adzProvider =
        dkd.a(new AuthControllerProvider(networkModuleParam, bobProvider));
    this.asgProvider =
        dkd.a(new SessionIdProviderFactory(networkModuleParam, bobProvider));
    this.askProvider =
        dkd.a(new ApiClientProvider(networkModuleParam, contextProvider, zgProvider));
    // aruProvider needs context, asg, adz, agq and ask, all assigned above. It is then passed to
    // ebc, bpo, bdc, arg, bnx and bny, so it has to stay this early.
    this.aruProvider =
        dkd.a(
            new GatewayApiFactory(
                networkModuleParam, contextProvider, asgProvider, adzProvider, agqProvider, askProvider));
    this.ebcProvider =
        dkd.a(new OkHttpClientFactory(networkModuleParam, aruProvider, zgProvider, bobProvider));
    this.bzyProvider =
        new LoggerFactoryProvider(appModuleParam);
    // arqProvider takes bzyProvider, so these two keep this order.
    this.arqProvider =
        new LoggerProvider(appModuleParam, bzyProvider);
    this.beqProvider =
        dkd.a(new NetworkRequestRunnerFactory(networkModuleParam, ebcProvider, arqProvider));
    this.afjProvider =
        dkd.a(new ConnectivityHandlerProvider(appModuleParam, contextProvider));
    // ahwProvider needs the request runner (beq) and connectivity (afj). The ard, bpo, bdc, bdv,
    // arg, bkm, bnx and bny fields all take it, so it must precede them.
    this.ahwProvider =
        dkd.a(
            new SpongeControllerFactory(
                networkModuleParam,
                contextProvider,
                adzProvider,
                agqProvider,
                beqProvider,
                arqProvider,
                afjProvider));
    this.ardProvider =
        dkd.a(new SpongeProvider(networkModuleParam, ahwProvider));
    this.bpoProvider =
        dkd.a(
            new JukeboxFingerprintingProvider(
                playerModuleParam, ahwProvider, ardProvider, aruProvider));
    this.afpProvider =
        dkd.a(new NetworkStateProviderProvider(appModuleParam, afjProvider));
    this.bqvProvider =
        dkd.a(new NetworkStateCompatProvider(appModuleParam, afjProvider, afpProvider));
    this.bptProvider =
        dkd.a(new NetworkExecutorProvider(appModuleParam, contextProvider, bqvProvider));
    this.bdcProvider =
        dkd.a(
            new BatchLogHandlerProvider(
                playerModuleParam,
                contextProvider,
                aruProvider,
                bobProvider,
                ahwProvider,
                ardProvider,
                afjProvider,
                agqProvider));
    this.bdvProvider =
        dkd.a(
            new StreamLogsHelperProvider(
                playerModuleParam,
                contextProvider,
                agqProvider,
                afjProvider,
                bobProvider,
                eventBusProvider,
                bdcProvider));
    // bpmProvider is the only non-event input to playerProvider. It needs bdv and bdc, which in
    // turn need most of the network fields above.
    this.bpmProvider =
        dkd.a(
            new JukeboxControllerFactoryProvider(
                playerModuleParam,
                contextProvider,
                agqProvider,
                eventBusProvider,
                bpoProvider,
                bzyProvider,
                bptProvider,
                bdvProvider,
                bdcProvider));
    // playerProvider must be assigned before bqgProvider, which takes it.
    this.playerProvider =
        dkd.a(new PlayerControllerProvider(playerModuleParam, bpmProvider, eventBusProvider));
    this.booleanProvider =
        dkd.a(new BooleanProvider(appModuleParam, contextProvider));
    // Each of these eight providers returns a new factory on every call to a(). The factories are
    // inner classes, so they read this component's provider fields.
    this.splashFactoryProvider =
        new dvy<SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivitySubcomponent.Builder a() {
            return new SplashFactory();
          }
        };
    this.homeFactoryProvider =
        new dvy<HomeActivitySubcomponent.Builder>() {
          @Override
          public HomeActivitySubcomponent.Builder a() {
            return new HomeFactory();
          }
        };
    this.profileFactoryProvider =
        new dvy<ProfileActivitySubcomponent.Builder>() {
          @Override
          public ProfileActivitySubcomponent.Builder a() {
            return new ProfileFactory();
          }
        };
    this.signUpFactoryProvider =
        new dvy<SignUpActivitySubcomponent.Builder>() {
          @Override
          public SignUpActivitySubcomponent.Builder a() {
            return new SignUpFactory();
          }
        };
    this.signInFactoryProvider =
        new dvy<SignInActivitySubcomponent.Builder>() {
          @Override
          public SignInActivitySubcomponent.Builder a() {
            return new SignInFactory();
          }
        };
    this.consentFactoryProvider =
        new dvy<ConsentActivitySubcomponent.Builder>() {
          @Override
          public ConsentActivitySubcomponent.Builder a() {
            return new ConsentFactory();
          }
        };
    this.consentDetailFactoryProvider =
        new dvy<ConsentDetailActivitySubcomponent.Builder>() {
          @Override
          public ConsentDetailActivitySubcomponent.Builder a() {
            return new ConsentDetailFactory();
          }
        };
    this.promoDeezerFactoryProvider =
        new dvy<PromoDeezerActivitySubcomponent.Builder>() {
          @Override
          public PromoDeezerActivitySubcomponent.Builder a() {
            return new PromoDeezerFactory();
          }
        };
    // Both DAOs, brn and brl, take the database config, so it is assigned first.
    this.localDatabaseConfigProvider =
        dkd.a(new LocalDatabaseConfigProvider(repositoryModuleParam, contextProvider));
    this.brnProvider =
        dkd.a(new RadioStationDaoProvider(repositoryModuleParam, localDatabaseConfigProvider));
    this.brrProvider =
        dkd.a(new RadioStationMapperProvider(repositoryModuleParam));
    this.braProvider =
        dkd.a(new LiveStreamRepositoryProvider(repositoryModuleParam, brnProvider, brrProvider));
    // boyProvider takes booleanProvider, which is assigned earlier.
    this.boyProvider =
        new FeatureManagerProvider(appModuleParam, booleanProvider, contextProvider);
    this.bjiProvider =
        dkd.a(new BjiProvider(appModuleParam, contextProvider));
    // argProvider must precede bkmProvider, which takes it.
    this.argProvider = dkd.a(new SpongeRepositoryFactory(networkModuleParam, aruProvider, ahwProvider));
    this.bkmProvider =
        dkd.a(
            new AuthManagerProvider(
                appModuleParam, bobProvider, adzProvider, ahwProvider, argProvider, authSessionProvider));
    this.bqyProvider =
        dkd.a(new ConsentStoreProvider(appModuleParam, contextProvider));
    this.brlProvider =
        dkd.a(new GenreDaoProvider(repositoryModuleParam, localDatabaseConfigProvider));
    this.bqzProvider =
        dkd.a(new HomeRepositoryProvider(repositoryModuleParam, brlProvider, authSessionProvider));
    this.bnxProvider =
        dkd.a(
            new RadioRepositoryFactory(
                networkModuleParam, aruProvider, ahwProvider, authSessionProvider));
    this.bqgProvider = dkd.a(
        new LiveStreamPresenterProvider(appModuleParam, bnxProvider, playerProvider, eventBusProvider));
    this.bnyProvider =
        dkd.a(
            new SearchRepositoryFactory(
                networkModuleParam, aruProvider, ahwProvider, authSessionProvider));
    this.aakProvider =
        new SessionStoreProvider(appModuleParam, contextProvider);
  }

  /**
   * app() must be called on the returned builder before build(), or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private dvy<App> appProvider;

  dvy<Context> contextProvider;

  private dvy<Analytics> agqProvider;

  dvy<EventBus> eventBusProvider;

  dvy<AuthSession> authSessionProvider;

  private dvy<AuthMapper> bodProvider;

  private dvy<AuthInterface> zgProvider;

  dvy<AuthController> bobProvider;

  private dvy<Labeled> adzProvider;

  private dvy<SessionId> asgProvider;

  private dvy<UserKeyProvider> askProvider;

  private dvy<Gateway> aruProvider;

  private dvy<HttpClient> ebcProvider;

  private dvy<LoggerFactory> bzyProvider;

  private dvy<Logger> arqProvider;

  private dvy<NetworkClient> beqProvider;

  dvy<ConnectivityMonitor> afjProvider;

  private dvy<AppComponents> ahwProvider;

  private dvy<RequestRunner> ardProvider;

  private dvy<JukeboxFingerprinting> bpoProvider;

  private dvy<NetworkMeasurer> afpProvider;

  private dvy<ConnectivityGate> bqvProvider;

  private dvy<LiveClient> bptProvider;

  private dvy<LogUploader> bdcProvider;

  private dvy<PlaybackTracker> bdvProvider;

  private dvy<JukeboxPlayerFactory> bpmProvider;

  private dvy<Player> playerProvider;

  private dvy<Boolean> booleanProvider;

  dvy<SplashActivitySubcomponent.Builder> splashFactoryProvider;

  dvy<HomeActivitySubcomponent.Builder> homeFactoryProvider;

  dvy<ProfileActivitySubcomponent.Builder> profileFactoryProvider;

  dvy<SignUpActivitySubcomponent.Builder> signUpFactoryProvider;

  dvy<SignInActivitySubcomponent.Builder> signInFactoryProvider;

  dvy<ConsentActivitySubcomponent.Builder> consentFactoryProvider;

  dvy<ConsentDetailActivitySubcomponent.Builder> consentDetailFactoryProvider;

  dvy<PromoDeezerActivitySubcomponent.Builder> promoDeezerFactoryProvider;

  private dvy<LocalDatabaseConfig> localDatabaseConfigProvider;

  private dvy<RadioStationDao> brnProvider;

  private dvy<RadioStationMapper> brrProvider;

  dvy<LiveStreamRepository> braProvider;

  private dvy<SynchroListener> boyProvider;

  dvy<RatingHelper> bjiProvider;

  private dvy<PlaylistTracksService> argProvider;

  dvy<UserManager> bkmProvider;

  dvy<ConsentDataRepository> bqyProvider;

  private dvy<GenreDao2> brlProvider;

  dvy<HomeRepository> bqzProvider;

  dvy<StationApi> bnxProvider;

  dvy<LivePlayingPresenter> bqgProvider;

  dvy<StationQueryApi> bnyProvider;

  dvy<SsoProvider> aakProvider;

  @Override
  public Player player() {
    // Returns whatever playerProvider.a() yields, on every call.
    return playerProvider.a();
  }

  @Override
  public void injectApp(App app) {
    // The argument to dkg.a equals the number of entries chained after it: 8 here, and 16 in
    // HomeMembersInjector. The second argument to djy.a is always an empty map in this class.
    app.dispatchingAndroidInjector =
        djy.a(
            dkg.a(8)
                .a(SplashActivity.class, splashFactoryProvider)
                .a(HomeActivity.class, homeFactoryProvider)
                .a(ProfileActivity.class, profileFactoryProvider)
                .a(SignUpActivity.class, signUpFactoryProvider)
                .a(SignInActivity.class, signInFactoryProvider)
                .a(ConsentActivity.class, consentFactoryProvider)
                .a(ConsentDetailActivity.class, consentDetailFactoryProvider)
                .a(PromoDeezerActivity.class, promoDeezerFactoryProvider)
                .build(),
            Collections.emptyMap());
    app.eventBus = eventBusProvider.a();
    app.liveStreamRepository = braProvider.a();
    app.serviceHelper = aruProvider.a();
    app.authController = bobProvider.a();
    // Unlike the other fields, this one gets dkd.b applied to boyProvider itself rather than a
    // value from a().
    app.synchroServiceLauncher = dkd.b(boyProvider);
    app.appRatingManager = bjiProvider.a();
  }

  @Override
  public void injectSynchroService(SynchroService service) {
    service.authController = bobProvider.a();
    service.userProvider = adzProvider.a();
    service.playlistRepository = argProvider.a();
    service.spongeController = ahwProvider.a();
    service.authSession = authSessionProvider.a();
  }

  /**
   * Only the App comes from outside. The four modules are created inside build().
   */
  static final class Builder implements AppComponent.Builder {
    private App app;

    private Builder() {
    }

    @Override
    public AppComponent build() {
      // Fails with IllegalStateException naming the App class if app() was never called.
      if (app == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      // Every build() call creates new module instances, so two components never share them.
      return new AppComponent2(
          new AppModule(), new NetworkModule(), new RepositoryModule(), new PlayerModule(), app);
    }

    @Override
    public AppComponent.Builder app(App app) {
      // Returns this so calls can be chained.
      this.app = dki.a(app);
      return this;
    }
  }

  /**
   * Each call returns a new injector with a new SplashModule.
   */
  final class SplashFactory implements SplashActivitySubcomponent.Builder {

    private SplashFactory() {
    }

    @Override
    public djx a(Object instance) {
      // The cast throws ClassCastException for a non-SplashActivity before any injector is built.
      // The same pattern appears in every factory below.
      dki.a((SplashActivity) instance);
      return new SplashMembersInjector(new SplashModule());
    }
  }

  final class SplashMembersInjector implements SplashActivitySubcomponent {
    /**
     * This provider is built per injector, so each SplashActivity injection gets its own, built
     * over the shared bkmProvider.
     */
    private SplashMembersInjector(SplashModule splashModuleParam) {

      this.viewModelFactoryProvider =
          dkd.a(new LoggedInUserViewModelFactoryProvider(splashModuleParam, bkmProvider));
    }

    private dvy<LoggedInUserViewModel.Factory> viewModelFactoryProvider;

    @Override
    public void a(Object instance) {
      ((SplashActivity) instance).dialogFactory = viewModelFactoryProvider.a();
    }
  }

  final class HomeFactory implements HomeActivitySubcomponent.Builder {

    private HomeFactory() {
    }

    @Override
    public djx a(Object instance) {
      dki.a((HomeActivity) instance);
      return new HomeMembersInjector();
    }
  }

  /**
   * Holds eight fragment factory providers. Each call returns a new fragment factory bound to this
   * injector.
   */
  final class HomeMembersInjector implements HomeActivitySubcomponent {

    private HomeMembersInjector() {
    }

    private dvy<HomeView.Callbacks> homeFragmentFactoryProvider =
        new dvy<HomeView.Callbacks>() {

          @Override
          public HomeView.Callbacks a() {
            return new HomeFragmentFactory();
          }
        };
    private dvy<StationsByGenreView.Callbacks> exploreFragmentFactoryProvider =
        new dvy<StationsByGenreView.Callbacks>() {
          @Override
          public StationsByGenreView.Callbacks a() {
            return new ExploreFragmentFactory();
          }
        };
    private dvy<ProfileSubcomponent.Builder> myStationsFragmentFactoryProvider =
        new dvy<ProfileSubcomponent.Builder>() {
          @Override
          public ProfileSubcomponent.Builder a() {
            return new MyStationsFragmentFactory();
          }
        };
    private dvy<SettingsSubcomponent.Builder> mostPlayedStationsFragmentFactoryProvider =
        new dvy<SettingsSubcomponent.Builder>() {
          @Override
          public SettingsSubcomponent.Builder a() {
            return new MostPlayedStationsFragmentFactory();
          }
        };
    private dvy<PlayerSubcomponent.Builder> recentStationsFragmentFactoryProvider =
        new dvy<PlayerSubcomponent.Builder>() {
          @Override
          public PlayerSubcomponent.Builder a() {
            return new RecentStationsFragmentFactory();
          }
        };
    private dvy<LiveStreamSearchSubcomponent.Builder> searchFragmentFactoryProvider =
        new dvy<LiveStreamSearchSubcomponent.Builder>() {
          @Override
          public LiveStreamSearchSubcomponent.Builder a() {
            return new SearchFragmentFactory();
          }
        };
    private dvy<FavoritesContract.Presenter> favoriteTracksFragmentFactoryProvider =
        new dvy<FavoritesContract.Presenter>() {
          @Override
          public FavoritesContract.Presenter a() {
            return new FavoriteTracksFragmentFactory();
          }
        };
    private dvy<MiniPlayerContract.Actions> miniPlayerFragmentFactoryProvider =
        new dvy<MiniPlayerContract.Actions>() {
          @Override
          public MiniPlayerContract.Actions a() {
            return new MiniPlayerFactory();
          }
        };

    @Override
    public void a(Object instance) {
      // Repeats the eight activity entries from injectApp and adds eight fragments, giving 16
      // entries. A fragment type not listed here has no factory in this map.
      HomeActivity activity = (HomeActivity) instance;
      activity.dispatchingAndroidInjector =
          djy.a(
              dkg.a(16)
                  .a(SplashActivity.class, splashFactoryProvider)
                  .a(HomeActivity.class, homeFactoryProvider)
                  .a(ProfileActivity.class, profileFactoryProvider)
                  .a(SignUpActivity.class, signUpFactoryProvider)
                  .a(SignInActivity.class, signInFactoryProvider)
                  .a(ConsentActivity.class, consentFactoryProvider)
                  .a(ConsentDetailActivity.class, consentDetailFactoryProvider)
                  .a(PromoDeezerActivity.class, promoDeezerFactoryProvider)
                  .a(HomeFragment.class, homeFragmentFactoryProvider)
                  .a(ExploreFragment.class, exploreFragmentFactoryProvider)
                  .a(MyStationsFragment.class, myStationsFragmentFactoryProvider)
                  .a(MostPlayedStationsFragment.class, mostPlayedStationsFragmentFactoryProvider)
                  .a(RecentStationsFragment.class, recentStationsFragmentFactoryProvider)
                  .a(SearchFragment.class, searchFragmentFactoryProvider)
                  .a(FavoriteTracksFragment.class, favoriteTracksFragmentFactoryProvider)
                  .a(MiniPlayerFragment.class, miniPlayerFragmentFactoryProvider)
                  .build(),
              Collections.emptyMap());
      activity.authController = bobProvider.a();
      activity.userManager = bkmProvider.a();
      activity.consentDataRepository = bqyProvider.a();
      activity.eventBus = eventBusProvider.a();
      activity.ratingHelper = bjiProvider.a();
    }

    final class HomeFragmentFactory implements HomeView.Callbacks {

      private HomeFragmentFactory() {
      }

      @Override
      public djx a(Object instance) {
        // The fragment is passed into the injector along with a new HomeModule.
        HomeFragment homeFragment = (HomeFragment) instance;
        dki.a(homeFragment);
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

      /**
       * Bricks are built from the fragment captured by the factory, while the fields are set on
       * the instance passed to this method.
       */
      @Override
      public void a(Object instance) {
        HomeFragment homeFragment = (HomeFragment) instance;
        homeFragment.brickFactory = HomeBricksFactory.provideBricks(afjProvider.a(), fragment);
        homeFragment.viewModelFactory = HomeViewModelFactoryProvider.provideFactory(bqzProvider.a());
      }
    }

    final class ExploreFragmentFactory implements StationsByGenreView.Callbacks {

      private ExploreFragmentFactory() {
      }

      @Override
      public djx a(Object instance) {
        ExploreFragment exploreFragment = (ExploreFragment) instance;
        dki.a(exploreFragment);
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
       * instance. The view model factory takes both bnx and bqg.
       */
      @Override
      public void a(Object instance) {
        ExploreFragment exploreFragment = (ExploreFragment) instance;
        exploreFragment.brickFactory =
            StationsByGenreBricksFactory.provideBricks(afjProvider.a(), fragment);
        exploreFragment.viewModelFactory =
            StationsByGenreViewModelFactoryProvider.provideFactory(bnxProvider.a(), bqgProvider.a());
      }
    }

    final class MyStationsFragmentFactory implements ProfileSubcomponent.Builder {

      private MyStationsFragmentFactory() {
      }

      @Override
      public djx a(Object instance) {
        dki.a((MyStationsFragment) instance);
        return new MyStationsFragmentMembersInjector();
      }
    }

    final class MyStationsFragmentMembersInjector implements ProfileSubcomponent {

      private MyStationsFragmentMembersInjector() {
      }

      /**
       * Nothing is injected, so the fragment's fields stay as they are.
       */
      @Override
      public void a(Object instance) {
        /* no op */
      }
    }

    final class MostPlayedStationsFragmentFactory implements SettingsSubcomponent.Builder {

      private MostPlayedStationsFragmentFactory() {
      }

      @Override
      public djx a(Object instance) {
        dki.a((MostPlayedStationsFragment) instance);
        return new MostPlayedStationsFragmentMembersInjector(new StationsViewModelModule());
      }
    }

    final class MostPlayedStationsFragmentMembersInjector implements SettingsSubcomponent {

      private final StationsViewModelModule module;

      private MostPlayedStationsFragmentMembersInjector(StationsViewModelModule module) {
        this.module = module;
      }

      /**
       * Built from bqg and bra, the same pair as RecentStationsFragment.
       */
      @Override
      public void a(Object instance) {
        ((MostPlayedStationsFragment) instance).viewModelFactory =
            MostPlayedStationsFactoryProvider.provideMostPlayedStationsViewModelFactory(
                bqgProvider.a(), braProvider.a());
      }
    }

    final class RecentStationsFragmentFactory implements PlayerSubcomponent.Builder {

      private RecentStationsFragmentFactory() {
      }

      @Override
      public djx a(Object instance) {
        dki.a((RecentStationsFragment) instance);
        return new RecentStationsFragmentMembersInjector(new StationsViewModelModule());
      }
    }

    final class RecentStationsFragmentMembersInjector implements PlayerSubcomponent {

      private final StationsViewModelModule module;

      private RecentStationsFragmentMembersInjector(StationsViewModelModule module) {
        this.module = module;
      }

      @Override
      public void a(Object instance) {
        ((RecentStationsFragment) instance).viewModelFactory =
            RecentStationsFactoryProvider.provideRecentStationsViewModelFactory(
                bqgProvider.a(), braProvider.a());
      }
    }

    final class SearchFragmentFactory implements LiveStreamSearchSubcomponent.Builder {

      private SearchFragmentFactory() {
      }

      @Override
      public djx a(Object instance) {
        SearchFragment searchFragment = (SearchFragment) instance;
        dki.a(searchFragment);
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

      /**
       * errorBrickFactory is built from connectivity and the fragment captured by the factory.
       */
      @Override
      public void a(Object instance) {
        SearchFragment searchFragment = (SearchFragment) instance;
        searchFragment.errorBrickFactory =
            SearchStationsPresenterProvider.provideSearchStationsPresenter(
                afjProvider.a(), fragment);
        searchFragment.factory =
            LiveStreamSearchFactoryProvider.provideLiveStreamSearchFactory(
                bnyProvider.a(), bqgProvider.a());
      }
    }

    final class FavoriteTracksFragmentFactory implements FavoritesContract.Presenter {

      private FavoriteTracksFragmentFactory() {
      }

      @Override
      public djx a(Object instance) {
        dki.a((FavoriteTracksFragment) instance);
        return new FavoriteTracksFragmentMembersInjector(new TrackListViewModelModule());
      }
    }

    final class FavoriteTracksFragmentMembersInjector implements FavoritesContract {

      private final TrackListViewModelModule module;

      private FavoriteTracksFragmentMembersInjector(TrackListViewModelModule module) {
        this.module = module;
      }

      @Override
      public void a(Object instance) {
        ((FavoriteTracksFragment) instance).viewModelFactory =
            TrackListViewModelFactoryProvider.provideTrackListFactory(
                bkmProvider.a(), authSessionProvider.a());
      }
    }

    final class MiniPlayerFactory implements MiniPlayerContract.Actions {

      private MiniPlayerFactory() {
      }

      @Override
      public djx a(Object instance) {
        dki.a((MiniPlayerFragment) instance);
        return new MiniPlayerMembersInjector(new MiniPlayerViewModelModule());
      }
    }

    final class MiniPlayerMembersInjector implements MiniPlayerContract {

      private final MiniPlayerViewModelModule module;

      private MiniPlayerMembersInjector(MiniPlayerViewModelModule module) {
        this.module = module;
      }

      /**
       * userManager is assigned on its own, in addition to the bkm value passed into the view
       * model.
       */
      @Override
      public void a(Object instance) {
        MiniPlayerFragment fragment = (MiniPlayerFragment) instance;
        fragment.viewModel =
            MiniPlayerViewModelFactory.provideMiniPlayerViewModel(
                bqgProvider.a(), bkmProvider.a());
        fragment.userManager = bkmProvider.a();
      }
    }
  }

  final class ProfileFactory implements ProfileActivitySubcomponent.Builder {

    private ProfileFactory() {
    }

    @Override
    public djx a(Object instance) {
      dki.a((ProfileActivity) instance);
      return new ProfileMembersInjector(new ProfileModule());
    }
  }

  final class ProfileMembersInjector implements ProfileActivitySubcomponent {
    /**
     * Both view model factory providers are built per injector. The sign-in one also takes
     * aakProvider.
     */
    private ProfileMembersInjector(ProfileModule profileModuleParam) {

      this.viewModelFactoryProvider =
          dkd.a(
              new ProfileViewModelFactoryProvider(profileModuleParam, bkmProvider, authSessionProvider));
      this.signInViewModelFactoryProvider =
          dkd.a(new LoginViewModelFactory(profileModuleParam, bkmProvider, aakProvider));
    }

    private dvy<ProfileViewModel.ProfileViewModelFactory> viewModelFactoryProvider;

    private dvy<SignInViewModel.Factory> signInViewModelFactoryProvider;

    @Override
    public void a(Object instance) {
      ProfileActivity activity = (ProfileActivity) instance;
      activity.viewModelFactory = viewModelFactoryProvider.a();
      activity.authController = bobProvider.a();
      activity.consentDataRepository = bqyProvider.a();
      activity.signInViewModelFactory = signInViewModelFactoryProvider.a();
    }
  }

  final class SignUpFactory implements SignUpActivitySubcomponent.Builder {

    private SignUpFactory() {
    }

    @Override
    public djx a(Object instance) {
      dki.a((SignUpActivity) instance);
      return new SignUpMembersInjector(new SignUpModule());
    }
  }

  final class SignUpMembersInjector implements SignUpActivitySubcomponent {
    private SignUpMembersInjector(SignUpModule signUpModuleParam) {
      this.viewModelFactoryProvider =
          dkd.a(new SignUpViewModelFactoryProvider(signUpModuleParam, bkmProvider));
    }

    private dvy<SignUpViewModel.Factory> viewModelFactoryProvider;

    @Override
    public void a(Object instance) {
      ((SignUpActivity) instance).signUpViewModelFactory = viewModelFactoryProvider.a();
    }
  }

  final class SignInFactory implements SignInActivitySubcomponent.Builder {

    private SignInFactory() {
    }

    @Override
    public djx a(Object instance) {
      dki.a((SignInActivity) instance);
      return new SignInMembersInjector(new SignInModule());
    }
  }

  final class SignInMembersInjector implements SignInActivitySubcomponent {
    private SignInMembersInjector(SignInModule signInModuleParam) {

      this.viewModelFactoryProvider =
          dkd.a(new SignInViewModelFactoryProvider(signInModuleParam, bkmProvider, aakProvider));
    }

    private dvy<SignInViewModel.Factory> viewModelFactoryProvider;

    @Override
    public void a(Object instance) {
      ((SignInActivity) instance).viewModelFactory = viewModelFactoryProvider.a();
    }
  }

  final class ConsentFactory implements ConsentActivitySubcomponent.Builder {

    private ConsentFactory() {
    }

    @Override
    public djx a(Object instance) {
      dki.a((ConsentActivity) instance);
      return new ConsentMembersInjector(new ConsentModule());
    }
  }

  final class ConsentMembersInjector implements ConsentActivitySubcomponent {
    private ConsentMembersInjector(ConsentModule consentModuleParam) {

      this.viewModelFactoryProvider =
          dkd.a(new ConsentDataProviderFactory(consentModuleParam, bqyProvider));
    }

    private dvy<ConsentViewModel.ConsentViewModelFactory> viewModelFactoryProvider;

    @Override
    public void a(Object instance) {
      ((ConsentActivity) instance).viewModelFactory = viewModelFactoryProvider.a();
    }
  }

  final class ConsentDetailFactory
      implements ConsentDetailActivitySubcomponent.Builder {

    private ConsentDetailFactory() {
    }

    @Override
    public djx a(Object instance) {
      dki.a((ConsentDetailActivity) instance);
      return new ConsentDetailMembersInjector(new ConsentDetailModule());
    }
  }

  final class ConsentDetailMembersInjector
      implements ConsentDetailActivitySubcomponent {
    private ConsentDetailMembersInjector(ConsentDetailModule consentDetailModuleParam) {

      this.viewModelFactoryProvider =
          dkd.a(
              new ConsentItemsFactory(consentDetailModuleParam, contextProvider, bqyProvider));
    }

    private dvy<ConsentItemsViewModel.ConsentItemsViewModelFactory>
    viewModelFactoryProvider;

    @Override
    public void a(Object instance) {
      ((ConsentDetailActivity) instance).viewModelFactory = viewModelFactoryProvider.a();
    }
  }

  final class PromoDeezerFactory implements PromoDeezerActivitySubcomponent.Builder {

    private PromoDeezerFactory() {
    }

    @Override
    public djx a(Object instance) {
      dki.a((PromoDeezerActivity) instance);
      return new PromoDeezerMembersInjector();
    }
  }

  /**
   * Only authSession is injected.
   */
  final class PromoDeezerMembersInjector implements PromoDeezerActivitySubcomponent {

    private PromoDeezerMembersInjector() {
    }

    @Override
    public void a(Object instance) {
      ((PromoDeezerActivity) instance).authSession = authSessionProvider.a();
    }
  }
}
