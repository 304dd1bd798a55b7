/*
 * Holds the three non-null strings the ARL sign-in request needs, with equals, hashCode and
 * toString that compare or show all three fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class GatewayUserAuthArlCallConfig {
    final String sid;
    final String userId;
    final String arl;

    public GatewayUserAuthArlCallConfig(String sid, String userId, String arl) {
        Intrinsics.checkNotNullParameter(sid, "sid");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(arl, "arl");
        this.sid = sid;
        this.userId = userId;
        this.arl = arl;
    }

    /**
     * The same reference is equal at once. Any other object is equal only if it is this class and
     * sid, userId and arl all match.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GatewayUserAuthArlCallConfig) {
                GatewayUserAuthArlCallConfig config = (GatewayUserAuthArlCallConfig)other;
                if (Intrinsics.areEqual(this.sid, config.sid) && Intrinsics.areEqual(this.userId, config.userId) && Intrinsics.areEqual(this.arl, config.arl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes (h(sid) * 31 + h(userId)) * 31 + h(arl), with 0 for a null field. For example,
     * hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
     */
    public int hashCode() {
        String value = this.sid;
        int fallback = 0;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.userId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.arl;
        int lastHash = fallback;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return result + lastHash;
    }

    /**
     * The arl value appears verbatim in the output.
     */
    public String toString() {
        return "GatewayUserAuthArlCallConfig(sid=" + this.sid + ", userId=" + this.userId + ", arl=" + this.arl + ")";
    }
}
