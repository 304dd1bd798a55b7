/*
 * Dagger factory for StationsByGenreViewModel.Factory: get reads a StationApi and a
 * LivePlayingPresenter from their providers and passes them through the static provideFactory to
 * StationsByGenreModule, so each call yields a new factory object holding whatever instances the
 * providers return.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class StationsByGenreViewModelFactoryProvider implements Factory {
    private Provider<StationApi> repositoryProvider;
    /**
     * Asked on each get call; the player it returns goes into every view model that factory
     * creates.
     */
    private Provider<LivePlayingPresenter> liveStreamingPlayerProvider;

    public StationsByGenreViewModelFactoryProvider(Provider<StationApi> repositoryProvider, Provider<LivePlayingPresenter> liveStreamingPlayerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.liveStreamingPlayerProvider = liveStreamingPlayerProvider;
    }


    public static StationsByGenreViewModel.Factory provideFactory(StationApi repository, LivePlayingPresenter liveStreamingPlayer) {
        // The module result is passed to Preconditions.checkNotNull with the message for a non-null
        // @Provides method.
        StationsByGenreViewModel.Factory instance = (StationsByGenreViewModel.Factory) dagger.internal.Preconditions.checkNotNull(StationsByGenreModule.provideStationsByGenreViewModelFactory(repository, liveStreamingPlayer), "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public final Object get() {
        return provideFactory((StationApi)this.repositoryProvider.get(), (LivePlayingPresenter)this.liveStreamingPlayerProvider.get());
    }
}
