/*
 * Loads secret material from app assets and builds an AesCipher from a 32-byte slice of the key.
 * loadFromAssets must run before getKey, and the key array must hold at least 33 bytes, or the
 * String constructor throws IndexOutOfBoundsException.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class SessionKeyHolder {
    final String key;
    final AesCipher keyStore;

    public SessionKeyHolder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SecretStore secretStore = SecretStore.INSTANCE;
        Intrinsics.checkParameterIsNotNull(context, "context");
        SecretStore.loadFromAssets(context);
        byte[] key = SecretStore.getKey();
        // Bytes at offsets 1 through 32 are decoded as UTF-8. The resulting string is kept and
        // also given to the cipher.
        this.key = new String(key, 1, 32, Charsets.UTF_8);
        this.keyStore = new AesCipher(this.key);
    }
}
