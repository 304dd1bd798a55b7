package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Streams {

    /**
     * Reads the complete content of an {@code InputStream}.
     * <p>This <b>closes</b> the stream.
     * @param inputStream to consume
     * @return a byte array containing {@code input} or {@code null} if {@code inputStream} is null.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        // A null stream returns null, not an empty array.
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] arr = new byte[1024];
        try {
            int len;
            // Reads in 1024-byte chunks until read returns 0 or -1.
            while ((len = inputStream.read(arr)) > 0) {
                buffer.write(arr, 0, len);
            }
            return buffer.toByteArray();
        } finally {
            // The stream is closed even when reading throws.
            IoUtils.closeQuietly(inputStream);
        }
    }
}
