/*
 * Builds a new LivePlayingPresenter on each get() from a StationApi, a Player and an EventBus. All
 * three are fetched before any null check, and each check names the parameter it guards.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class LiveStreamPresenterProvider implements Provider {
    private final AppModule module;
    private final Provider<StationApi> repositoryProvider;
    private final Provider<Player> controllerProvider;
    private final Provider<EventBus> busProvider;

    public LiveStreamPresenterProvider(AppModule module, Provider<StationApi> repositoryProvider, Provider<Player> controllerProvider, Provider<EventBus> busProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.controllerProvider = controllerProvider;
        this.busProvider = busProvider;
    }

    @Override
    public final Object get() {
        StationApi repository = (StationApi) repositoryProvider.get();
        Player controller = (Player) controllerProvider.get();
        EventBus eventBus = (EventBus) busProvider.get();

        Intrinsics.checkParameterIsNotNull(repository, "fetchLiveStreamDataRepository");
        Intrinsics.checkParameterIsNotNull(controller, "playerController");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");

        // The argument order must match the LivePlayingPresenter constructor: repository, player
        // controller, event bus.
        LivePlayingPresenter liveStreamPresenter = new LivePlayingPresenter(repository, controller, eventBus);
        Preconditions.checkNotNull(liveStreamPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return liveStreamPresenter;
    }
}
