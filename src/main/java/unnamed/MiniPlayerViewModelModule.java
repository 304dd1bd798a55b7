/*
 * Builds a new MiniPlayerViewModel.ViewModelFactory from a presenter and a UserManager, throwing
 * through the Kotlin checks if either is null; MiniPlayerViewModelFactory calls it.
 */
package unnamed;

import com.garlemex.radio.main.miniplayer.MiniPlayerViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MiniPlayerViewModelModule {

    public static MiniPlayerViewModel.ViewModelFactory createMiniPlayerViewModel(LivePlayingPresenter liveStreamingPlayer, UserManager userManager) {
        Intrinsics.checkParameterIsNotNull(liveStreamingPlayer, "liveStreamingPlayer");
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        return new MiniPlayerViewModel.ViewModelFactory(liveStreamingPlayer, userManager);
    }
}
