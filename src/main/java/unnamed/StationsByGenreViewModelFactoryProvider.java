package unnamed;

public final class StationsByGenreViewModelFactoryProvider implements dke {
    private dvy<StationApi> repositoryProvider;
    private dvy<LivePlayingPresenter> liveStreamingPlayerProvider;


    public static StationsByGenreViewModel.Factory provideFactory(StationApi repository, LivePlayingPresenter liveStreamingPlayer) {
        // The module result is passed to dki.a with the message for a non-null @Provides method.
        StationsByGenreViewModel.Factory instance = (StationsByGenreViewModel.Factory) dki.a(StationsByGenreModule.provideStationsByGenreViewModelFactory(repository, liveStreamingPlayer), "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public final Object a() {
        // Both providers are read again on every call.
        return provideFactory((StationApi)this.repositoryProvider.a(), (LivePlayingPresenter)this.liveStreamingPlayerProvider.a());
    }
}
