/*
 * Builds a new RatingHelper around the injected Context on each get(). A null context fails the
 * parameter check before the helper is created.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class RatingHelperProvider implements Provider {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public RatingHelperProvider(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        Intrinsics.checkParameterIsNotNull(context, "context");
        RatingHelper ratingHelper = new RatingHelper(context);
        Preconditions.checkNotNull(ratingHelper, "Cannot return null from a non-@Nullable @Provides method");
        return ratingHelper;
    }
}
