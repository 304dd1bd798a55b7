/*
 * Links audiobooks to users in the "audiobooksForUser" table. fillValues writes the audiobook id,
 * its favourite date and the user id. The rows are grouped by user id through getLinkColumn and
 * getLinkId, and are read back through AudioBookForUser.AudioBookForUserCursor.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class AudiobooksForUserDao extends LinkCachableDao {

    public AudiobooksForUserDao(CacheOpenHelper openHelper, AbstractCachedDao userDao, CacheColumns columns) {
        super(openHelper, userDao, columns);
    }

    @Override
    public Object getLinkId(Object item) {
        return ((AudioBookForUser) item).userId;
    }

    @Override
    protected void fillValues(ContentValues values, Object object, boolean partialUpdate) {
        AudioBookForUser audioBookForUser = (AudioBookForUser) object;
        ContentValuesUtils.put(values, Columns.id.name, audioBookForUser.getId(), partialUpdate);
        // The audiobook's favourite date fills the added-time column.
        ContentValuesUtils.put(values, Columns.addedTime.name, audioBookForUser.dateFavorite, partialUpdate);
        ContentValuesUtils.put(values, Columns.userId.name, audioBookForUser.userId, partialUpdate);
    }

    @Override
    public List<Column2> getColumnList() {
        final List<Column2> result = new ArrayList<>();
        result.add(PlaylistsForUserDao.PlaylistsForUserColumns.id);
        result.add(PlaylistsForUserDao.PlaylistsForUserColumns.addedTime);
        result.add(PlaylistsForUserDao.PlaylistsForUserColumns.userId);
        return result;
    }

    @Override
    public void onMigrate(SQLiteDatabase db, int oldVersion) {
        super.onMigrate(db, oldVersion);
        // Schemas below 39 get a full drop and recreate, so no earlier link rows survive.
        if (oldVersion < 39) {
            dropTable(db);
            createTable(db);
        }
    }

    @Override
    public String getTableName() {
        return "audiobooksForUser";
    }

    public interface Columns {
        /**
         * These column names are lower-case, unlike the upper-case names in the other link tables.
         */
        final Column2 id = new Column2("id", "TEXT").asPrimaryKey(),
                addedTime = new Column2("added_time", "INTEGER"),
                userId = new Column2("user_id", "TEXT").asPrimaryKey();
    }

    @Override
    public Column2 getPrimaryKey() {
        return Columns.id;
    }

    @Override
    public CursorMapper2<AudioBookForUser> cursorToModel(Cursor c) {
        return new AudioBookForUser.AudioBookForUserCursor(c);
    }

    @Override
    public Column2 getLinkColumn() {
        return Columns.userId;
    }

}
