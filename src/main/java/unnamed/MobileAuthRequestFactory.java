/*
 * Builds the mobile_auth request. The gateway config's base request is rebuilt with a query
 * function that adds the network, api key, output format, version, language, build id, screen size
 * and a uniq_id derived from the device serial. No body function is given, so the request carries
 * only query parameters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.HttpUrl;
import okhttp3.Request;

public final class MobileAuthRequestFactory implements RequestProvider {
    private final GatewayConfig config;

    /**
     * Static nested class; it needs only the captured ApiParams.
     */
    static final class MobileAuthQuery extends Lambda implements Function1 {
        final ApiParams $apiParams;

        MobileAuthQuery(ApiParams apiParams) {
            super(1);
            this.$apiParams = apiParams;
        }

        @Override
        public final Object invoke(Object obj) {
            HttpUrl.Builder builder = (HttpUrl.Builder) obj;
            Intrinsics.checkParameterIsNotNull(builder, "receiver$0");
            builder.setQueryParameter("network", this.$apiParams.getNetwork());
            builder.setQueryParameter("api_key", this.$apiParams.getApiKey());
            builder.setQueryParameter("output", "3");
            builder.setQueryParameter("version", this.$apiParams.getVersion());
            builder.setQueryParameter("lang", this.$apiParams.getLang());
            builder.setQueryParameter("buildId", this.$apiParams.getBuildId());
            builder.setQueryParameter("screenWidth", this.$apiParams.getScreenWidth());
            builder.setQueryParameter("screenHeight", this.$apiParams.getScreenHeight());
            // The serial itself is not sent; uniq_id carries only the value returned by Md5.hash.
            builder.setQueryParameter("uniq_id", Md5.hash(this.$apiParams.getDeviceSerial()));
            builder = builder.setQueryParameter("method", "mobile_auth");
            Intrinsics.checkExpressionValueIsNotNull(builder, "setQueryParameter(TAG__METHOD, \"mobile_auth\")");
            return builder;
        }
    }

    public MobileAuthRequestFactory(GatewayConfig gatewayConfig) {
        Intrinsics.checkParameterIsNotNull(gatewayConfig, "config");
        this.config = gatewayConfig;
    }

    @Override
    public final Request provideBaseRequest() {
        ApiParams apiParams = this.config.params;
        // Passing null as the body function leaves the base request's body as rebuildRequest
        // handles it.
        return HttpExtensionsKt.rebuildRequest(this.config.provideBaseRequest(), new MobileAuthQuery(apiParams), null);
    }
}
