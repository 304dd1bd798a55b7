/*
 * Value wrapper for the user key string from which EncryptorKeyFunction builds the AES cipher;
 * equality, hashing and toString all use that one string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class UserInfoKey {
    /**
     * Package-private so EncryptorKeyFunction can read it directly; the constructor rejects null.
     */
    final String userInfoKey;

    public UserInfoKey(String userInfoKey) {
        Intrinsics.checkParameterIsNotNull(userInfoKey, "userInfoKey");
        this.userInfoKey = userInfoKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UserInfoKey) {
                UserInfoKey other = (UserInfoKey) o;
                if (Intrinsics.areEqual(this.userInfoKey, other.userInfoKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.userInfoKey;
        // Equal keys hash alike, which keeps hashCode consistent with equals.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // Prints the key string itself.
        return "UserInfoKey(userInfoKey=" + this.userInfoKey + ")";
    }
}
