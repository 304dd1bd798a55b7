package unnamed;

import androidx.annotation.NonNull;

public final class AuthControllerProvider implements dke {
    private final AppModule module;
    private final dvy<AuthController> authControllerProvider;


    public AuthControllerProvider(AppModule module, dvy<AuthController> authControllerProvider) {

        this.module = module;
        this.authControllerProvider = authControllerProvider;
    }

    @Override
    @NonNull
    public final Object a() {
        AuthController authController = this.authControllerProvider.a();
        dyd.b(authController, "authController");
        // Callers get the controller wrapped in AppModule.AuthControllerAdapter, not the raw
        // AuthController, and a new adapter is made on every call.
        return dki.a(
                new AppModule.AuthControllerAdapter(authController),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
