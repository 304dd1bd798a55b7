/*
 * Dagger factory that builds a new ApiClient on each get call. It pulls a Context and an
 * AuthInterface from their providers, wraps the AuthInterface in the builder's AuthFunction, and
 * builds the client from the Context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiClientProvider implements Factory {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AuthInterface> authInterfaceProvider;


    public ApiClientProvider(AppModule module, Provider<Context> contextProvider, Provider<AuthInterface> authInterfaceProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
        this.authInterfaceProvider = authInterfaceProvider;
    }

    @Override
    @NonNull
    public final Object get() {
        Context context = contextProvider.get();
        AuthInterface authInterface = authInterfaceProvider.get();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(authInterface, "authInterface");
        ApiClient.Builder builder = new ApiClient.Builder(context);
        Intrinsics.checkParameterIsNotNull(authInterface, "authInterface");
        // Preconditions.checkNotNull throws with this message if build returns null, so callers
        // never receive null. Nothing is cached, so every call yields a separate client.
        return dagger.internal.Preconditions.checkNotNull(
                builder.setAuthFunction(new ApiClient.Builder.AuthFunction(authInterface)).build(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
