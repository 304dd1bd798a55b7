/*
 * Builds the mobile_userAutolog request that signs a user back in with a user id and arl within an
 * existing session. provideBaseRequest rebuilds the gateway config's base request with two
 * functions. AutologinQuery sets the network, api key, method, input and output formats and the
 * sid. AutologinBody writes a JSON body with the device info, the device serial passed through the
 * params encryptor, and the user id and arl as given. The public constructor supplies the shared
 * ObjectMapper, and the private one null-checks every input.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class UserAutologinRequestFactory implements RequestProvider {
    /**
     * Package-visible so the inner body and query classes can read them.
     */
    final GatewayConfig config;
    final String userId;
    final String arl;
    final String sid;
    final ObjectMapper objectMapper;

    /**
     * Inner class: each invocation reads config, userId, arl and objectMapper from the enclosing
     * factory.
     */
    final class AutologinBody extends Lambda implements Function0 {
        final ApiParams $apiParams;

        AutologinBody(ApiParams apiParams) {
            super(0);
            this.$apiParams = apiParams;
        }

        @Override
        public final Object invoke() {
            // The body is declared as application/json and filled with the node's toString output.
            MediaType mediaType = MediaType.parse("application/json");
            ObjectNode objectNode = UserAutologinRequestFactory.this.objectMapper.createObjectNode();
            Intrinsics.checkExpressionValueIsNotNull(objectNode, "objectMapper.createObjectNode()");
            // Only the device serial passes through the encryptor here; the user id goes under
            // ACCOUNT_ID and the arl is sent as given, unlike the password in the email sign-in.
            RequestBody body = RequestBody.create(mediaType, DeviceInfoWriter.addDeviceInfo(objectNode, this.$apiParams).put("device_serial", UserAutologinRequestFactory.this.config.paramsEncryptor.encrypt(UserAutologinRequestFactory.this.config.params.getDeviceSerial())).put("ACCOUNT_ID", UserAutologinRequestFactory.this.userId).put("arl", UserAutologinRequestFactory.this.arl).toString());
            Intrinsics.checkExpressionValueIsNotNull(body, "RequestBody.create(Media\u2026             .toString())");
            return body;
        }
    }

    final class AutologinQuery extends Lambda implements Function1 {
        final ApiParams $apiParams;

        AutologinQuery(ApiParams apiParams) {
            super(1);
            this.$apiParams = apiParams;
        }

        @Override
        public final Object invoke(Object obj) {
            HttpUrl.Builder builder = (HttpUrl.Builder) obj;
            Intrinsics.checkParameterIsNotNull(builder, "receiver$0");
            builder.setQueryParameter("network", this.$apiParams.getNetwork());
            builder.setQueryParameter("api_key", this.$apiParams.getApiKey());
            // The method name selects autologin; the other query keys match the email sign-in
            // request.
            builder.setQueryParameter("method", "mobile_userAutolog");
            builder.setQueryParameter("input", "3");
            builder.setQueryParameter("output", "3");
            // sid ties the autologin to the existing session.
            builder = builder.setQueryParameter("sid", UserAutologinRequestFactory.this.sid);
            Intrinsics.checkExpressionValueIsNotNull(builder, "setQueryParameter(TAG__SID, sid)");
            return builder;
        }
    }

    public UserAutologinRequestFactory(GatewayConfig gatewayConfig, String userId, String arl, String sid) {
        // Supplies the shared mapper so callers pass only the four request values.
        this(gatewayConfig, userId, arl, sid, defaultObjectMapper());
    }

    private UserAutologinRequestFactory(GatewayConfig gatewayConfig, String userId, String arl, String sid, ObjectMapper objectMapper) {
        Intrinsics.checkParameterIsNotNull(gatewayConfig, "config");
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(arl, "arl");
        Intrinsics.checkParameterIsNotNull(sid, "sid");
        Intrinsics.checkParameterIsNotNull(objectMapper, "objectMapper");
        this.config = gatewayConfig;
        this.userId = userId;
        this.arl = arl;
        this.sid = sid;
        this.objectMapper = objectMapper;
    }

    // Shared mapper, checked before it is handed to the main constructor.
    private static ObjectMapper defaultObjectMapper() {
        ObjectMapper mapper = ObjectMapperHolder.getObjectMapper();
        // Throws if the holder returns null, before the private constructor runs.
        Intrinsics.checkExpressionValueIsNotNull(mapper, "OBJECT_MAPPER");
        return mapper;
    }

    @Override
    public final Request provideBaseRequest() {
        ApiParams apiParams = this.config.params;
        // Both a query and a body function are passed, so the request carries parameters in the
        // URL and a JSON body.
        return HttpExtensionsKt.rebuildRequest(this.config.provideBaseRequest(), new AutologinQuery(apiParams), new AutologinBody(apiParams));
    }
}
