/*
 * Packages the construction of an ApiAuthCall behind a Function0, so each invoke() builds a fresh
 * call from the captured dependencies. GatewayAuthChain reads call and invokes it whenever
 * mobile_auth is needed. The public constructor takes the shared ObjectMapper from
 * ObjectMapperHolder and wraps the Gateway in a GatewayApiWithConfig that keeps the gateway's own
 * config. ApiAuthStitchResult pairs the resulting session with the API auth JSON.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import kotlin.jvm.functions.Function0;

public final class ApiAuthStitch {
    /**
     * Invoked once per mobile_auth request. Every invocation returns a new ApiAuthCall, and none
     * is cached.
     */
    final Function0<ApiAuthCall> call;

    private ApiAuthStitch(Function0<ApiAuthCall> call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        this.call = call;
    }

    public ApiAuthStitch(final Gateway gatewayApi, final GatewayAuthResultFilter jsonResultBuilder,
            final OkHttpClient okHttpClient) {
        this(gatewayApi, jsonResultBuilder, okHttpClient, ObjectMapperHolder.getObjectMapper());
    }

    private ApiAuthStitch(final Gateway gatewayApi, final GatewayAuthResultFilter jsonResultBuilder,
            final OkHttpClient okHttpClient, final ObjectMapper objectMapper) {
        // Java requires this(...) first, so the null checks below run after the factory is
        // created. They still run before anything can invoke it, because the captured values are
        // used only on invoke.
        this(new Function0<ApiAuthCall>() {
            public final ApiAuthCall invoke() {
                return new ApiAuthCall(new GatewayApiWithConfig(gatewayApi), jsonResultBuilder, objectMapper,
                        okHttpClient);
            }
        });
        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");
        Intrinsics.checkParameterIsNotNull(jsonResultBuilder, "jsonResultBuilder");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(objectMapper, "objectMapper");
    }

    /**
     * jsonApiAuthResult is not null-checked because GatewayAuthChain stores null here when it
     * skips mobile_auth and reuses the stored session.
     */
    public static final class ApiAuthStitchResult {
        final ApiSession apiSession;
        final GatewayJsonApiAuthResult jsonApiAuthResult;

        public ApiAuthStitchResult(ApiSession apiSession, GatewayJsonApiAuthResult jsonApiAuthResult) {
            Intrinsics.checkParameterIsNotNull(apiSession, "apiSession");
            this.apiSession = apiSession;
            this.jsonApiAuthResult = jsonApiAuthResult;
        }

        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ApiAuthStitchResult) {
                    ApiAuthStitchResult other = (ApiAuthStitchResult) o;
                    if (Intrinsics.areEqual(this.apiSession, other.apiSession)
                            && Intrinsics.areEqual(this.jsonApiAuthResult, other.jsonApiAuthResult)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            ApiSession apiSession = this.apiSession;
            int hashCode = (apiSession != null ? apiSession.hashCode() : 0) * 31;
            GatewayJsonApiAuthResult gatewayJsonApiAuthResult = this.jsonApiAuthResult;
            return hashCode + (gatewayJsonApiAuthResult != null ? gatewayJsonApiAuthResult.hashCode() : 0);
        }

        public final String toString() {
            return "Result(apiSession=" + this.apiSession + ", jsonApiAuthResult=" + this.jsonApiAuthResult + ")";
        }
    }
}
