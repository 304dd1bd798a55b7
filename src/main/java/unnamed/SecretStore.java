/*
 * Keeps a key in process-wide static buffers, loaded once from a PNG asset or set directly.
 * loadFromAssets finds the first occurrence of marker in the asset bytes and copies 210 bytes,
 * starting 90 bytes past the marker's end, into keyBytes, then XORs every entry with 64; decodeKey
 * writes keyBytes XORed with 64 into decodedKeyBytes. Double-checked locking on initialized limits
 * loading to once, setKey overwrites the buffer and marks it loaded, and getKey returns a fresh
 * copy of the first 200 bytes of keyBytes.
 */
package unnamed;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.Charsets;

public final class SecretStore {
    /**
     * Set only after the buffers are filled; tested first without the lock and again under it.
     */
    private static boolean initialized;
    public static final SecretStore INSTANCE = new SecretStore();
    private static final Object lock = new Object();
    // Chunk type that precedes the key inside the PNG asset
    private static final int[] marker = new int[]{80, 76, 84, 69};
    /**
     * Loading fills indices 0 to 209 and setKey fills as many as the key has bytes; the remaining
     * entries keep their earlier contents.
     */
    private static final byte[] keyBytes = new byte[300];
    private static final byte[] decodedKeyBytes = new byte[300];

    public static void loadFromAssets(Context context) {
        try {
            if (!initialized) {
                synchronized (lock) {
                    if (!initialized) {
                        byte[] fileBytes;
                        try {
                            // A missing asset becomes a RuntimeException; other IOExceptions reach
                            // the outer catch and are rethrown undeclared.
                            InputStream inputStream = context.getAssets().open("icon2.png");
                            Intrinsics.checkExpressionValueIsNotNull(inputStream, "context.assets.open(filePath)");
                            Intrinsics.checkParameterIsNotNull(inputStream, "receiver$0");
                            byte[] bytes = Streams.readBytes(inputStream);
                            if (bytes == null) {
                                Intrinsics.throwNpe();
                            }

                            fileBytes = bytes;
                        } catch (FileNotFoundException e) {
                            throw new RuntimeException("Missing icon2 file, see error in comment of this file =D");
                        }

                        byte[] lkey = fileBytes;
                        int i = 0;

                        // Copy the bytes following the marker, skipping the first 90
                        for (int length = lkey.length; i < length; i++) {
                            if (lkey[i] == marker[0] && lkey[i + 1] == marker[1] && lkey[i + 2] == marker[2] && lkey[i + 3] == marker[3]) {
                                // Each pass reads lkey[keyi + i + 4] before overwriting that
                                // position with the average of it and the next two bytes, and
                                // earlier passes only changed lower positions, so the copied bytes
                                // are the file's originals.
                                for (int keyi = 0; keyi <= 299; keyi++) {
                                    if (keyi >= 90) {
                                        keyBytes[keyi - 90] = lkey[keyi + i + 4];
                                    }

                                    int pos = keyi + i;
                                    lkey[pos + 4] = (byte) ((lkey[pos + 4] + lkey[pos + 5] + lkey[pos + 6]) / 3);

                                }
                                // Only the first marker occurrence is used; if none is found,
                                // keyBytes keeps its previous contents.
                                break;
                            }
                        }

                        int j = 0;

                        for (int keyLength = keyBytes.length; j < keyLength; j++) {
                            // Applied in place to all 300 entries, including those not filled
                            // above.
                            keyBytes[j] ^= 64;
                        }

                        decodeKey();
                        initialized = true;
                    }

                    Unit unit = Unit.INSTANCE;
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * XORing with 64 again reverses the loading step, so after loadFromAssets decodedKeyBytes
     * holds the copied file bytes, while after setKey it holds the key's bytes XORed with 64.
     */
    private static void decodeKey() {
        int i = 0;

        for (int length = keyBytes.length; i < length; i++) {
            decodedKeyBytes[i] = (byte) (keyBytes[i] ^ 64);
        }

    }

    /**
     * Writes the key's UTF-8 bytes from index 0 under the lock; a key longer than 300 bytes throws
     * ArrayIndexOutOfBoundsException, and a shorter one leaves the tail unchanged.
     */
    public static void setKey(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        synchronized (lock) {
            byte[] bytes = key.getBytes(Charsets.UTF_8);
            Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            int i = 0;

            for (byte element : bytes) {
                keyBytes[i] = element;
                i++;
            }

            decodeKey();
            initialized = true;
            Unit unit = Unit.INSTANCE;
        }
    }


    /**
     * Returns a copy so callers cannot change the buffer; it reads keyBytes, not decodedKeyBytes,
     * and does not check initialized.
     */
    public static byte[] getKey() {
        byte[] newKey = new byte[200];
        System.arraycopy(keyBytes, 0, newKey, 0, 200);
        return newKey;
    }

    private SecretStore() {
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
