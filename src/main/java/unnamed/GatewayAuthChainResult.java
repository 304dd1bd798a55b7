/*
 * Immutable result of GatewayAuthChain: the updated session plus optional user SSO, API auth JSON
 * and user auth JSON. Only apiSession is required, and equality and hash cover all four fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class GatewayAuthChainResult {
    public final ApiSession apiSession;
    public final GatewayJsonApiAuthResult apiAuthJson;
    public final UserSso userSSO;
    public final GatewayJsonUserAuthResult userAuthJson;

    /**
     * The parameter order differs from the field order: userSSO comes second and the API auth JSON
     * third. GatewayAuthChain passes its arguments in this order.
     */
    public GatewayAuthChainResult(ApiSession apiSession, UserSso userSSO, GatewayJsonApiAuthResult apiAuthJson,
            GatewayJsonUserAuthResult userAuthJson) {
        Intrinsics.checkParameterIsNotNull(apiSession, "apiSession");
        this.apiSession = apiSession;
        this.userSSO = userSSO;
        this.apiAuthJson = apiAuthJson;
        this.userAuthJson = userAuthJson;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GatewayAuthChainResult) {
                GatewayAuthChainResult other = (GatewayAuthChainResult) o;
                if (Intrinsics.areEqual(this.apiSession, other.apiSession)
                        && Intrinsics.areEqual(this.userSSO, other.userSSO)
                        && Intrinsics.areEqual(this.apiAuthJson, other.apiAuthJson)
                        && Intrinsics.areEqual(this.userAuthJson, other.userAuthJson)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Fields fold with factor 31 in the order apiSession, userSSO, apiAuthJson, userAuthJson, with
     * null counting as 0. With only apiSession set and hash h, the result is h*31*31*31 = h*29791.
     */
    public final int hashCode() {
        ApiSession apiSession = this.apiSession;
        int hashCode = (apiSession != null ? apiSession.hashCode() : 0) * 31;
        UserSso userSso = this.userSSO;
        hashCode = (hashCode + (userSso != null ? userSso.hashCode() : 0)) * 31;
        GatewayJsonApiAuthResult gatewayJsonApiAuthResult = this.apiAuthJson;
        hashCode = (hashCode + (gatewayJsonApiAuthResult != null ? gatewayJsonApiAuthResult.hashCode() : 0)) * 31;
        GatewayJsonUserAuthResult gatewayJsonUserAuthResult = this.userAuthJson;
        return hashCode + (gatewayJsonUserAuthResult != null ? gatewayJsonUserAuthResult.hashCode() : 0);
    }

    /**
     * Lists fields in the same order that equals and hashCode use.
     */
    public final String toString() {
        return "GatewayAuthChainResult(apiSession=" + this.apiSession + ", userSSO=" + this.userSSO + ", apiAuthJson="
                + this.apiAuthJson + ", userAuthJson=" + this.userAuthJson + ")";
    }
}
