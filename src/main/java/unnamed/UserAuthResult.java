/*
 * Holds the outcome of a user authentication: user id, blog name, email, arl, license and the
 * gateway's JSON result. All fields are final and non-null once constructed. equals, hashCode and
 * toString compare, combine or print all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class UserAuthResult {
    final String userId;
    final String blogname;
    final String email;
    final String arl;
    final License license;
    final GatewayJsonUserAuthResult gatewayJsonUserAuthResult;

    /**
     * Throws on any null argument before assigning anything.
     */
    public UserAuthResult(String userId, String blogname, String email, String arl, License license, GatewayJsonUserAuthResult gatewayJsonUserAuthResult) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(blogname, "blogname");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(arl, "arl");
        Intrinsics.checkParameterIsNotNull(license, "license");
        Intrinsics.checkParameterIsNotNull(gatewayJsonUserAuthResult, "gatewayJsonUserAuthResult");
        this.userId = userId;
        this.blogname = blogname;
        this.email = email;
        this.arl = arl;
        this.license = license;
        this.gatewayJsonUserAuthResult = gatewayJsonUserAuthResult;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be a UserAuthResult with
        // all six fields equal under null-safe comparison.
        if (this != obj) {
            if (obj instanceof UserAuthResult) {
                UserAuthResult userAuthResult = (UserAuthResult) obj;
                if (Intrinsics.areEqual((Object) this.userId, (Object) userAuthResult.userId) && Intrinsics.areEqual((Object) this.blogname, (Object) userAuthResult.blogname) && Intrinsics.areEqual((Object) this.email, (Object) userAuthResult.email) && Intrinsics.areEqual((Object) this.arl, (Object) userAuthResult.arl) && Intrinsics.areEqual(this.license, userAuthResult.license) && Intrinsics.areEqual(this.gatewayJsonUserAuthResult, userAuthResult.gatewayJsonUserAuthResult)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        String str = this.userId;
        // Folds the fields with multiplier 31, and int overflow wraps around. Example: if every
        // field hashed to 1, the steps give 31, 992, 30783, 954304 and 29583455, and the final add
        // gives 29583456.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.blogname;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.email;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.arl;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        License license = this.license;
        hashCode = (hashCode + (license != null ? license.hashCode() : 0)) * 31;
        GatewayJsonUserAuthResult gatewayJsonUserAuthResult = this.gatewayJsonUserAuthResult;
        if (gatewayJsonUserAuthResult != null) {
            i = gatewayJsonUserAuthResult.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, the arl and email included.
        return "UserAuthResult(userId=" + this.userId + ", blogname=" + this.blogname + ", email=" + this.email + ", arl=" + this.arl + ", license=" + this.license + ", gatewayJsonUserAuthResult=" + this.gatewayJsonUserAuthResult + ")";
    }
}
