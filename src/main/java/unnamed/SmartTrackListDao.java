/*
 * Table access for smart track lists, whose cache key is the key appended to /smartTrackList/; a
 * null key gives /smartTrackList/null.
 */
package unnamed;

public final class SmartTrackListDao extends TableDao<SmartTrackList2, String> {
    public SmartTrackListDao(CacheOpenHelper cacheOpenHelper, CacheColumns cacheColumns) {
        super(cacheOpenHelper, cacheColumns, SmartTrackList.TABLE);
    }

    @Override
    public final String keyOf(Object key) {
        return "/smartTrackList/".concat(String.valueOf(key));
    }
}
