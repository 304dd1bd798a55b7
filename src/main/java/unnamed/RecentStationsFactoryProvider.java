/*
 * Dagger factory for the recent stations view model factory. Each get call pulls a
 * LivePlayingPresenter and a LiveStreamRepository from its providers and builds through
 * StationsViewModelModule, keeping no instance.
 */
package unnamed;

import com.garlemex.radio.main.station.recent.RecentStationsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentStationsFactoryProvider implements Factory {
    private Provider<LivePlayingPresenter> liveStreamingPlayerProvider;
    private Provider<LiveStreamRepository> liveStreamRepositoryProvider;

    public RecentStationsFactoryProvider(Provider<LivePlayingPresenter> liveStreamingPlayerProvider, Provider<LiveStreamRepository> liveStreamRepositoryProvider) {
        this.liveStreamingPlayerProvider = liveStreamingPlayerProvider;
        this.liveStreamRepositoryProvider = liveStreamRepositoryProvider;
    }

    /**
     * Fails with the given message if the module method returns null; otherwise passes its result
     * through.
     */
    public static RecentStationsViewModel.ViewModelFactory provideRecentStationsViewModelFactory(LivePlayingPresenter liveStreamingPlayer, LiveStreamRepository liveStreamRepository) {
        return Preconditions.checkNotNull(StationsViewModelModule.provideRecentStationsFactory(liveStreamingPlayer, liveStreamRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // The providers are read in parameter order.
        return provideRecentStationsViewModelFactory(liveStreamingPlayerProvider.get(), liveStreamRepositoryProvider.get());
    }
}
