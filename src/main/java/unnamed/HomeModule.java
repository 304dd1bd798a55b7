/*
 * Static provider methods: one builds an ErrorBrickFactory that takes the given HomeFragment as
 * its IntCallback, the other builds HomeViewModel's factory over a GenreRepository; both reject
 * null arguments.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class HomeModule {
    public static final ErrorBrickFactory provideHomeBricks(ConnectivityMonitor connectivityHandler, HomeFragment homeFragment) {
        Intrinsics.checkParameterIsNotNull(connectivityHandler, "connectivityHandler");
        Intrinsics.checkParameterIsNotNull(homeFragment, "homeFragment");
        return new ErrorBrickFactory(connectivityHandler, (IntCallback)homeFragment);
    }

    public static final HomeViewModel.Factory provideViewModelFactory(GenreRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        return new HomeViewModel.Factory(repository);
    }
}
