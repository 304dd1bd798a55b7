/*
 * Immutable value that holds four token strings from the gateway, each required to be non-null at
 * construction. equals and hashCode use every field, while toString prints a fixed placeholder, so
 * none of the values appear in output.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class GatewayAuthToken {

    /**
     * Private, and within this class read only by equals and hashCode, the same as streamKey.
     */
    private final String authTokenKeyDecryption;
    public final String userInfoKey;
    public final String encryptedAuthToken;
    private final String streamKey;

    public GatewayAuthToken(String authTokenKeyDecryption, String userInfoKey, String encryptedAuthToken, String streamKey) {

        Intrinsics.checkParameterIsNotNull(authTokenKeyDecryption, "authTokenKeyDecryption");
        Intrinsics.checkParameterIsNotNull(userInfoKey, "userInfoKey");
        Intrinsics.checkParameterIsNotNull(encryptedAuthToken, "encryptedAuthToken");
        Intrinsics.checkParameterIsNotNull(streamKey, "streamKey");

        this.authTokenKeyDecryption = authTokenKeyDecryption;
        this.userInfoKey = userInfoKey;
        this.encryptedAuthToken = encryptedAuthToken;
        this.streamKey = streamKey;
    }


    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GatewayAuthToken) {
                GatewayAuthToken gatewayAuthToken = (GatewayAuthToken) obj;
                if (Intrinsics.areEqual((Object) this.authTokenKeyDecryption, (Object) gatewayAuthToken.authTokenKeyDecryption) && Intrinsics.areEqual((Object) this.userInfoKey, (Object) gatewayAuthToken.userInfoKey) && Intrinsics.areEqual((Object) this.encryptedAuthToken, (Object) gatewayAuthToken.encryptedAuthToken) && Intrinsics.areEqual((Object) this.streamKey, (Object) gatewayAuthToken.streamKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.authTokenKeyDecryption;
        int i = 0;
        // Folds the four string hashes in declaration order: ((a*31+b)*31+c)*31+d, where a to d
        // are the field hashes in order; int overflow wraps.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.userInfoKey;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.encryptedAuthToken;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.streamKey;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    public final String toString() {
        // Every instance prints the same text, so this string cannot tell two tokens apart in
        // logs.
        return "GatewayAuthToken[**hidden**]";
    }

}
