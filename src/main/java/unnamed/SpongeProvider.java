/*
 * Dagger factory that takes the AppComponents from its provider and wraps its dataService in a new
 * RequestRunner on each get call.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SpongeProvider implements Factory {
    private final AppModule module;
    private final Provider<AppComponents> spongeControllerSupplier;


    public SpongeProvider(AppModule module, Provider<AppComponents> spongeControllerSupplier) {

        this.module = module;
        this.spongeControllerSupplier = spongeControllerSupplier;
    }

    @Override
    @NonNull
    public final Object get() {
        AppComponents spongeController = spongeControllerSupplier.get();
        Intrinsics.checkParameterIsNotNull(spongeController, "spongeController");
        // checkNotNull turns a null result into an exception with this message. Each call builds a
        // separate RequestRunner.
        return dagger.internal.Preconditions.checkNotNull(
                new RequestRunner(spongeController.dataService),
                "Cannot return null from a non-@Nullable @Provides method");
    }


}
