/*
 * Static provider methods for the stations-by-genre screen: an ErrorBrickFactory taking the given
 * ExploreFragment as its IntCallback, and a StationsByGenreViewModel factory over a StationApi and
 * a LivePlayingPresenter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class StationsByGenreModule {
    public static final ErrorBrickFactory provideStationsByGenreBricks(ConnectivityMonitor connectivityHandler, ExploreFragment stationsByGenreFragment) {
        Intrinsics.checkParameterIsNotNull(connectivityHandler, "connectivityHandler");
        Intrinsics.checkParameterIsNotNull(stationsByGenreFragment, "stationsByGenreFragment");
        return new ErrorBrickFactory(connectivityHandler, (IntCallback)stationsByGenreFragment);
    }

    public static final StationsByGenreViewModel.Factory provideStationsByGenreViewModelFactory(StationApi repository, LivePlayingPresenter liveStreamingPlayer) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        // Both arguments are checked before the factory is built, so a null fails here rather than
        // later in create.
        Intrinsics.checkParameterIsNotNull(liveStreamingPlayer, "liveStreamingPlayer");
        return new StationsByGenreViewModel.Factory(repository, liveStreamingPlayer);
    }
}
