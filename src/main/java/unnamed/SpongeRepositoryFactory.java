/*
 * Dagger factory that builds a PlaylistTracksRepository from the AppComponents, a new
 * RequestRunner over its dataService, and the Gateway. The runner shares the request manager held
 * by AppComponents, so that object must already have dataService set, as SpongeControllerFactory
 * does at the end of its build.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
public final class SpongeRepositoryFactory implements Factory {

    private final AppModule module;

    private final Provider<Gateway> gatewayApiProvider;

    private final Provider<AppComponents> spongeControllerProvider;

    @Override
    public final Object get() {

        Gateway gatewayApi = (Gateway) this.gatewayApiProvider.get();

        AppComponents spongeController = (AppComponents) this.spongeControllerProvider.get();

        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");

        Intrinsics.checkParameterIsNotNull(spongeController, "spongeController");

        return (PlaylistTracksRepository) Preconditions.checkNotNull(new PlaylistTracksRepository(spongeController, new RequestRunner(spongeController.dataService), gatewayApi),

                        "Cannot return null from a non-@Nullable @Provides method");

    }

    public SpongeRepositoryFactory(AppModule module,

                                          Provider<Gateway> gatewayApiProvider,

                                          Provider<AppComponents> spongeControllerProvider) {

        this.module = module;

        this.gatewayApiProvider = gatewayApiProvider;

        this.spongeControllerProvider = spongeControllerProvider;

    }

}
