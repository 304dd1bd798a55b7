/*
 * Links albums to users through the albumsForUser table. Each row holds an album ID, a user ID and
 * the time the album was added, and LinkCachableDao keys it by the pair of album ID and user ID.
 * The album data itself comes from the super DAO passed to the constructor, which LinkCachableDao
 * joins as "super". Migrations for version 26 act on both the link-target helper table and this
 * table.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class UserAlbumDao extends LinkCachableDao {

    /* SQL COLUMNS FOR CURSOR ---------------------------------------------------------------- */

    /**
     * Hard-coded value to get the column from anywhere.
     */
    public interface UserAlbumColumns {

        /**
         * The ID of the album.
         */
        Column2 IdColumn
                = new Column2("ID", "TEXT").asPrimaryKey();

        /**
         * The time the album was added.
         */
        Column2 AddedTimeColumn
                = new Column2("ADDED_TIME", "INTEGER");

        /**
         * Also marked as a primary key. LinkCachableDao matches rows on both ID and USER_ID, so
         * one album can have a row for each user.
         */
        Column2 UserIdColumn
                = new Column2("USER_ID", "TEXT").asPrimaryKey();

    }

    /* OTHER METHODS -------------------------------------------------------------------------- */

    @Override
    protected final Object getLinkId(Object entity) {
        // The user id is the link half of the key, and the album id comes from the super DAO's
        // getId; a non-AlbumForUser throws ClassCastException.
        return ((AlbumForUser) entity).userId;
    }

    @Override
    final void fillValues(ContentValues values, Object entity, boolean insertNulls) {
        final AlbumForUser object = (AlbumForUser) entity;
        ContentValuesUtils.putString(values, UserAlbumColumns.IdColumn.name, object.id, insertNulls);
        ContentValuesUtils.putLong(values, UserAlbumColumns.AddedTimeColumn.name, object.addedTime, insertNulls);
        ContentValuesUtils.putString(values, UserAlbumColumns.UserIdColumn.name, object.userId, insertNulls);
    }

    /**
     * The LinkCachableDao constructor rejects an albums_table that is itself a LinkCachableDao.
     */
    public UserAlbumDao(CacheOpenHelper aDatabase, AbstractCachedDao albums_table, CacheColumns aCacheEntryColumns) {
        super(aDatabase, albums_table, aCacheEntryColumns);
    }

    @Override
    public final List<Column2> getColumnList() {
        final List<Column2> list = new ArrayList<Column2>();
        list.add(UserAlbumColumns.IdColumn);
        list.add(UserAlbumColumns.AddedTimeColumn);
        list.add(UserAlbumColumns.UserIdColumn);
        return list;
    }

    @Override
    public final CursorMapper2<AlbumForUser> cursorToModel(Cursor aCursor) {
        return new AlbumForUserCursor(aCursor);
    }

    @Override
    public final String getTableName() {
        return "albumsForUser";
    }

    @Override
    public final Column2 getLinkColumn() {
        return UserAlbumColumns.UserIdColumn;
    }

    @Override
    public final Column2 getPrimaryKey() {
        return UserAlbumColumns.IdColumn;
    }

    private static final String defaultOrder = "T." + UserAlbumColumns.AddedTimeColumn + " DESC";

    @Override
    protected final void onUpgradeHelper(LinkTargetDao helper, SQLiteDatabase db, int oldVersion) {
        // Called by LinkCachableDao's table helper after that helper's own migration; this
        // migrates the link targets for databases older than 26.
        super.onUpgradeHelper(helper, db, oldVersion);
        if (oldVersion < 26) {
            DaoMigrations.migrateLinkTargets(db, helper);
        }
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int oldVersion) {
        // Runs the shared migration first, then migrates this table's linked rows for the same
        // version 26 handled in onUpgradeHelper.
        super.onMigrate(db, oldVersion);
        if (oldVersion < 26) {
            DaoMigrations.migrateLinkedRows(db, this);
        }
    }
}
