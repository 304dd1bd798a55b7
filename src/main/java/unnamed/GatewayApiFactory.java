/*
 * Dagger factory that configures the gateway through static GatewayManager calls. It installs the
 * Context, a new RadioAppConfig and providers for the session id, user label, time and user key.
 * It then returns GatewayManager.getGateway(), so the result comes from static manager state
 * rather than from an object built here.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GatewayApiFactory implements Factory {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SidProvider> sidProviderProvider;

    private final Provider<Labeled> userProviderProvider;

    private final Provider<Clock2> serverTimeProviderProvider;

    private final Provider<UserKeyProvider> userInfoKeyProviderProvider;

    @Override
    public final Object get() {

        Context context = (Context) this.contextProvider.get();

        SidProvider sidProvider = (SidProvider) this.sidProviderProvider.get();

        Labeled userProvider = (Labeled) this.userProviderProvider.get();

        Clock2 serverTimeProvider = (Clock2) this.serverTimeProviderProvider.get();

        UserKeyProvider userInfoKeyProvider = (UserKeyProvider) this.userInfoKeyProviderProvider.get();

        // All five values are fetched from their providers before any check, so a provider failure
        // surfaces before the gateway state changes.
        Intrinsics.checkParameterIsNotNull(context, "context");

        Intrinsics.checkParameterIsNotNull(sidProvider, "sidProvider");

        Intrinsics.checkParameterIsNotNull(userProvider, "userProvider");

        Intrinsics.checkParameterIsNotNull(serverTimeProvider, "serverTimeProvider");

        Intrinsics.checkParameterIsNotNull(userInfoKeyProvider, "userInfoKeyProvider");

        // install must come before getGateway, which reads what install set up. Each get call
        // repeats the install with a new config and the current provider values.
        GatewayManager.install(context,

                (AppParams) (new RadioAppConfig()),

                sidProvider,

                userProvider,

                serverTimeProvider,

                userInfoKeyProvider);

        // A null gateway after install makes checkNotNull throw a NullPointerException carrying
        // this message.
        return (Gateway) dagger.internal.Preconditions.checkNotNull(GatewayManager.getGateway(), "Cannot return null from a non-@Nullable @Provides method");

    }

    public GatewayApiFactory(AppModule module,

                                    Provider<Context> contextProvider,

                                    Provider<SidProvider> sidProviderProvider,

                                    Provider<Labeled> userProviderProvider,

                                    Provider<Clock2> serverTimeProviderProvider,

                                    Provider<UserKeyProvider> userInfoKeyProviderProvider) {

        this.module = module;

        this.contextProvider = contextProvider;

        this.sidProviderProvider = sidProviderProvider;

        this.userProviderProvider = userProviderProvider;

        this.serverTimeProviderProvider = serverTimeProviderProvider;

        this.userInfoKeyProviderProvider = userInfoKeyProviderProvider;

    }

}
