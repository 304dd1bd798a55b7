package unnamed;

import com.garlemex.radio.main.miniplayer.MiniPlayerViewModel;

/**
 * Each call pulls a presenter and a user manager from its providers and builds a new view model
 * factory. A null result is rejected with an exception.
 */
public final class MiniPlayerViewModelFactory implements dke {
    private dvy<LivePlayingPresenter> liveStreamingPlayerProvider;
    private dvy<UserManager> userManagerProvider;

    public static MiniPlayerViewModel.ViewModelFactory provideMiniPlayerViewModel(LivePlayingPresenter liveStreamingPlayer, UserManager userManager) {
        return (MiniPlayerViewModel.ViewModelFactory)dki.a(MiniPlayerViewModelModule.createMiniPlayerViewModel(liveStreamingPlayer, userManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object a() {
        return provideMiniPlayerViewModel((LivePlayingPresenter)this.liveStreamingPlayerProvider.a(), (UserManager)this.userManagerProvider.a());
    }
}
