/*
 * Stores Genre models in the "genres" table on top of AbstractCachedDao. getColumnList declares
 * five columns, fillValues writes a Genre into them, and SimpleCursorMapper reads rows back. keyOf
 * builds the cache key from the GENRE API path, and onMigrate adds PAYLOAD and STATUS for
 * databases older than version 21.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class GenreDao extends AbstractCachedDao {

    /**
     * The GENRE path's own format method fills in the genre key to make the cache key.
     */
    @Override
    public final String keyOf(Object genre) {
        return ApiPath.GENRE.format(genre);
    }

    @Override
    public final Column2 getPrimaryKey() {
        return GenreColumns.idColumn;
    }

    public GenreDao(CacheOpenHelper openHelper, CacheColumns cacheColumns) {
        super(openHelper, cacheColumns);
    }

    @Override
    public final List<Column2> getColumnList() {
        List<Column2> list = new ArrayList<>();
        list.add(GenreColumns.idColumn);
        list.add(GenreColumns.nameColumn);
        list.add(GenreColumns.pictureColumn);
        list.add(GenreColumns.payloadColumn);
        list.add(GenreColumns.statusColumn);
        return list;
    }

    /**
     * The replace flag goes unchanged to each helper; status is written as an INTEGER, and a
     * non-Genre item throws ClassCastException.
     */
    @Override
    final void fillValues(ContentValues values, Object item, boolean replace) {
        Genre model = (Genre) item;
        ContentValuesUtils.putString(values, GenreColumns.idColumn.name, model.id, replace);
        ContentValuesUtils.putString(values, GenreColumns.nameColumn.name, model.name, replace);
        ContentValuesUtils.putString(values, GenreColumns.pictureColumn.name, model.picture, replace);
        ContentValuesUtils.putString(values, GenreColumns.payloadColumn.name, model.payload, replace);
        ContentValuesUtils.putInteger(values, GenreColumns.statusColumn.name, model.status, replace);
    }

    @Override
    public final CursorMapper2<Genre> cursorToModel(Cursor cursor) {
        return new SimpleCursorMapper(cursor);
    }

    /**
     * The base migration runs first. For example oldVersion 20 adds PAYLOAD and STATUS, while 21
     * or higher adds nothing here.
     */
    @Override
    public final void onMigrate(SQLiteDatabase db, int oldVersion) {
        super.onMigrate(db, oldVersion);
        if (oldVersion < 21) {
            addColumn(db, GenreColumns.payloadColumn);
            addColumn(db, GenreColumns.statusColumn);
        }
    }

    @Override
    protected final Object getId(Object item) {
        Genre genre = ((Genre) item);
        return genre.id;
    }

    @Override
    public final String getTableName() {
        return "genres";
    }

    /**
     * ID is the text primary key; PAYLOAD and STATUS are the columns added by onMigrate.
     */
    public interface GenreColumns {
        Column2 idColumn = new Column2("ID", "TEXT").asPrimaryKey();
        Column2 nameColumn = new Column2("NAME", "TEXT");
        Column2 pictureColumn = new Column2("PICTURE", "TEXT");
        Column2 payloadColumn = new Column2("PAYLOAD", "TEXT");
        Column2 statusColumn = new Column2("STATUS", "INTEGER");
    }
}
