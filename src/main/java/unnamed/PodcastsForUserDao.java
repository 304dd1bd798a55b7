/*
 * Stores links between users and podcasts in the podcastsForUser table. Each row holds a podcast
 * id, the time it was added and the user id. The linked-cache base class gets the podcast DAO as
 * its link target and uses userId as the link column. The migration hooks call the base class
 * first and then run the shared link-row and link-target migrations for versions below 26.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class PodcastsForUserDao extends LinkCachableDao {

    public interface PodcastsForUserColumns {
        Column2 addedTime = new Column2("ADDED_TIME", "INTEGER");
        /**
         * Both id and userId are flagged as primary key, while getPrimaryKey reports only id.
         */
        Column2 id = new Column2("ID", "TEXT").asPrimaryKey();
        Column2 userId = new Column2("USER_ID", "TEXT").asPrimaryKey();
    }

    @Override
    final void fillValues(ContentValues cv, Object model, boolean partialModel) {
        // Each field goes through ContentValuesUtils with the partialModel flag; addedTime is
        // written as a long.
        PodcastForUser podcastForUser = (PodcastForUser) model;
        ContentValuesUtils.putString(cv, PodcastsForUserColumns.id.name, podcastForUser.id, partialModel);
        ContentValuesUtils.putLong(cv, PodcastsForUserColumns.addedTime.name, podcastForUser.addedTime, partialModel);
        ContentValuesUtils.putString(cv, PodcastsForUserColumns.userId.name, podcastForUser.userId, partialModel);
    }

    @Override
    protected final Object getLinkId(Object obj) {
        // The user id returned here is matched against getLinkColumn.
        return ((PodcastForUser) obj).userId;
    }

    public PodcastsForUserDao(CacheOpenHelper cacheOpenHelper, AbstractCachedDao podcastDao,
                              CacheColumns cacheColumns) {
        super(cacheOpenHelper, podcastDao, cacheColumns);
    }

    @Override
    public final List<Column2> getColumnList() {
        List<Column2> columnList = new ArrayList<>();
        columnList.add(PodcastsForUserColumns.id);
        columnList.add(PodcastsForUserColumns.addedTime);
        columnList.add(PodcastsForUserColumns.userId);
        return columnList;
    }

    @Override
    public final CursorMapper2<PodcastForUser> cursorToModel(Cursor cursor) {
        return new PodcastForUserCursor(cursor);
    }

    @Override
    public final Column2 getPrimaryKey() {
        return PodcastsForUserColumns.id;
    }

    @Override
    public final Column2 getLinkColumn() {
        return PodcastsForUserColumns.userId;
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int newVersion) {
        super.onMigrate(db, newVersion);
        // Linked rows are migrated only for versions below 26, after the base migration.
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
        return "podcastsForUser";
    }
}
