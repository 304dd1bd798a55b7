package unnamed;

import com.garlemex.radio.main.miniplayer.MiniPlayerViewModel;

public final class MiniPlayerViewModelModule {

    /**
     * Both dependencies are checked first, and every call builds a new factory.
     */
    public static MiniPlayerViewModel.ViewModelFactory createMiniPlayerViewModel(LivePlayingPresenter liveStreamingPlayer, UserManager userManager) {
        dyd.b(liveStreamingPlayer, "liveStreamingPlayer");
        dyd.b(userManager, "userManager");
        return new MiniPlayerViewModel.ViewModelFactory(liveStreamingPlayer, userManager);
    }
}
