/*
 * Stores links between users and playlists in the playlistsForUser table. Each row holds a
 * playlist id, the time it was added and the user id. The linked-cache base class gets the
 * playlist DAO as its link target, and userId is the column that ties rows to a user. Both
 * migration hooks call the base class first and then run the shared link-row or link-target
 * migration for versions below 26.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistsForUserDao extends LinkCachableDao {

    /**
     * Ordering expression on the added-time column, prefixed with the T. alias and sorted newest
     * first.
     */
    private static final String DEFAULT_ORDER = new StringBuilder().append("T.").append(PlaylistsForUserColumns.addedTime)
            .append(" DESC").toString();

    @Override
    final void fillValues(ContentValues cv, Object model, boolean partialModel) {
        // Each field goes through ContentValuesUtils with the partialModel flag, in the same order
        // that getColumnList returns.
        PlaylistForUser playlistForUser = (PlaylistForUser) model;
        ContentValuesUtils.putString(cv, PlaylistsForUserColumns.id.name, playlistForUser.id, partialModel);
        ContentValuesUtils.putLong(cv, PlaylistsForUserColumns.addedTime.name, playlistForUser.addedTime, partialModel);
        ContentValuesUtils.putString(cv, PlaylistsForUserColumns.userId.name, playlistForUser.userId, partialModel);
    }

    @Override
    protected final Object getLinkId(Object obj) {
        // The user id is the value matched against getLinkColumn.
        return ((PlaylistForUser) obj).userId;
    }

    public interface PlaylistsForUserColumns {
        /**
         * Both id and userId are flagged as primary key, while getPrimaryKey reports only id.
         */
        Column2 id = new Column2("ID", "TEXT").asPrimaryKey();
        Column2 addedTime = new Column2("ADDED_TIME", "INTEGER");
        Column2 userId = new Column2("USER_ID", "TEXT").asPrimaryKey();
    }

    public PlaylistsForUserDao(CacheOpenHelper cacheOpenHelper, AbstractCachedDao playlistDao,
                               CacheColumns cacheColumns) {
        super(cacheOpenHelper, playlistDao, cacheColumns);
    }

    @Override
    public final List<Column2> getColumnList() {
        List<Column2> columnList = new ArrayList<>();
        columnList.add(PlaylistsForUserColumns.id);
        columnList.add(PlaylistsForUserColumns.addedTime);
        columnList.add(PlaylistsForUserColumns.userId);
        return columnList;
    }

    @Override
    public final CursorMapper2<PlaylistForUser> cursorToModel(Cursor cursor) {
        return new PlaylistForUserCursorMapper(cursor);
    }

    @Override
    public final Column2 getPrimaryKey() {
        return PlaylistsForUserColumns.id;
    }

    @Override
    public final Column2 getLinkColumn() {
        return PlaylistsForUserColumns.userId;
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int newVersion) {
        super.onMigrate(db, newVersion);
        // The version checks are independent of the base migration, which runs first.
        if (newVersion < 26) {
            DaoMigrations.migrateLinkedRows(db, this);
        }
    }

    @Override
    protected final void onUpgradeHelper(LinkTargetDao linkTargetDao, SQLiteDatabase db, int newVersion) {
        super.onUpgradeHelper(linkTargetDao, db, newVersion);
        if (newVersion < 26) {
            DaoMigrations.migrateLinkTargets(db, linkTargetDao);
        }
    }

    @Override
    public final String getTableName() {
        return "playlistsForUser";
    }
}
