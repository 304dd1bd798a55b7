/*
 * Dagger factory that builds the StationQueryApi as a new TrackSearchRepository from the provided
 * Gateway, AppComponents and AuthSession on each get call. That repository runs network-only
 * station searches for the locale country and filters the results through CountryFilter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchRepositoryFactory implements Factory {

    private final AppModule module;

    private final Provider<Gateway> gatewayApiProvider;

    private final Provider<AppComponents> spongeControllerProvider;

    private final Provider<AuthSession> authSessionProvider;

    @Override
    public final Object get() {

        // Every provider runs before any null check, so each dependency is created even when an
        // earlier one turns out null.
        Gateway gatewayApi = (Gateway) this.gatewayApiProvider.get();

        AppComponents spongeController = (AppComponents) this.spongeControllerProvider.get();

        AuthSession authSession = (AuthSession) this.authSessionProvider.get();

        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");

        Intrinsics.checkParameterIsNotNull(spongeController, "spongeController");

        Intrinsics.checkParameterIsNotNull(authSession, "authSession");

        return (StationQueryApi) Preconditions.checkNotNull((StationQueryApi) (new TrackSearchRepository(gatewayApi, spongeController, authSession)),

                        "Cannot return null from a non-@Nullable @Provides method");

    }

    public SearchRepositoryFactory(AppModule module,

                                         Provider<Gateway> gatewayApiProvider,

                                         Provider<AppComponents> spongeControllerProvider,

                                         Provider<AuthSession> authSessionProvider) {

        this.module = module;

        this.gatewayApiProvider = gatewayApiProvider;

        this.spongeControllerProvider = spongeControllerProvider;

        this.authSessionProvider = authSessionProvider;

    }

}
