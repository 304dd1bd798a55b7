/*
 * Dagger factory for MiniPlayerViewModel.ViewModelFactory. Each get pulls a LivePlayingPresenter
 * and a UserManager from their providers and hands them to the static provide method. That method
 * delegates to MiniPlayerViewModelModule.createMiniPlayerViewModel and applies Dagger's non-null
 * precondition to the result, so it can also be called without a factory instance.
 */
package unnamed;

import com.garlemex.radio.main.miniplayer.MiniPlayerViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MiniPlayerViewModelFactory implements Factory {
    private Provider<LivePlayingPresenter> liveStreamingPlayerProvider;
    private Provider<UserManager> userManagerProvider;

    public MiniPlayerViewModelFactory(Provider<LivePlayingPresenter> liveStreamingPlayerProvider, Provider<UserManager> userManagerProvider) {
        this.liveStreamingPlayerProvider = liveStreamingPlayerProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MiniPlayerViewModel.ViewModelFactory provideMiniPlayerViewModel(LivePlayingPresenter liveStreamingPlayer, UserManager userManager) {
        return (MiniPlayerViewModel.ViewModelFactory)dagger.internal.Preconditions.checkNotNull(MiniPlayerViewModelModule.createMiniPlayerViewModel(liveStreamingPlayer, userManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideMiniPlayerViewModel((LivePlayingPresenter)this.liveStreamingPlayerProvider.get(), (UserManager)this.userManagerProvider.get());
    }
}
