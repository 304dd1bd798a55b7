/*
 * Opens a private SharedPreferences file named after the app package plus "_consent", and wraps it
 * in a new ConsentStore on each get().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentStoreProvider implements Provider {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ConsentStoreProvider(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        Intrinsics.checkParameterIsNotNull(context, "context");
        StringBuilder sb = new StringBuilder();
        sb.append(context.getPackageName());
        // For example, package "com.example.app" gives the file name "com.example.app_consent".
        sb.append("_consent");
        // Mode 0 is Context.MODE_PRIVATE. Asking for the same name returns the same preferences
        // file, so consent data persists across ConsentStore instances.
        SharedPreferences sharedPreferences = context.getSharedPreferences(sb.toString(), 0);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026t\", Context.MODE_PRIVATE)");
        ConsentStore provideConsentStore = new ConsentStore(sharedPreferences);
        Preconditions.checkNotNull(provideConsentStore, "Cannot return null from a non-@Nullable @Provides method");
        return provideConsentStore;
    }
}
