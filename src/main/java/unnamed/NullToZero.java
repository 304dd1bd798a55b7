/*
 * Unboxes Integer and Long values, turning null into zero instead of throwing.
 */
package unnamed;

public final class NullToZero {

    public static int orZero(Integer x) {
        return x == null ? 0 : x;
    }

    public static long orZero(Long x) {
        return x == null ? 0 : x;
    }
}
