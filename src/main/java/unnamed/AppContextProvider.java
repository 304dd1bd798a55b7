package unnamed;

import android.content.Context;

import com.garlemex.app.App;

public final class AppContextProvider implements Provider4 {
    private final AppModule module;
    private final LazyProvider<App> appProvider;

    public AppContextProvider(AppModule appModule, LazyProvider<App> lazyProvider) {
        this.module = appModule;
        this.appProvider = lazyProvider;
    }

    @Override
    public final Object get() {
        // The App object itself is returned as the Context, so consumers share the application
        // instance.
        App app = (App) this.appProvider.get();
        Intrinsics.b(app, "appContext");
        return (Context) Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable @Provides method");
    }
}
