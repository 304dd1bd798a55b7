/*
 * Builds the mobile_userAuth request that signs a user in with email and password within an
 * existing session. provideBaseRequest rebuilds the gateway config's base request with two
 * functions. AuthQuery sets the network, api key, method, input and output formats and the sid.
 * AuthBody writes a JSON body with the device info, the device serial and password passed through
 * the config's params encryptor, and the email as given. The public constructor supplies the
 * shared ObjectMapper, and the private one null-checks every input.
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

public final class UserAuthRequestFactory implements RequestProvider {
    /**
     * Package-visible so the inner body and query classes can read them.
     */
    final GatewayConfig config;
    final String email;
    final String password;
    final String sid;
    final ObjectMapper objectMapper;

    /**
     * Inner class: each invocation reads config, email, password and objectMapper from the
     * enclosing factory.
     */
    final class AuthBody extends Lambda implements Function0 {
        final ApiParams $apiParams;

        AuthBody(ApiParams apiParams) {
            super(0);
            this.$apiParams = apiParams;
        }

        @Override
        public final Object invoke() {
            // The body is declared as application/json and filled with the node's toString output.
            MediaType mediaType = MediaType.parse("application/json");
            ObjectNode objectNode = UserAuthRequestFactory.this.objectMapper.createObjectNode();
            Intrinsics.checkExpressionValueIsNotNull(objectNode, "objectMapper.createObjectNode()");
            // Email goes out as given, while the password and device serial pass through
            // paramsEncryptor.encrypt; the serial is read from config.params, the same object as
            // the captured apiParams when invoked from provideBaseRequest.
            RequestBody body = RequestBody.create(mediaType, DeviceInfoWriter.addDeviceInfo(objectNode, this.$apiParams).put("device_serial", UserAuthRequestFactory.this.config.paramsEncryptor.encrypt(UserAuthRequestFactory.this.config.params.getDeviceSerial())).put("mail", UserAuthRequestFactory.this.email).put("password", UserAuthRequestFactory.this.config.paramsEncryptor.encrypt(UserAuthRequestFactory.this.password)).toString());
            Intrinsics.checkExpressionValueIsNotNull(body, "RequestBody.create(Media\u2026             .toString())");
            return body;
        }
    }

    final class AuthQuery extends Lambda implements Function1 {
        final ApiParams $apiParams;

        AuthQuery(ApiParams apiParams) {
            super(1);
            this.$apiParams = apiParams;
        }

        @Override
        public final Object invoke(Object obj) {
            HttpUrl.Builder builder = (HttpUrl.Builder) obj;
            Intrinsics.checkParameterIsNotNull(builder, "receiver$0");
            builder.setQueryParameter("network", this.$apiParams.getNetwork());
            builder.setQueryParameter("api_key", this.$apiParams.getApiKey());
            builder.setQueryParameter("method", "mobile_userAuth");
            // Of the factories shown, input is set only by the two that send a body.
            builder.setQueryParameter("input", "3");
            builder.setQueryParameter("output", "3");
            // sid ties this sign-in to the existing session.
            builder = builder.setQueryParameter("sid", UserAuthRequestFactory.this.sid);
            Intrinsics.checkExpressionValueIsNotNull(builder, "setQueryParameter(TAG__SID, sid)");
            return builder;
        }
    }

    public UserAuthRequestFactory(GatewayConfig gatewayConfig, String email, String password, String sid) {
        // Supplies the shared mapper so callers pass only the four request values.
        this(gatewayConfig, email, password, sid, defaultObjectMapper());
    }

    private UserAuthRequestFactory(GatewayConfig gatewayConfig, String email, String password, String sid, ObjectMapper objectMapper) {
        Intrinsics.checkParameterIsNotNull(gatewayConfig, "config");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(sid, "sid");
        Intrinsics.checkParameterIsNotNull(objectMapper, "objectMapper");
        this.config = gatewayConfig;
        this.email = email;
        this.password = password;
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
        // Both a query and a body function are passed, where the check-token and mobile_auth
        // factories pass null for the body.
        return HttpExtensionsKt.rebuildRequest(this.config.provideBaseRequest(), new AuthQuery(apiParams), new AuthBody(apiParams));
    }
}
