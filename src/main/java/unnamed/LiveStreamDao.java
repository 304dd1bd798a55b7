/*
 * Table-backed DAO of Album2 models whose cache key is "/livestreaming/" plus the module's string
 * form.
 */
package unnamed;

public final class LiveStreamDao extends TableDao<Album2, String> {
    @Override
    public final String keyOf(Object module) {
        return "/livestreaming/".concat(String.valueOf(module));
    }

    public LiveStreamDao(CacheOpenHelper openHelper, CacheColumns cacheColumns) {
        super(openHelper, cacheColumns, Album2.builder());
    }
}
