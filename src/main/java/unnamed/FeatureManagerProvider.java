/*
 * Chooses a SynchroListener from an injected boolean flag. True gives a SynchroServiceStarter
 * bound to the context, and false gives an EmptySynchroListener.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class FeatureManagerProvider implements Provider {
    private final AppModule module;
    private final Provider<Boolean> booleanProvider;
    private final Provider<Context> contextProvider;

    public FeatureManagerProvider(AppModule appModule, Provider<Boolean> provider, Provider<Context> contextProvider) {
        this.module = appModule;
        this.booleanProvider = provider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Unboxing throws NullPointerException if the flag provider returns null.
        boolean paEnabled = ((Boolean) booleanProvider.get()).booleanValue();
        // The context is fetched and checked even when the flag is false, so a null context fails
        // on either path.
        Context context = (Context) contextProvider.get();
        Intrinsics.checkParameterIsNotNull(context, "context");
        SynchroListener synchroListener = paEnabled ? new SynchroServiceStarter(context) : new EmptySynchroListener();
        Preconditions.checkNotNull(synchroListener, "Cannot return null from a non-@Nullable @Provides method");
        return synchroListener;
    }
}
