/*
 * Dagger factory for the most-played stations view model factory. Each get call pulls a
 * LivePlayingPresenter and a LiveStreamRepository from its providers and hands them to
 * StationsViewModelModule, so nothing is cached here.
 */
package unnamed;

import com.garlemex.radio.main.station.mostplayed.MostPlayedStationsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MostPlayedStationsFactoryProvider implements Factory {
    private Provider<LivePlayingPresenter> liveStreamingPlayerProvider;
    private Provider<LiveStreamRepository> liveStreamRepositoryProvider;

    public MostPlayedStationsFactoryProvider(Provider<LivePlayingPresenter> liveStreamingPlayerProvider, Provider<LiveStreamRepository> liveStreamRepositoryProvider) {
        this.liveStreamingPlayerProvider = liveStreamingPlayerProvider;
        this.liveStreamRepositoryProvider = liveStreamRepositoryProvider;
    }

    /**
     * Fails with the given message if the module method returns null; otherwise returns its result
     * unchanged.
     */
    public static MostPlayedStationsViewModel.ViewModelFactory provideMostPlayedStationsViewModelFactory(LivePlayingPresenter liveStreamingPlayer, LiveStreamRepository liveStreamRepository) {
        return Preconditions.checkNotNull(StationsViewModelModule.provideMostPlayedStationsFactory(liveStreamingPlayer, liveStreamRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // The providers are read in the same order as the static method's parameters.
        return provideMostPlayedStationsViewModelFactory(liveStreamingPlayerProvider.get(), liveStreamRepositoryProvider.get());
    }
}
