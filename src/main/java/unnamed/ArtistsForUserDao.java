/*
 * Stores the links between artists and users in the "artistsForUser" table: an artist id, the user
 * id and the time the link was added. The user DAO is handed to LinkCachableDao, and getLinkColumn
 * and getLinkId group the rows by user id. Reads go through an ArtistForUserCursor.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ArtistsForUserDao extends LinkCachableDao {

    public ArtistsForUserDao(CacheOpenHelper openHelper, AbstractCachedDao userDao, CacheColumns columns) {
        super(openHelper, userDao, columns);
    }

    @Override
    protected Object getLinkId(Object item) {
        // The link id is the user id, the same value fillValues writes to USER_ID.
        return ((ArtistForUser) item).userId;
    }

    @Override
    void fillValues(ContentValues values, Object object, boolean partialUpdate) {
        final ArtistForUser artistForUser = (ArtistForUser) object;
        ContentValuesUtils.put(values, Columns.id.name, artistForUser.mId, partialUpdate);
        // The added time is stored as an INTEGER column.
        ContentValuesUtils.put(values, Columns.addedTime.name, artistForUser.addedTime, partialUpdate);
        ContentValuesUtils.put(values, Columns.userId.name, artistForUser.userId, partialUpdate);
    }

    @Override
    public List<Column2> getColumnList() {
        final List<Column2> result = new ArrayList<>();
        result.add(Columns.id);
        result.add(Columns.addedTime);
        result.add(Columns.userId);
        return result;
    }

    @Override
    protected void onUpgradeHelper(LinkTargetDao linkDao, SQLiteDatabase db, int oldVersion) {
        // Below version 26 the linked DAO's data is migrated after the base upgrade runs.
        super.onUpgradeHelper(linkDao, db, oldVersion);
        if (oldVersion < 26) {
            DaoMigrations.migrateLinkTargets(db, linkDao);
        }
    }

    @Override
    public void onMigrate(SQLiteDatabase db, int oldVersion) {
        super.onMigrate(db, oldVersion);
        // Rows in this table are migrated for versions below 26, after the base class's migration.
        if (oldVersion < 26) {
            DaoMigrations.migrateLinkedRows(db, this);
        }
    }

    @Override
    public String getTableName() {
        return "artistsForUser";
    }

    public interface Columns {
        /**
         * Both ID and USER_ID are marked as primary key.
         */
        final Column2 id = new Column2("ID", "TEXT").asPrimaryKey(),
                addedTime = new Column2("ADDED_TIME", "INTEGER"),
                userId = new Column2("USER_ID", "TEXT").asPrimaryKey();
    }

    @Override
    public Column2 getPrimaryKey() {
        return Columns.id;
    }

    @Override
    public CursorMapper2<ArtistForUser> cursorToModel(Cursor c) {
        return new ArtistForUserCursor(c);
    }

    @Override
    public Column2 getLinkColumn() {
        return Columns.userId;
    }

}
