package unnamed;

import android.content.Context;

public final class SessionStoreProvider implements Provider4 {
    private final AppModule module;
    private final LazyProvider<Context> contextProvider;

    public SessionStoreProvider(AppModule appModule, LazyProvider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        Intrinsics.b(context, "appContext");

        // Only ssoStorage.store is passed on; the SsoStorage wrapper is not kept or returned by
        // this provider.
        SsoStorage ssoStorage = new SsoStorage(context);
        SsoProvider ssoProvider = new SsoProviderImpl(ssoStorage.store);

        Preconditions.checkNotNull(ssoProvider, "Cannot return null from a non-@Nullable @Provides method");
        return ssoProvider;
    }
}
