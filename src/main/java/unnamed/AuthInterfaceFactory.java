/*
 * Builds the AuthInterface. The one AuthMapper is registered twice in an AuthMapperSet builder,
 * once as a user-data loader and once as a config loader. The built set and the Context then pass
 * through an AuthContext into a new AuthInterfaceImpl.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthInterfaceFactory implements Factory {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AuthMapper> authMapperProvider;

    @Override
    public final Object get() {

        Context context = (Context) this.contextProvider.get();

        AuthMapper authMapper = (AuthMapper) this.authMapperProvider.get();

        Intrinsics.checkParameterIsNotNull(context, "context");

        Intrinsics.checkParameterIsNotNull(authMapper, "authMapper");

        // checkNotBuilt runs before each add, so both registrations must happen before build is
        // called below.
        AuthMapperSet.Builder builder = new AuthMapperSet.Builder();

        // The same mapper object is cast to each interface it implements. Its user-data and config
        // handlers therefore write into one shared AuthSession.
        UserDataLoader userDataMapper = (UserDataLoader) authMapper;

        Intrinsics.checkParameterIsNotNull(userDataMapper, "mapper");

        builder.checkNotBuilt();

        builder.getUserAuthMappers().add(userDataMapper);

        ConfigLoader apiAuthDataMapper = (ConfigLoader) authMapper;

        Intrinsics.checkParameterIsNotNull(apiAuthDataMapper, "mapper");

        builder.checkNotBuilt();

        builder.getApiAuthMappers().add(apiAuthDataMapper);

        AuthContext authContext = new AuthContext(context, builder.build());

        return (AuthInterface) Preconditions.checkNotNull((AuthInterface) new AuthInterfaceImpl(authContext.context, authContext.gatewayAuthMappers),

                        "Cannot return null from a non-@Nullable @Provides method");

    }

    public AuthInterfaceFactory(AppModule module,

                                  Provider<Context> contextProvider,

                                  Provider<AuthMapper> authMapperProvider) {

        this.module = module;

        this.contextProvider = contextProvider;

        this.authMapperProvider = authMapperProvider;

    }

}
