/*
 * Null-aware equality: two nulls give true, a null first argument gives false against a non-null
 * one, and otherwise identity or a.equals(b) decides.
 */
package unnamed;

public final class ObjectEquality {

    public static boolean equal(Object a, Object b) {
        return (a == null && b == null) || (a == b) || (a != null && a.equals(b));
    }
}
