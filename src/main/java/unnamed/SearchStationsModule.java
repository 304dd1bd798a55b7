/*
 * Static provider methods that null-check their arguments and build an ErrorBrickFactory or a
 * LiveStreamSearchViewModel.Factory from them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SearchStationsModule {
    public static final ErrorBrickFactory createSearchStationsPresenter(ConnectivityMonitor connectivityHandler, SearchFragment searchStationsFragment) {
        Intrinsics.checkParameterIsNotNull(connectivityHandler, "connectivityHandler");
        Intrinsics.checkParameterIsNotNull(searchStationsFragment, "searchStationsFragment");
        // The cast throws ClassCastException if the fragment passed in is not an IntCallback.
        return new ErrorBrickFactory(connectivityHandler, (IntCallback) searchStationsFragment);
    }

    public static final LiveStreamSearchViewModel.Factory createLiveStreamSearchFactory(StationQueryApi searchLiveStreamDataRepository, LivePlayingPresenter liveStreamingPlayer) {
        Intrinsics.checkParameterIsNotNull(searchLiveStreamDataRepository, "searchLiveStreamDataRepository");
        Intrinsics.checkParameterIsNotNull(liveStreamingPlayer, "liveStreamingPlayer");
        return new LiveStreamSearchViewModel.Factory(searchLiveStreamDataRepository, liveStreamingPlayer);
    }
}
