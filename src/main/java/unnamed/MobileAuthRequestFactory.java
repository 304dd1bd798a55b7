package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MobileAuthRequestFactory implements RequestProvider {
    private final GatewayConfig config;

    /**
     * Query parameters for the mobile_auth call, laid over the base gateway request. Unlike the
     * sign-in queries, it also sends version, language, build and screen size.
     */
    static final class MobileAuthQuery extends dye implements dxv {
        final ApiParams $apiParams;

        MobileAuthQuery(ApiParams apiParams) {
            super(1);
            this.$apiParams = apiParams;
        }

        @Override
        public final Object a(Object obj) {
            eay.a builder = (eay.a) obj;
            Intrinsics.checkParameterIsNotNull(builder, "receiver$0");
            builder.a("http");
            builder.b("network", this.$apiParams.getNetwork());
            builder.b("api_key", this.$apiParams.getApiKey());
            builder.b("output", "3");
            builder.b("version", this.$apiParams.getVersion());
            builder.b("lang", this.$apiParams.getLang());
            builder.b("buildId", this.$apiParams.getBuildId());
            builder.b("screenWidth", this.$apiParams.getScreenWidth());
            builder.b("screenHeight", this.$apiParams.getScreenHeight());
            // The device serial is never sent raw here, only its MD5 hash under uniq_id.
            builder.b("uniq_id", Md5.hash(this.$apiParams.getDeviceSerial()));
            builder = builder.b("method", "mobile_auth");
            Intrinsics.checkExpressionValueIsNotNull(builder, "setQueryParameter(TAG__METHOD, \"mobile_auth\")");
            return builder;
        }
    }

    public MobileAuthRequestFactory(GatewayConfig gatewayConfig) {
        Intrinsics.checkParameterIsNotNull(gatewayConfig, "config");
        this.config = gatewayConfig;
    }

    @Override
    public final ebe provideBaseRequest() {
        ApiParams apiParams = this.config.params;
        // Query-only request: null is passed where the sign-in factories pass a body builder.
        return HttpExtensionsKt.rebuildRequest(this.config.provideBaseRequest(), new MobileAuthQuery(apiParams), null);
    }
}
