/*
 * Supplies the application Context by taking the App instance from appProvider and returning it as
 * a Context. A null App fails both null checks with an exception.
 */
package unnamed;

import android.content.Context;

import com.garlemex.app.App;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class AppContextProvider implements Provider {
    private final AppModule module;
    private final Provider<App> appProvider;

    public AppContextProvider(AppModule appModule, Provider<App> lazyProvider) {
        this.module = appModule;
        this.appProvider = lazyProvider;
    }

    @Override
    public final Object get() {
        App app = (App) this.appProvider.get();
        Intrinsics.checkParameterIsNotNull(app, "appContext");
        return (Context) Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable @Provides method");
    }
}
