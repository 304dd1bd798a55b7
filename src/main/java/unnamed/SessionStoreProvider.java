/*
 * Builds an SsoStorage from the context, then returns an SsoProviderImpl over that storage's store
 * field. The SsoStorage object itself is not returned.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class SessionStoreProvider implements Provider {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public SessionStoreProvider(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        Intrinsics.checkParameterIsNotNull(context, "appContext");

        SsoStorage ssoStorage = new SsoStorage(context);
        // Only the store field is handed on, and a new storage and provider pair is created on
        // every get().
        SsoProvider ssoProvider = new SsoProviderImpl(ssoStorage.store);

        Preconditions.checkNotNull(ssoProvider, "Cannot return null from a non-@Nullable @Provides method");
        return ssoProvider;
    }
}
