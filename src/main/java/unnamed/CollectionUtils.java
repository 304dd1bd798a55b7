package unnamed;

import java.util.Collection;

/**
 * Small helpers on collections.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Joins the string forms of the elements with the separator: [1000, 2000] gives "1000,2000".
     */
    public static String join(String separator, Collection<?> items) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
