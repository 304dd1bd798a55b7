package unnamed;

import android.content.Context;

/**
 * Builds a new RatingHelper from the injected Context on every get(); nothing is cached in this
 * class.
 */
public final class RatingHelperProvider implements Provider4 {
    private final AppModule module;
    private final LazyProvider<Context> contextProvider;

    public RatingHelperProvider(AppModule appModule, LazyProvider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        Intrinsics.b(context, "context");
        RatingHelper ratingHelper = new RatingHelper(context);
        Preconditions.checkNotNull(ratingHelper, "Cannot return null from a non-@Nullable @Provides method");
        return ratingHelper;
    }
}
