/*
 * Exchanges an encrypted auth token for a session ID over HTTP. checkToken builds the request with
 * GatewayApi.createSignInRequest from the token given at construction and executes it
 * synchronously. It passes the payload through ApiErrorParser and returns the text of the
 * top-level results value. Other failures surface as NetworkError, while ApiException and
 * NetworkError are rethrown as they were. GatewayAuthChain obtains instances through
 * CheckTokenStitch.
 */
package unnamed;

import com.garlemex.core.auth.api.NetworkError;
import com.garlemex.core.gatewayapi.error.ApiException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CheckTokenCall {
    private final GatewayApi gatewayApi;
    private final ObjectMapper objectMapper;
    private final OkHttpClient okHttpClient;
    private final GatewayAuthToken authToken;

    public CheckTokenCall(GatewayApi gatewayApi, ObjectMapper objectMapper, OkHttpClient okHttpClient,
            GatewayAuthToken authToken) {
        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");
        Intrinsics.checkParameterIsNotNull(objectMapper, "objectMapper");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(authToken, "authToken");
        this.gatewayApi = gatewayApi;
        this.objectMapper = objectMapper;
        this.okHttpClient = okHttpClient;
        this.authToken = authToken;
    }

    /**
     * Blocks until the reply arrives. The token was fixed at construction, so each instance always
     * asks about the same token.
     */
    public final String checkToken() throws Throwable {
        try {
            JsonNode jsonTree;
            Logger2.logDebug("GatewayCheckTokenCall", "requesting checkToken...");
            Response response = this.okHttpClient.newCall(this.gatewayApi.createSignInRequest(this.authToken.encryptedAuthToken)).execute();
            Intrinsics.checkExpressionValueIsNotNull(response, "response");
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body == null) {
                    throw new NetworkError("call to check_token failed, received null body", null, 2, null);
                }
                Intrinsics.checkExpressionValueIsNotNull(body, "response.body()\n        …led, received null body\")");
                jsonTree = this.objectMapper.readTree(body.string());
                ApiErrorParser apiErrorParser = new ApiErrorParser();
                Intrinsics.checkExpressionValueIsNotNull(jsonTree, "jsonTree");
                JsonParser traverse = JsonNodesKt.traverseFirstToken(jsonTree, this.objectMapper);
                Intrinsics.checkExpressionValueIsNotNull(traverse, "jsonTree.traverseAndInit(objectMapper)");
                ApiErrorParser.parseError(traverse);
                // If results is absent, the call throws "cannot find session ID". A JSON null
                // throws "null SID", and an object or array throws "wrong json structure". Only a
                // scalar is accepted: {"results":"abc"} returns "abc", and {"results":42} returns
                // "42".
                JsonNode jsonNode = jsonTree.get("results");
                if (jsonNode == null) {
                    throw new NetworkError("cannot find session ID in " + jsonTree, null, 2, null);
                } else if (jsonNode.isNull()) {
                    throw new NetworkError("null SID in " + jsonTree, null, 2, null);
                } else if (!jsonNode.isValueNode()) {
                    throw new NetworkError("wrong json structure in " + jsonTree, null, 2, null);
                } else {
                    String sessionId = jsonNode.asText();
                    if (sessionId != null) {
                        Logger2.logDebug("GatewayCheckTokenCall", "Received sessionId");
                        return sessionId;
                    }
                    throw new NetworkError("cannot find session ID in " + jsonTree, null, 2, null);
                }
            }
            // On a non-success status any body is closed before throwing so the connection is
            // released, and the status code is appended to the message.
            ResponseBody errorBody = response.body();
            if (errorBody != null) {
                errorBody.close();
            }
            throw new com.garlemex.core.auth.api.NetworkError("call to check_token failed, received status code " + response.code(), null, 2, null);
        } catch (ApiException ex) {
            throw ex;
        } catch (NetworkError ex2) {
            throw ex2;
        } catch (Exception ex3) {
            throw new NetworkError(null, ex3, 1, null);
        }
    }
}
