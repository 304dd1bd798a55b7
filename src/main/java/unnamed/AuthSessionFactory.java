/*
 * Dagger factory that creates a new AuthSession from the provided Context on each get call. Each
 * construction reopens the same preferences file and re-emits both stored records.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthSessionFactory implements Factory {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    @Override
    public final Object get() {

        Context context = (Context) this.contextProvider.get();

        Intrinsics.checkParameterIsNotNull(context, "context");

        return (AuthSession) Preconditions.checkNotNull(new AuthSession(context), "Cannot return null from a non-@Nullable @Provides method");

    }

    public AuthSessionFactory(AppModule module,

                               Provider<Context> contextProvider) {

        this.module = module;

        this.contextProvider = contextProvider;

    }

}
