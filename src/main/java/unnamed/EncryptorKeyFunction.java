/*
 * Stateless one-argument function, shared through INSTANCE, that builds a fresh AesCipher from the
 * key string inside a UserInfoKey; ParamsEncryptor wraps it with MemoizeKt.memoize.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EncryptorKeyFunction extends Lambda implements Function1 {
    public static final EncryptorKeyFunction INSTANCE = new EncryptorKeyFunction();

    EncryptorKeyFunction() {
        // The 1 is the function's arity.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a UserInfoKey fails this cast with ClassCastException, and a
        // null argument fails the next check.
        UserInfoKey userKeyDecryption = (UserInfoKey) o;
        Intrinsics.checkParameterIsNotNull(userKeyDecryption, "userKeyDecryption");
        return new AesCipher(userKeyDecryption.userInfoKey);
    }
}
