/*
 * Binds audiobook rows to a TableDao through AudioBookBase.AUDIOBOOK_CONTRACT. The cache key comes
 * from ApiPath.AUDIOBOOK and the per-user group from USER_AUDIOBOOKS, formatted with the database
 * name.
 */
package unnamed;

public final class ArtistIdIndexDao extends TableDao<AudioBook, String> {

    public ArtistIdIndexDao(CacheOpenHelper openHelper, CacheColumns columns) {
        super(openHelper, columns, AudioBookBase.AUDIOBOOK_CONTRACT);
    }

    @Override
    public String keyOf(Object key) {
        return ApiPath.AUDIOBOOK.format(key);
    }

    @Override
    public Column2 getDefaultOrder() {
        return UserDao.Columns.nbAudioBooksColumn;
    }

    @Override
    protected String getGroupBy() {
        return String.format(ApiPath.USER_AUDIOBOOKS.path, getDatabaseName());
    }

    @Override
    protected Column2 getSecondaryOrder() {
        return AudioBookBase.Columns.COLUMN_IS_FAVOURITE;
    }

    @Override
    public int refreshUnfavouriteEntries() {
        // The id column comes from the contract-backed getPrimaryKey, and the favourite column
        // from AudioBookBase.
        return DaoUtils.refreshUnfavouriteEntries(this, getGroupBy(), getPrimaryKey(), AudioBookBase.Columns.COLUMN_IS_FAVOURITE);
    }
}
