/*
 * Holds the three non-null strings the password sign-in needs, with equals, hashCode and toString
 * built from all three fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class GatewayUserAuthCredentialsCallConfig {
    final String sid;
    final String email;
    final String password;

    public GatewayUserAuthCredentialsCallConfig(String sid, String email, String password) {
        Intrinsics.checkNotNullParameter(sid, "sid");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.sid = sid;
        this.email = email;
        this.password = password;
    }

    /**
     * The same reference is equal immediately. Otherwise the other object must be this class, with
     * sid, email and password each equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GatewayUserAuthCredentialsCallConfig) {
                GatewayUserAuthCredentialsCallConfig config = (GatewayUserAuthCredentialsCallConfig)other;
                if (Intrinsics.areEqual(this.sid, config.sid) && Intrinsics.areEqual(this.email, config.email) && Intrinsics.areEqual(this.password, config.password)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Produces (h(sid) * 31 + h(email)) * 31 + h(password), with 0 for null. For example, hashes
     * 2, 0 and 5 give (62 + 0) * 31 + 5 = 1927.
     */
    public int hashCode() {
        String value = this.sid;
        int fallback = 0;
        int partial = (value != null ? value.hashCode() : 0) * 31;
        value = this.email;
        int result = (partial + (value != null ? value.hashCode() : 0)) * 31;
        value = this.password;
        int lastHash = fallback;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return result + lastHash;
    }

    /**
     * The email and the password appear verbatim in the output.
     */
    public String toString() {
        return "GatewayUserAuthCredentialsCallConfig(sid=" + this.sid + ", email=" + this.email + ", password=" + this.password + ")";
    }
}
