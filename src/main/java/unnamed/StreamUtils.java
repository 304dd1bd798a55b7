package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StreamUtils {

    /**
     * Читает поток целиком
     *
     * @param in   входной поток
     * @param size ожидаемый размер данных
     * @return прочитанные байты или {@code null} при ошибке
     */
    public static byte[] readFully(InputStream in, int size) {
        final byte[] tmp = new byte[512];
        final ByteArrayOutputStream out = new ByteArrayOutputStream(size);
        try {
            int l;
            while ((l = in.read(tmp, 0, tmp.length)) >= 0) {
                out.write(tmp, 0, l);
            }
        } catch (Exception e) {
            return null;
        }
        return out.toByteArray();
    }
}
