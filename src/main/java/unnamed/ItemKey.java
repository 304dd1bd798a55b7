/*
 * Entry point for item keys: builder returns JsonEntity's shared table spec, and newBuilder
 * returns a fresh builder on each call.
 */
package unnamed;

public abstract class ItemKey {
    public static TableDao.TableSpec<ItemKey, ItemKey> builder() {
        return JsonEntity.TABLE;
    }

    public static JsonEntity.JsonBuilder newBuilder() {
        return new JsonEntity.JsonBuilder<>();
    }

    public abstract String getKey();

    public abstract boolean isEnabled();
}
