/*
 * Static builders for the two station view-model factories. Each rejects null inputs, then passes
 * the same player and repository to the factory constructor; the generated providers call these on
 * every get.
 */
package unnamed;

import com.garlemex.radio.main.station.mostplayed.MostPlayedStationsViewModel;
import com.garlemex.radio.main.station.recent.RecentStationsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StationsViewModelModule {
    /**
     * A null argument throws before any factory is made.
     */
    public static MostPlayedStationsViewModel.ViewModelFactory provideMostPlayedStationsFactory(LivePlayingPresenter liveStreamingPlayer, LiveStreamRepository liveStreamRepository) {
        Intrinsics.checkNotNullParameter(liveStreamingPlayer, "liveStreamingPlayer");
        Intrinsics.checkNotNullParameter(liveStreamRepository, "liveStreamRepository");
        return new MostPlayedStationsViewModel.ViewModelFactory(liveStreamingPlayer, liveStreamRepository);
    }

    /**
     * Same checks as above, for the recent-stations factory.
     */
    public static RecentStationsViewModel.ViewModelFactory provideRecentStationsFactory(LivePlayingPresenter liveStreamingPlayer, LiveStreamRepository liveStreamRepository) {
        Intrinsics.checkNotNullParameter(liveStreamingPlayer, "liveStreamingPlayer");
        Intrinsics.checkNotNullParameter(liveStreamRepository, "liveStreamRepository");
        return new RecentStationsViewModel.ViewModelFactory(liveStreamingPlayer, liveStreamRepository);
    }
}
