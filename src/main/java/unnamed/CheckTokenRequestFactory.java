/*
 * Builds the HTTP request that checks an auth token. provideBaseRequest takes the gateway config's
 * base request and rebuilds it with a query function that sets the network, api key, output
 * format, method name and the stored token; no body function is passed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.HttpUrl;
import okhttp3.Request;

public final class CheckTokenRequestFactory implements RequestProvider {
    private final GatewayConfig config;
    /**
     * Sent as given in the auth_token query parameter; CheckTokenQuery reads it through the
     * enclosing instance.
     */
    final String authToken;

    /**
     * Inner, not static, because it reads authToken from the enclosing factory.
     */
    final class CheckTokenQuery extends Lambda implements Function1 {
        final ApiParams $apiParams;

        CheckTokenQuery(ApiParams apiParams) {
            super(1);
            this.$apiParams = apiParams;
        }

        @Override
        public final Object invoke(Object obj) {
            HttpUrl.Builder builder = (HttpUrl.Builder) obj;
            Intrinsics.checkParameterIsNotNull(builder, "receiver$0");
            // setQueryParameter replaces any existing value with the same name, so these keys
            // override whatever the base URL already carries.
            builder.setQueryParameter("network", this.$apiParams.getNetwork());
            builder.setQueryParameter("api_key", this.$apiParams.getApiKey());
            builder.setQueryParameter("output", "3");
            // The method parameter selects api_checkToken for this request.
            builder.setQueryParameter("method", "api_checkToken");
            builder = builder.setQueryParameter("auth_token", CheckTokenRequestFactory.this.authToken);
            Intrinsics.checkExpressionValueIsNotNull(builder, "setQueryParameter(\"auth_\u2026ken\", encryptedAuthToken)");
            return builder;
        }
    }

    public CheckTokenRequestFactory(GatewayConfig gatewayConfig, String encryptedAuthToken) {
        Intrinsics.checkParameterIsNotNull(gatewayConfig, "config");
        Intrinsics.checkParameterIsNotNull(encryptedAuthToken, "encryptedAuthToken");
        this.config = gatewayConfig;
        this.authToken = encryptedAuthToken;
    }

    @Override
    public final Request provideBaseRequest() {
        return HttpExtensionsKt.rebuildRequest(this.config.provideBaseRequest(), new CheckTokenQuery(this.config.params), null);
    }
}
