package unnamed;

import androidx.annotation.NonNull;

public final class SpongeProvider implements dke {
    private final AppModule module;
    private final dvy<AppComponents> spongeControllerSupplier;


    public SpongeProvider(AppModule module, dvy<AppComponents> spongeControllerSupplier) {

        this.module = module;
        this.spongeControllerSupplier = spongeControllerSupplier;
    }

    @Override
    @NonNull
    public final Object a() {
        // Each call wraps the supplier's current component delegate in a new RequestRunner, so
        // this method never hands out a shared instance.
        AppComponents spongeController = spongeControllerSupplier.a();
        dyd.b(spongeController, "spongeController");
        return dki.a(
                new RequestRunner(spongeController.delegate),
                "Cannot return null from a non-@Nullable @Provides method");
    }


}
