package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

/**
 * Feature flag read by FeatureManagerProvider: true turns on the synchro of the anonymous
 * favourites after a sign-in (SynchroServiceStarter), false leaves it off.
 */
public final class BooleanProvider implements Provider {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public BooleanProvider(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The synchro is on in this app.
        return Boolean.TRUE;
    }
}
