package unnamed;

/**
 * Small helpers on arrays.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * True for a null or empty array.
     */
    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Writes first, then every element of rest, into target (which must hold rest.length + 1
     * elements) and returns target.
     */
    public static <T> T[] prepend(T first, T[] rest, T[] target) {
        target[0] = first;
        System.arraycopy(rest, 0, target, 1, rest.length);
        return target;
    }
}
