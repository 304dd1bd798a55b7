package unnamed;

import java.util.Collection;

final class CollectionHelper {
    private CollectionHelper() {
    }

    /** True for a null or empty collection. */
    static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
