/*
 * Stores Lyrics models in the "lyrics" table on top of AbstractCachedDao. getColumnList declares
 * six columns, fillValues writes a Lyrics into them, and LyricsCursorMapper reads rows back. keyOf
 * builds the cache key from the LYRICS API path. onMigrate rebuilds the table instead of altering
 * it for databases older than version 4.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class LyricsDao extends AbstractCachedDao {

    @Override
    public final String keyOf(Object key) {
        return String.format(ApiPath.LYRICS.path, key);
    }

    @Override
    public final Column2 getPrimaryKey() {
        return LyricsColumns.idColumn;
    }

    public LyricsDao(CacheOpenHelper openHelper, CacheColumns cacheColumns) {
        super(openHelper, cacheColumns);
    }

    @Override
    public final List<Column2> getColumnList() {
        List<Column2> list = new ArrayList<>();
        list.add(LyricsColumns.idColumn);
        list.add(LyricsColumns.textColumn);
        list.add(LyricsColumns.syncJsonColumn);
        list.add(LyricsColumns.copyrightsColumn);
        list.add(LyricsColumns.writersColumn);
        list.add(LyricsColumns.syncJsonTypeColumn);
        return list;
    }

    /**
     * All fields are text except SYNCJSON_TYPE, which goes through putInteger; the replace flag is
     * passed unchanged to each helper.
     */
    @Override
    final void fillValues(ContentValues values, Object item, boolean replace) {
        Lyrics model = (Lyrics) item;
        ContentValuesUtils.putString(values, LyricsColumns.idColumn.name, model.id, replace);
        ContentValuesUtils.putString(values, LyricsColumns.textColumn.name, model.text, replace);
        ContentValuesUtils.putString(values, LyricsColumns.syncJsonColumn.name, model.syncJson, replace);
        ContentValuesUtils.putString(values, LyricsColumns.copyrightsColumn.name, model.copyrights, replace);
        ContentValuesUtils.putString(values, LyricsColumns.writersColumn.name, model.writers, replace);
        ContentValuesUtils.putInteger(values, LyricsColumns.syncJsonTypeColumn.name, model.syncJsonType, replace);
    }

    @Override
    public final CursorMapper2<Lyrics> cursorToModel(Cursor cursor) {
        return new LyricsCursorMapper<>(cursor);
    }

    /**
     * Below version 4 the table is dropped and recreated, so every cached lyrics row from the old
     * schema is discarded rather than converted. For example oldVersion 3 ends with an empty table
     * in the current layout, while 4 or higher keeps the table untouched.
     */
    @Override
    public final void onMigrate(SQLiteDatabase db, int oldVersion) {
        super.onMigrate(db, oldVersion);
        if (oldVersion < 4) {
            dropTable(db);
            createTable(db);
        } else {
            return;
        }
    }

    @Override
    protected final Object getId(Object item) {
        return ((Lyrics) item).id;
    }

    @Override
    public final String getTableName() {
        return "lyrics";
    }

    /**
     * ID is the text primary key; SYNCJSON holds text and SYNCJSON_TYPE an integer.
     */
    public interface LyricsColumns {
        Column2 idColumn = new Column2("ID", "TEXT").asPrimaryKey();
        Column2 textColumn = new Column2("TEXT", "TEXT");
        Column2 syncJsonColumn = new Column2("SYNCJSON", "TEXT");
        Column2 copyrightsColumn = new Column2("COPYRIGHTS", "TEXT");
        Column2 writersColumn = new Column2("WRITERS", "TEXT");
        Column2 syncJsonTypeColumn = new Column2("SYNCJSON_TYPE", "INTEGER");
    }
}
