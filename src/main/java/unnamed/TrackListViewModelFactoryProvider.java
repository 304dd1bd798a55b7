/*
 * Dagger factory for TrackListViewModelFactory: each get pulls a UserManager and an AuthSession
 * from its providers and builds through TrackListViewModelModule, rejecting a null result.
 */
package unnamed;

import com.garlemex.radio.main.tracks.TrackListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackListViewModelFactoryProvider implements Factory {
    private Provider<UserManager> userManagerProvider;
    private Provider<AuthSession> authSessionProvider;

    public TrackListViewModelFactoryProvider(Provider<UserManager> userManagerProvider, Provider<AuthSession> authSessionProvider) {
        this.userManagerProvider = userManagerProvider;
        this.authSessionProvider = authSessionProvider;
    }

    /**
     * Throws with the given message if the module returns null.
     */
    public static TrackListViewModel.TrackListViewModelFactory provideTrackListFactory(UserManager userManager, AuthSession authSession) {
        return Preconditions.checkNotNull(TrackListViewModelModule.provideTrackListViewModelFactory(userManager, authSession), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // The providers are read in parameter order.
        return provideTrackListFactory(userManagerProvider.get(), authSessionProvider.get());
    }
}
