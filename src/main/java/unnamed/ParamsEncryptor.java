/*
 * Encrypts request parameters with a cipher tied to the current user key and returns the result as
 * hex text.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ParamsEncryptor {
    private final UserKeyProvider userKeyProvider;
    /**
     * A memoized form of EncryptorKeyFunction; its lookups use UserInfoKey, which compares by its
     * key string.
     */
    private final Function1<UserInfoKey, AesCipher> cipherCache;

    public ParamsEncryptor(UserKeyProvider userKeyDecryptionProvider) {
        Intrinsics.checkParameterIsNotNull(userKeyDecryptionProvider, "userKeyDecryptionProvider");
        this.userKeyProvider = userKeyDecryptionProvider;
        this.cipherCache = MemoizeKt.memoize((Function1) EncryptorKeyFunction.INSTANCE);
    }

    /**
     * Makes two hex passes: the UTF-8 bytes become hex text, that text is encrypted, and the
     * cipher output is hex-encoded again; for example, "ab" is encrypted as the hex text for the
     * bytes 0x61 0x62.
     */
    public final String encrypt(String toEncrypt) {
        Intrinsics.checkParameterIsNotNull(toEncrypt, "toEncrypt");
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkExpressionValueIsNotNull(charset, "Charset.forName(\"UTF-8\")");
        byte[] bytes = toEncrypt.getBytes(charset);
        Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        String encoded = Strings.bytesToHex(bytes);
        // The key is fetched from the provider on every call, so a changed key takes effect on the
        // next call.
        String result = Strings.bytesToHex(this.cipherCache.invoke(this.userKeyProvider.provideUserKey()).encrypt(encoded));
        Intrinsics.checkExpressionValueIsNotNull(result, "StringUtils.toHex(encryptedStr)");
        return result;
    }
}
