/*
 * Dagger factory that builds the app's OkHttpClient with three application interceptors in a fixed
 * order. First comes a SessionInterceptor for gateway requests, then the AuthInterface's own
 * interceptor, then a UserAgentInterceptor built from the gateway params' user agent.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory {

    private final AppModule module;

    private final Provider<Gateway> gatewayApiProvider;

    private final Provider<AuthInterface> authInterfaceProvider;

    private final Provider<AuthController> authControllerProvider;

    @Override
    public final Object get() {

        Gateway gatewayApi = (Gateway) this.gatewayApiProvider.get();

        AuthInterface authInterface = (AuthInterface) this.authInterfaceProvider.get();

        AuthController authController = (AuthController) this.authControllerProvider.get();

        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");

        Intrinsics.checkParameterIsNotNull(authInterface, "authInterface");

        Intrinsics.checkParameterIsNotNull(authController, "authController");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // OkHttp runs application interceptors in the order they were added. The sid is therefore
        // already on the request when the auth and user-agent interceptors see it.
        builder.addInterceptor((Interceptor) (new SessionInterceptor(authController, gatewayApi)));

        builder.addInterceptor(authInterface.getInterceptor());

        // getUserAgent is called once here, while the client is built, not on each request.
        builder.addInterceptor((Interceptor) (new UserAgentInterceptor(gatewayApi.getInstance().params.getUserAgent())));

        OkHttpClient client = builder.build();

        Intrinsics.checkExpressionValueIsNotNull(client, "builder.build()");

        return (OkHttpClient) Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");

    }

    public OkHttpClientFactory(AppModule module,

                                   Provider<Gateway> gatewayApiProvider,

                                   Provider<AuthInterface> authInterfaceProvider,

                                   Provider<AuthController> authControllerProvider) {

        this.module = module;

        this.gatewayApiProvider = gatewayApiProvider;

        this.authInterfaceProvider = authInterfaceProvider;

        this.authControllerProvider = authControllerProvider;

    }

}
