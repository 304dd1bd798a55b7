package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Assembles a LivePlayingPresenter from the station API, the player and the event bus.
 */
public final class LiveStreamPresenterProvider implements Provider4 {
    private final AppModule module;
    private final LazyProvider<StationApi> repositoryProvider;
    private final LazyProvider<Player> controllerProvider;
    private final LazyProvider<EventBus> busProvider;

    public LiveStreamPresenterProvider(AppModule module, LazyProvider<StationApi> repositoryProvider, LazyProvider<Player> controllerProvider, LazyProvider<EventBus> busProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.controllerProvider = controllerProvider;
        this.busProvider = busProvider;
    }

    @Override
    public final Object get() {
        // All three dependencies are resolved before any of them is checked.
        StationApi repository = (StationApi) repositoryProvider.get();
        Player controller = (Player) controllerProvider.get();
        EventBus eventBus = (EventBus) busProvider.get();

        Intrinsics.b(repository, "fetchLiveStreamDataRepository");
        Intrinsics.b(controller, "playerController");
        Intrinsics.b(eventBus, "eventBus");

        // Each call creates a new presenter holding the instances exactly as the providers
        // returned them.
        LivePlayingPresenter liveStreamPresenter = new LivePlayingPresenter(repository, controller, eventBus);
        Preconditions.checkNotNull(liveStreamPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return liveStreamPresenter;
    }
}
