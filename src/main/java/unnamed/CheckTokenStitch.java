/*
 * Supplies GatewayAuthChain with a factory that turns an ApiSession into a ready CheckTokenCall.
 * For each session it creates an AuthTokenProvider bound to that session. It derives a gateway
 * config whose params encryptor follows the provider's token observable, and it passes the
 * provider's current auth token to the call. The ObjectMapper comes from ObjectMapperHolder unless
 * one is passed to the private constructor.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class CheckTokenStitch {
    final Function1<ApiSession, CheckTokenCall> call;

    private CheckTokenStitch(Function1<ApiSession, CheckTokenCall> call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        this.call = call;
    }

    public CheckTokenStitch(final Gateway gatewayApi, final OkHttpClient okHttpClient,
            final AuthTokenProvider.Factory gatewayAuthTokenProviderFactory) {
        this(gatewayApi, okHttpClient, gatewayAuthTokenProviderFactory, ObjectMapperHolder.getObjectMapper());
    }

    private CheckTokenStitch(final Gateway gatewayApi, final OkHttpClient okHttpClient,
            final AuthTokenProvider.Factory gatewayAuthTokenProviderFactory, final ObjectMapper objectMapper) {
        this(new Function1<ApiSession, CheckTokenCall>() {
            // The session is captured in a Function0 that always returns this same session, so the
            // provider reads the session given to this invocation and not a later one.
            public final CheckTokenCall invoke(final ApiSession session) {
                Intrinsics.checkParameterIsNotNull(session, "session");
                AuthTokenProvider authTokenProvider = gatewayAuthTokenProviderFactory.create(new Function0<ApiSession>() {
                    public final ApiSession invoke() {
                        return session;
                    }
                });
                // Only the config is replaced. Requests are still executed by the original
                // gateway, but the request factories see the config carrying the encryptor.
                GatewayApi gatewayApiWithConfig = new GatewayApiWithConfig(gatewayApi,
                        GatewayConfig.withParamsEncryptor(gatewayApi.getInstance(),
                                new ParamsEncryptor(authTokenProvider.asTokenObservable())));
                return new CheckTokenCall(gatewayApiWithConfig, objectMapper, okHttpClient,
                        authTokenProvider.getAuthToken());
            }
        });
        // These checks run after this(...), which is allowed because the captured values are used
        // only when the function is invoked.
        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(gatewayAuthTokenProviderFactory, "gatewayAuthTokenProviderFactory");
        Intrinsics.checkParameterIsNotNull(objectMapper, "objectMapper");
    }
}
