/*
 * Dagger factory that wraps the provided AuthSession in a new AuthMapper on each get call. Mapper
 * writes land in whatever session instance the provider supplies.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthMapperFactory implements Factory {

    private final AppModule module;

    private final Provider<AuthSession> authSessionProvider;

    @Override
    public final Object get() {

        AuthSession authSession = (AuthSession) this.authSessionProvider.get();

        Intrinsics.checkParameterIsNotNull(authSession, "authSession");

        return (AuthMapper) Preconditions.checkNotNull(new AuthMapper(authSession), "Cannot return null from a non-@Nullable @Provides method");

    }

    public AuthMapperFactory(AppModule module,

                              Provider<AuthSession> authSessionProvider) {

        this.module = module;

        this.authSessionProvider = authSessionProvider;

    }

}
