/*
 * Dagger factory that, on each get(), pulls a StationQueryApi and a LivePlayingPresenter from its
 * providers and passes them to SearchStationsModule to build a LiveStreamSearchViewModel.Factory.
 * The static method can also be called directly with ready instances.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveStreamSearchFactoryProvider implements Factory {
    private Provider<LivePlayingPresenter> liveStreamingPlayerProvider;
    private Provider<StationQueryApi> searchLiveStreamDataRepositoryProvider;

    public LiveStreamSearchFactoryProvider(Provider<StationQueryApi> searchLiveStreamDataRepositoryProvider, Provider<LivePlayingPresenter> liveStreamingPlayerProvider) {
        this.searchLiveStreamDataRepositoryProvider = searchLiveStreamDataRepositoryProvider;
        this.liveStreamingPlayerProvider = liveStreamingPlayerProvider;
    }

    public static LiveStreamSearchViewModel.Factory provideLiveStreamSearchFactory(StationQueryApi searchLiveStreamDataRepository, LivePlayingPresenter liveStreamingPlayer) {
        // Preconditions.checkNotNull throws with this message if the module returns null, since
        // the binding is not marked nullable.
        return (LiveStreamSearchViewModel.Factory) dagger.internal.Preconditions.checkNotNull(SearchStationsModule.createLiveStreamSearchFactory(searchLiveStreamDataRepository, liveStreamingPlayer), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideLiveStreamSearchFactory(this.searchLiveStreamDataRepositoryProvider.get(), this.liveStreamingPlayerProvider.get());
    }
}
