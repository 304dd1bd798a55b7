/*
 * Immutable bundle of what each gateway request needs: a factory for the base okhttp Request, the
 * client parameters, the session-id source, a current-user source and the parameter encryptor.
 * GatewayRequest reads the factory, params and sidProvider for each URL it builds. The public
 * constructor derives the encryptor from a key provider, and withParamsEncryptor copies an
 * existing config with a different encryptor. equals, hashCode and toString cover all five fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import kotlin.jvm.functions.Function0;

public final class GatewayConfig {
    /**
     * Invoked anew on each provideBaseRequest call, so every request starts from a freshly built
     * base.
     */
    private final Function0<Request> baseRequestProvider;

    public final ApiParams params;

    public final SidProvider sidProvider;

    /**
     * Read only by equals, hashCode, toString and the copy made in withParamsEncryptor.
     */
    private final Labeled currentUserProvider;

    public final ParamsEncryptor paramsEncryptor;

    public Request provideBaseRequest() {
        return baseRequestProvider.invoke();
    }

    private GatewayConfig(Function0<Request> baseRequestProvider, ApiParams params, SidProvider sidProvider,
                          Labeled currentUserProvider, ParamsEncryptor paramsEncryptor) {
        Intrinsics.checkParameterIsNotNull(baseRequestProvider, "baseRequestProvider");
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(sidProvider, "sidProvider");
        Intrinsics.checkParameterIsNotNull(currentUserProvider, "currentUserProvider");
        Intrinsics.checkParameterIsNotNull(paramsEncryptor, "paramsEncryptor");
        this.baseRequestProvider = baseRequestProvider;
        this.params = params;
        this.sidProvider = sidProvider;
        this.currentUserProvider = currentUserProvider;
        this.paramsEncryptor = paramsEncryptor;
    }

    public GatewayConfig(Function0<Request> baseRequestProvider, ApiParams params, SidProvider sidProvider,
                         Labeled currentUserProvider, UserKeyProvider authTokenProvider) {
        // Builds one ParamsEncryptor per config from the key provider; the null checks below run
        // only after that.
        this(baseRequestProvider, params, sidProvider, currentUserProvider, new ParamsEncryptor(authTokenProvider));
        Intrinsics.checkParameterIsNotNull(baseRequestProvider, "baseRequestProvider");
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(sidProvider, "sidProvider");
        Intrinsics.checkParameterIsNotNull(currentUserProvider, "currentUserProvider");
        Intrinsics.checkParameterIsNotNull(authTokenProvider, "authTokenProvider");
    }

    /**
     * config must be non-null; its other four fields are reused as they are, and the given
     * encryptor replaces the old one.
     */
    public static GatewayConfig withParamsEncryptor(GatewayConfig config, ParamsEncryptor paramsEncryptor) {
        return create(config.baseRequestProvider, config.params, config.sidProvider, config.currentUserProvider, paramsEncryptor);
    }

    private static GatewayConfig create(Function0<Request> baseRequestProvider, ApiParams params,
                                        SidProvider sidProvider, Labeled currentUserProvider,
                                        ParamsEncryptor paramsEncryptor) {
        Intrinsics.checkParameterIsNotNull(baseRequestProvider, "baseRequestProvider");
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(sidProvider, "sidProvider");
        Intrinsics.checkParameterIsNotNull(currentUserProvider, "currentUserProvider");
        Intrinsics.checkParameterIsNotNull(paramsEncryptor, "paramsEncryptor");
        return new GatewayConfig(baseRequestProvider, params, sidProvider, currentUserProvider, paramsEncryptor);
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal to itself; otherwise the other object must be a GatewayConfig
        // whose fields are each equal by Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof GatewayConfig) {
                GatewayConfig other = (GatewayConfig) o;
                if (Intrinsics.areEqual(this.baseRequestProvider, other.baseRequestProvider) && Intrinsics.areEqual(this.params, other.params) &&
                        Intrinsics.areEqual(this.sidProvider, other.sidProvider) &&
                        Intrinsics.areEqual(this.currentUserProvider, other.currentUserProvider) &&
                        Intrinsics.areEqual(this.paramsEncryptor, other.paramsEncryptor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five field hashes as ((((a*31+b)*31+c)*31+d)*31+e), with int overflow wrapping
        // and a null field counting as 0; if every field hashes to 1, the result is 954305.
        Function0<Request> baseRequestProvider = this.baseRequestProvider;
        int hashCode = (baseRequestProvider != null ? baseRequestProvider.hashCode() : 0) * 31;
        ApiParams apiParams = this.params;
        SidProvider sidProvider = this.sidProvider;
        int hashCode2 = (((hashCode + (apiParams != null ? apiParams.hashCode() : 0)) * 31) +
                (sidProvider != null ? sidProvider.hashCode() : 0)) * 31;
        Labeled labeled = this.currentUserProvider;
        int hashCode3 = (hashCode2 + (labeled != null ? labeled.hashCode() : 0)) * 31;
        ParamsEncryptor paramsEncryptor = this.paramsEncryptor;
        return hashCode3 + (paramsEncryptor != null ? paramsEncryptor.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GatewayConfig(baseRequestProvider=" + this.baseRequestProvider + ", params=" + this.params + ", sidProvider=" + this.sidProvider + ", currentUserProvider=" + this.currentUserProvider + ", paramsEncryptor=" + this.paramsEncryptor + ")";
    }
}
