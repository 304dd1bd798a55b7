/*
 * Base for gateway API calls: a subclass picks the method name and fills requestBody in its
 * constructor through toJsonBody. provideBaseRequest takes a fresh base request from
 * GatewayConfig, appends the shared query parameters with appendParams, and turns the GET into a
 * JSON POST when a body exists. getSubtypeLabel gives that same URL as text, and getTypeLabel
 * gives the body. The ObjectMapper is the process-wide JsonMappers instance.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import kotlin.Pair;

public abstract class GatewayRequest implements RequestProvider, GatewayRequestSpec {
    private final GatewayConfig gatewayConfig;

    private final String methodName;

    private final ObjectMapper mapper;

    /**
     * Starts false; while it is false the body goes out as POST content, and while it is true the
     * body is kept out of the content and getTypeLabel returns null.
     */
    private boolean hasFailed;

    /**
     * Subclass constructors set this after this constructor returns; null or empty means the
     * request stays a plain GET.
     */
    protected String requestBody;

    @Override
    public final Request provideBaseRequest() {
        Request baseRequest = this.gatewayConfig.provideBaseRequest();
        Request.Builder builder = baseRequest.newBuilder();
        HttpUrl url = baseRequest.url();
        Intrinsics.checkExpressionValueIsNotNull(url, "baseRequest.url()");
        HttpUrl url2 = appendParams(url);
        // get() sets the method to GET, so the request stays a GET unless the POST below applies.
        Request.Builder requestBuilder = builder.url(url2).get();
        String body = getTypeLabel();
        if (!this.hasFailed) {
            CharSequence charSequence = body;
            // Null and "" both count as empty and leave a GET; toJsonBody returns this null when
            // given no pairs.
            boolean isEmpty = charSequence == null || charSequence.length() == 0;
            if (!isEmpty) {
                MediaType mediaType = MediaType.parse("application/json");
                if (body == null) {
                    Intrinsics.throwNpe();
                }

                requestBuilder.post(RequestBody.create(mediaType, body));
            }
        }

        Request request = requestBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(request, "baseRequest.newBuilder()\u2026\n                .build()");
        return request;
    }

    @Override
    public final String getTypeLabel() {
        return this.hasFailed ? null : this.requestBody;
    }

    @Override
    public final String getSubtypeLabel() {
        // Calls the base request factory again instead of reusing a built request, so the URL
        // matches what provideBaseRequest would build at that moment.
        HttpUrl url = this.gatewayConfig.provideBaseRequest().url();
        Intrinsics.checkExpressionValueIsNotNull(url, "gatewayConfig.provideBaseRequest().url()");
        String result = appendParams(url).toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "buildURL(gatewayConfig.p\u2026quest().url()).toString()");
        return result;
    }

    private HttpUrl appendParams(HttpUrl baseUrl) {
        HttpUrl.Builder builder = baseUrl.newBuilder();
        Intrinsics.checkExpressionValueIsNotNull(builder, "baseUrl.newBuilder()");
        // Query order is api_key (the device id), sid, method, output=3, input=3, network, then
        // gateway_input when that case applies; the first three and network are added through
        // addParamIfNotEmpty.
        HttpUrl.Builder withParams = HttpExtensionsKt.addParamIfNotEmpty(
                HttpExtensionsKt.addParamIfNotEmpty(
                        HttpExtensionsKt.addParamIfNotEmpty(builder, "api_key", this.gatewayConfig.params.getDeviceId()),
                        "sid", this.gatewayConfig.sidProvider.getSessionId()),
                "method", this.methodName).addQueryParameter("output", "3").addQueryParameter("input", "3");
        Intrinsics.checkExpressionValueIsNotNull(withParams, "baseUrl.newBuilder()\n   \u2026INPUT, QUERY__INPUT_JSON)");
        HttpUrl.Builder urlBuilder = HttpExtensionsKt.addParamIfNotEmpty(withParams, "network", this.gatewayConfig.params.getEncryptedMccMnc());
        // When the body is not sent as request content, it is passed in the query instead.
        CharSequence body = this.requestBody;
        boolean isEmpty = body == null || body.length() == 0;
        if (!isEmpty && this.hasFailed) {
            urlBuilder.addQueryParameter("gateway_input", this.requestBody);
        }
        HttpUrl url = urlBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(url, "baseUrl.newBuilder()\n   \u2026\n                .build()");
        return url;
    }

    /**
     * Builds one JSON object from key/value pairs, converting each value with valueToTree; a
     * repeated key keeps the last value, and zero pairs return null rather than "{}".
     */
    protected final String toJsonBody(Pair<String, ?>... args) {
        Intrinsics.checkParameterIsNotNull(args, "args");
        if (args.length == 0) {
            return null;
        }
        ObjectNode updatedObject = this.mapper.createObjectNode();
        for (Pair arg : args) {
            updatedObject.set((String) arg.getFirst(), this.mapper.valueToTree(arg.getSecond()));
        }
        return updatedObject.toString();
    }

    public GatewayRequest(GatewayConfig gatewayConfig, String method) {
        Intrinsics.checkParameterIsNotNull(gatewayConfig, "gatewayConfig");
        Intrinsics.checkParameterIsNotNull(method, "method");
        this.gatewayConfig = gatewayConfig;
        this.methodName = method;
        // Every request shares this one mapper and so serializes with the same configuration.
        this.mapper = JsonMappers.getMapper();
    }
}
