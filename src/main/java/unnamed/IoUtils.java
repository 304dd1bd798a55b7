package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing without failing: a null or an exception on close is ignored.
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /**
     * Closes each one in order; a failure does not stop the others.
     */
    public static void closeAll(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }

    /**
     * Closes the object when it is Closeable; other objects are left alone.
     */
    public static void closeQuietly(Object object) {
        if (object instanceof Closeable) {
            closeQuietly((Closeable) object);
        }
    }

    public static void closeAll(Object... objects) {
        for (Object object : objects) {
            closeQuietly(object);
        }
    }
}
