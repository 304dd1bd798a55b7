/*
 * Requests an API auth token over HTTP and turns the JSON reply into a token plus a filtered
 * result. fetchApiAuth builds the request with GatewayApi.createSidRequest and runs it
 * synchronously on the shared OkHttpClient. It lets ApiErrorParser inspect the payload, then reads
 * results.TOKEN and hands the results node to GatewayAuthResultFilter. The outcome is returned as
 * the nested ApiAuthCallResult value. Each call is independent, and the class keeps only its four
 * injected collaborators.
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

public final class ApiAuthCall {
    private final GatewayApi gatewayApi;
    private final GatewayAuthResultFilter jsonResultBuilder;
    private final ObjectMapper objectMapper;
    private final OkHttpClient okHttpClient;

    public ApiAuthCall(GatewayApi gatewayApi, GatewayAuthResultFilter jsonResultBuilder, ObjectMapper objectMapper,
            OkHttpClient okHttpClient) {
        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");
        Intrinsics.checkParameterIsNotNull(jsonResultBuilder, "jsonResultBuilder");
        Intrinsics.checkParameterIsNotNull(objectMapper, "objectMapper");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        this.gatewayApi = gatewayApi;
        this.jsonResultBuilder = jsonResultBuilder;
        this.objectMapper = objectMapper;
        this.okHttpClient = okHttpClient;
    }

    /**
     * execute() blocks the calling thread until the reply arrives. ApiException and NetworkError
     * pass through unchanged. Any other Exception, such as an IOException or a JSON parse failure,
     * is wrapped as the cause of a new NetworkError.
     */
    public final ApiAuthCallResult fetchApiAuth() throws Throwable {
        try {
            JsonNode jsonTree;
            Logger2.logDebug("GatewayApiAuthCall", "requesting apiAuth...");
            Response response = this.okHttpClient.newCall(this.gatewayApi.createSidRequest()).execute();
            Intrinsics.checkExpressionValueIsNotNull(response, "response");
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // A successful status does not guarantee a body, so a null body is reported as a
                // NetworkError instead of failing later on string().
                if (body == null) {
                    throw new NetworkError("call to mobile_auth failed, received null body", null, 2, null);
                }
                Intrinsics.checkExpressionValueIsNotNull(body, "response.body()\n        …led, received null body\")");
                // body.string() reads the whole body into memory and closes it, so the success
                // path needs no explicit close.
                jsonTree = this.objectMapper.readTree(body.string());
                ApiErrorParser apiErrorParser = new ApiErrorParser();
                Intrinsics.checkExpressionValueIsNotNull(jsonTree, "jsonTree");
                // parseError sees the payload through a parser positioned at its first token,
                // before any token lookup, so whatever it throws leaves through the catch clauses
                // below.
                JsonParser traverse = JsonNodesKt.traverseFirstToken(jsonTree, this.objectMapper);
                Intrinsics.checkExpressionValueIsNotNull(traverse, "jsonTree.traverseAndInit(objectMapper)");
                ApiErrorParser.parseError(traverse);
                // Each step of the lookup can miss, and every miss falls through to the "cannot
                // find auth token" error, which embeds the whole JSON tree. Example:
                // {"results":{"TOKEN":"abc"}} yields token "abc" with the results object filtered,
                // while {"results":{}} throws.
                JsonNode jsonNode = jsonTree.get("results");
                if (jsonNode != null) {
                    JsonNode jsonNode2 = jsonNode.get("TOKEN");
                    if (jsonNode2 != null) {
                        String asText = jsonNode2.asText();
                        if (asText != null) {
                            Logger2.logDebug("GatewayApiAuthCall", "Received auth Token");
                            // The filter gets a fresh parser over the results node only, not over
                            // the whole reply.
                            JsonParser traverse2 = JsonNodesKt.traverse(jsonNode, this.objectMapper);
                            GatewayAuthResultFilter resultBuilder = this.jsonResultBuilder;
                            Intrinsics.checkExpressionValueIsNotNull(traverse2, "resultsParser");
                            return new ApiAuthCallResult(asText, resultBuilder.filterAuthResult(traverse2));
                        }
                    }
                }
                throw new NetworkError("cannot find auth token in " + jsonTree, null, 2, null);
            }
            // On a non-success status the response is closed before throwing so the connection is
            // released. The code is appended with no space, so 503 reads "status code503".
            response.close();
            throw new com.garlemex.core.auth.api.NetworkError("call to mobile_auth failed, received status code" + response.code(), null, 2, null);
        } catch (ApiException ex) {
            throw ex;
        } catch (NetworkError ex2) {
            throw ex2;
        } catch (Exception ex3) {
            throw new NetworkError(null, ex3, 1, null);
        }
    }

    /**
     * Pairs the encrypted token with the filtered JSON result. Both must be non-null at
     * construction, and equality and hash cover both fields.
     */
    public static final class ApiAuthCallResult {
        final String encryptedAuthToken;
        final GatewayJsonApiAuthResult jsonResult;

        public ApiAuthCallResult(String encryptedAuthToken, GatewayJsonApiAuthResult jsonResult) {
            Intrinsics.checkParameterIsNotNull(encryptedAuthToken, "encryptedAuthToken");
            Intrinsics.checkParameterIsNotNull(jsonResult, "jsonResult");
            this.encryptedAuthToken = encryptedAuthToken;
            this.jsonResult = jsonResult;
        }

        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ApiAuthCallResult) {
                    ApiAuthCallResult other = (ApiAuthCallResult) o;
                    if (Intrinsics.areEqual(this.encryptedAuthToken, other.encryptedAuthToken)
                            && Intrinsics.areEqual(this.jsonResult, other.jsonResult)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            String str = this.encryptedAuthToken;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            GatewayJsonApiAuthResult gatewayJsonApiAuthResult = this.jsonResult;
            return hashCode + (gatewayJsonApiAuthResult != null ? gatewayJsonApiAuthResult.hashCode() : 0);
        }

        public final String toString() {
            return "Result(encryptedAuthToken=" + this.encryptedAuthToken + ", jsonResult=" + this.jsonResult + ")";
        }
    }
}
