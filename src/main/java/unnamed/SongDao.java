package unnamed;

/**
 * Table-backed dao over InAppEntity.TABLE whose cache keys use the USER_INAPPS path.
 */
public final class SongDao extends TableDao<InApp, String> {

    @Override
    public final String keyOf(Object key) {
        return ApiPath.INAPPS.format(key);
    }

    public SongDao(CacheOpenHelper openHelper, CacheColumns cacheColumns) {
        super(openHelper, cacheColumns, InAppEntity.TABLE);
    }
}
