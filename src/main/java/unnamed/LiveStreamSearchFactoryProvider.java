package unnamed;

public final class LiveStreamSearchFactoryProvider implements dke {
    private dvy<LivePlayingPresenter> liveStreamingPlayerProvider;
    private dvy<StationQueryApi> searchLiveStreamDataRepositoryProvider;

    /**
     * A null from the module fails here, with the given message, rather than later at use.
     */
    public static LiveStreamSearchViewModel.Factory provideLiveStreamSearchFactory(StationQueryApi searchLiveStreamDataRepository, LivePlayingPresenter liveStreamingPlayer) {
        return (LiveStreamSearchViewModel.Factory) dki.a(SearchStationsModule.createLiveStreamSearchFactory(searchLiveStreamDataRepository, liveStreamingPlayer), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object a() {
        // Each call builds a new factory. The repository is fetched first, matching the parameter
        // order.
        return provideLiveStreamSearchFactory(this.searchLiveStreamDataRepositoryProvider.a(), this.liveStreamingPlayerProvider.a());
    }
}
