/*
 * Builds a TrackListViewModelFactory from a user manager and an auth session, throwing if either
 * argument is null.
 */
package unnamed;

import com.garlemex.radio.main.tracks.TrackListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TrackListViewModelModule {
    public static TrackListViewModel.TrackListViewModelFactory provideTrackListViewModelFactory(UserManager userManager, AuthSession authSession) {
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(authSession, "authSession");
        return new TrackListViewModel.TrackListViewModelFactory(userManager, authSession);
    }
}
