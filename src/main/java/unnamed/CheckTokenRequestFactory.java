package unnamed;

public final class CheckTokenRequestFactory implements RequestProvider {
    private final GatewayConfig config;
    /**
     * Expected to be encrypted already. It goes into the query unchanged under auth_token.
     */
    final String authToken;

    /**
     * Not static, because it reads the enclosing factory's authToken.
     */
    final class CheckTokenQuery extends dye implements dxv {
        final ApiParams $apiParams;

        CheckTokenQuery(ApiParams apiParams) {
            super(1);
            this.$apiParams = apiParams;
        }

        @Override
        public final Object a(Object obj) {
            eay.a builder = (eay.a) obj;
            dyd.b(builder, "receiver$0");
            builder.b("network", this.$apiParams.getNetwork());
            builder.b("api_key", this.$apiParams.getApiKey());
            builder.b("output", "3");
            builder.b("method", "api_checkToken");
            builder = builder.b("auth_token", CheckTokenRequestFactory.this.authToken);
            dyd.a(builder, "setQueryParameter(\"auth_\u2026ken\", encryptedAuthToken)");
            return builder;
        }
    }

    public CheckTokenRequestFactory(GatewayConfig gatewayConfig, String encryptedAuthToken) {
        dyd.b(gatewayConfig, "config");
        dyd.b(encryptedAuthToken, "encryptedAuthToken");
        this.config = gatewayConfig;
        this.authToken = encryptedAuthToken;
    }

    @Override
    public final ebe provideBaseRequest() {
        // No body is built for api_checkToken, and the query carries only network, api_key,
        // output, method and the token.
        return HttpExtensionsKt.rebuildRequest(this.config.provideBaseRequest(), new CheckTokenQuery(this.config.params), null);
    }
}
