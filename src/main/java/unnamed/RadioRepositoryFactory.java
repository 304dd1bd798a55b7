/*
 * Dagger factory that builds the StationApi as a new StationRepository from the provided Gateway,
 * AppComponents and AuthSession on each get call. All three providers are read first and then
 * null-checked in that order, so a null Gateway is reported before the others. Reuse depends only
 * on how the providers are scoped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RadioRepositoryFactory implements Factory {

    private final AppModule module;

    private final Provider<Gateway> gatewayApiProvider;

    private final Provider<AppComponents> spongeControllerProvider;

    private final Provider<AuthSession> authSessionProvider;

    @Override
    public final Object get() {

        Gateway gatewayApi = (Gateway) this.gatewayApiProvider.get();

        AppComponents spongeController = (AppComponents) this.spongeControllerProvider.get();

        AuthSession authSession = (AuthSession) this.authSessionProvider.get();

        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");

        Intrinsics.checkParameterIsNotNull(spongeController, "spongeController");

        Intrinsics.checkParameterIsNotNull(authSession, "authSession");

        return (StationApi) Preconditions.checkNotNull((StationApi) (new StationRepository(gatewayApi, spongeController, authSession)),

                        "Cannot return null from a non-@Nullable @Provides method");

    }

    public RadioRepositoryFactory(AppModule module,

                                         Provider<Gateway> gatewayApiProvider,

                                         Provider<AppComponents> spongeControllerProvider,

                                         Provider<AuthSession> authSessionProvider) {

        this.module = module;

        this.gatewayApiProvider = gatewayApiProvider;

        this.spongeControllerProvider = spongeControllerProvider;

        this.authSessionProvider = authSessionProvider;

    }

}
