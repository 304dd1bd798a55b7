/*
 * Installs the gateway once per process. install builds the device info, then the combined
 * parameters, then the base URL, and finally the GatewayConfig, storing each in GatewayImpl's
 * static fields. getGateway hands out the GatewayImpl singleton. install must run before any
 * request method is used, and a second call throws IllegalStateException.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.Request;
import kotlin.jvm.functions.Function0;

public final class GatewayManager {
    public static final GatewayManager INSTANCE = new GatewayManager();

    private GatewayManager() {
    }

    /**
     * Both static synchronized and the inner block lock the same GatewayManager.class monitor. The
     * null test and the writes below therefore run as one step against other install calls.
     */
    public static final synchronized void install(Context appContext, AppParams appParamsProvider, SidProvider sidProvider, Labeled currentUserProvider, Clock2 serverTimeProvider, UserKeyProvider authTokenProvider) {
        synchronized (GatewayManager.class) {
            Intrinsics.checkParameterIsNotNull(appContext, "appContext");
            Intrinsics.checkParameterIsNotNull(appParamsProvider, "appParamsProvider");
            Intrinsics.checkParameterIsNotNull(sidProvider, "sidProvider");
            Intrinsics.checkParameterIsNotNull(currentUserProvider, "currentUserProvider");
            Intrinsics.checkParameterIsNotNull(serverTimeProvider, "serverTimeProvider");
            Intrinsics.checkParameterIsNotNull(authTokenProvider, "authTokenProvider");
            GatewayImpl gatewayImpl = GatewayImpl.INSTANCE;
            // DeviceInfoImpl receives the application context, not the context the caller passed
            // in.
            Context applicationContext = appContext.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "appContext.applicationContext");
            Intrinsics.checkParameterIsNotNull(applicationContext, "context");
            Intrinsics.checkParameterIsNotNull(appParamsProvider, "appParamsProvider");
            Intrinsics.checkParameterIsNotNull(sidProvider, "sidProvider");
            Intrinsics.checkParameterIsNotNull(currentUserProvider, "currentUserProvider");
            Intrinsics.checkParameterIsNotNull(serverTimeProvider, "serverTimeProvider");
            Intrinsics.checkParameterIsNotNull(authTokenProvider, "userInfoKeyProvider");
            // gatewayInstance is written last. If anything before it throws, it stays null and
            // install can be called again, overwriting the fields already written.
            if (GatewayImpl.gatewayInstance == null) {
                DeviceInfoImpl deviceInfoImpl = new DeviceInfoImpl(applicationContext, serverTimeProvider);
                GatewayImpl.currentCoreParams = deviceInfoImpl;
                DeviceInfoImpl coreParams = GatewayImpl.currentCoreParams;
                if (coreParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentCoreParams");
                }
                UserAgentBuilder userAgentBuilder = new UserAgentBuilder();
                GatewayImpl.currentParams = new CombinedParams(appParamsProvider, coreParams, userAgentBuilder);
                // The URL setting is read only here, so later changes to it do not affect
                // currentUrl. If the setting cannot be parsed, HttpUrl.parse returns null and the
                // check below throws.
                HttpUrl url = GatewayUrl.getUrl();
                Intrinsics.checkExpressionValueIsNotNull(url, "baseGatewayUrl");
                GatewayImpl.currentUrl = url;
                // The provider is not invoked here. It reads currentUrl and currentParams only
                // when called later, and both are already set above.
                Function0<Request> requestBuilderProvider = GatewayImpl.getRequestBuilderProvider();
                CombinedParams combinedParams = GatewayImpl.currentParams;
                if (combinedParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentParams");
                }
                GatewayImpl.gatewayInstance = new GatewayConfig(requestBuilderProvider, (ApiParams) combinedParams, sidProvider, currentUserProvider, authTokenProvider);
            } else {
                throw new IllegalStateException("Gateway is already installed");
            }
        }
    }

    /**
     * Does not check that install has run; the request methods of the returned object throw if it
     * has not.
     */
    public static final Gateway getGateway() {
        return GatewayImpl.INSTANCE;
    }
}
