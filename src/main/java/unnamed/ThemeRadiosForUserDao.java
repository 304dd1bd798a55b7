/*
 * Stores links between users and theme radios in the themeRadiosForUser table. Each row holds the
 * radio id, the time it was added, the user's rank, a discovery level and the user id. The
 * linked-cache base class gets the theme radios DAO as its link target and uses userId as the link
 * column. Older versions are rebuilt, given the discovery-level column, or passed through the
 * shared link migrations, depending on how old they are.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ThemeRadiosForUserDao extends LinkCachableDao {

    public interface ThemeRadiosForUserColumns {
        Column2 addedTime = new Column2("ADDED_TIME", "INTEGER");
        Column2 discoveryLevel = new Column2("DISCOVERY_LEVEL", "TEXT");
        /**
         * Both id and userId are flagged as primary key, while getPrimaryKey reports only id.
         */
        Column2 id = new Column2("ID", "TEXT").asPrimaryKey();
        Column2 userId = new Column2("USER_ID", "TEXT").asPrimaryKey();
        Column2 userRank = new Column2("USER_RANK", "INTEGER");
    }

    @Override
    final void fillValues(ContentValues cv, Object model, boolean partialModel) {
        // Each field goes through ContentValuesUtils with the partialModel flag, in the same order
        // that getColumnList returns.
        ThemeRadioForUser themeRadioForUser = (ThemeRadioForUser) model;
        ContentValuesUtils.putString(cv, ThemeRadiosForUserColumns.id.name, themeRadioForUser.id, partialModel);
        ContentValuesUtils.putLong(cv, ThemeRadiosForUserColumns.addedTime.name, themeRadioForUser.addedTime, partialModel);
        ContentValuesUtils.putInteger(cv, ThemeRadiosForUserColumns.userRank.name, themeRadioForUser.userRank, partialModel);
        ContentValuesUtils.putString(cv, ThemeRadiosForUserColumns.discoveryLevel.name, themeRadioForUser.discoveryLevel, partialModel);
        ContentValuesUtils.putString(cv, ThemeRadiosForUserColumns.userId.name, themeRadioForUser.userId, partialModel);
    }

    @Override
    protected final Object getLinkId(Object obj) {
        return ((ThemeRadioForUser) obj).userId;
    }

    public ThemeRadiosForUserDao(CacheOpenHelper cacheOpenHelper, AbstractCachedDao themeRadiosDao,
                                 CacheColumns cacheColumns) {
        super(cacheOpenHelper, themeRadiosDao, cacheColumns);
    }

    @Override
    public final List<Column2> getColumnList() {
        List<Column2> columnList = new ArrayList<>();
        columnList.add(ThemeRadiosForUserColumns.id);
        columnList.add(ThemeRadiosForUserColumns.addedTime);
        columnList.add(ThemeRadiosForUserColumns.userRank);
        columnList.add(ThemeRadiosForUserColumns.discoveryLevel);
        columnList.add(ThemeRadiosForUserColumns.userId);
        return columnList;
    }

    @Override
    public final CursorMapper2<ThemeRadioForUser> cursorToModel(Cursor cursor) {
        return new ThemeRadioForUserCursor(cursor);
    }

    @Override
    public final Column2 getPrimaryKey() {
        return ThemeRadiosForUserColumns.id;
    }

    @Override
    public final Column2 getLinkColumn() {
        return ThemeRadiosForUserColumns.userId;
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int newVersion) {
        super.onMigrate(db, newVersion);
        // Below 8 the table is rebuilt and the method returns. Version 9 adds discoveryLevel and
        // migrates linked rows; version 12 only migrates linked rows; 26 and up does neither.
        if (newVersion < 8) {
            dropTable(db);
            createTable(db);
            return;
        }
        if (newVersion < 11) {
            addColumn(db, ThemeRadiosForUserColumns.discoveryLevel);
        }
        if (newVersion < 26) {
            DaoMigrations.migrateLinkedRows(db, this);
        }
    }

    @Override
    protected final void onUpgradeHelper(LinkTargetDao linkTargetDao, SQLiteDatabase db, int newVersion) {
        super.onUpgradeHelper(linkTargetDao, db, newVersion);
        // Matches onMigrate: versions below 8 are rebuilt there and skip the link migration, so
        // target migration runs only for versions 8 to 25.
        if (newVersion >= 8) {
            if (newVersion < 26) {
                DaoMigrations.migrateLinkTargets(db, linkTargetDao);
            }
        }
    }

    @Override
    public final String getTableName() {
        return "themeRadiosForUser";
    }
}
