package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ApiClientProvider implements dke {
    private final AppModule module;
    private final dvy<Context> contextProvider;
    private final dvy<AuthInterface> authInterfaceProvider;


    public ApiClientProvider(AppModule module, dvy<Context> contextProvider, dvy<AuthInterface> authInterfaceProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
        this.authInterfaceProvider = authInterfaceProvider;
    }

    @Override
    @NonNull
    public final Object a() {
        Context context = contextProvider.a();
        AuthInterface authInterface = authInterfaceProvider.a();
        dyd.b(context, "context");
        dyd.b(authInterface, "authInterface");
        // Every call builds a separate ApiClient from the supplied context. The auth interface is
        // wrapped as its auth function before build(), so the returned client already has it set.
        ApiClient.Builder builder = new ApiClient.Builder(context);
        dyd.b(authInterface, "authInterface");
        return dki.a(
                builder.setAuthFunction(new ApiClient.Builder.AuthFunction(authInterface)).build(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
