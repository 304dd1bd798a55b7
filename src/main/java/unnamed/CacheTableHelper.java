package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The cache entry table of one DAO (alias "ece" in queries), named after the DAO's table with the
 * suffix "Cache". Each row lists one entity id under one cache key, at one position (timestamp) of
 * the cached list. A cache key lists an entity at most once.
 */
public class CacheTableHelper extends AbstractDao<CacheEntryKey, Integer> {

    public final String tableName;

    public interface Columns {
        Column2 idColumn = createIdColumn();
        Column2 cacheKey = new Column2("CACHE_KEY", "TEXT");
        Column2 idValue = new Column2("TARGET_ID", "TEXT");
        Column2 timestamp = new Column2("TIMESTAMP", "INTEGER");

        // The same columns, under the names the DAOs and migrations use.
        Column2 cacheKeyColumn = cacheKey;
        Column2 pathColumn = cacheKey;
        Column2 cacheEntryIdColumn = cacheKey;
        Column2 entityIdColumn = idValue;
        Column2 linkedIdColumn = idValue;
        Column2 targetIdColumn = idValue;
        Column2 sortOrderColumn = timestamp;
        Column2 positionColumn = timestamp;

        /**
         * The row id: the single key column, AUTOINCREMENT (the unique flag).
         */
        static Column2 createIdColumn() {
            Column2 column = new Column2("ID", "INTEGER");
            column.unique = true;
            return column.asPrimaryKey();
        }
    }

    public CacheTableHelper(CacheOpenHelper openHelper, String daoTableName) {
        super(openHelper);
        this.tableName = daoTableName + "Cache";
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    @Override
    public List<Column2> getColumns() {
        List<Column2> list = new ArrayList<Column2>();
        list.add(Columns.idColumn);
        list.add(Columns.cacheKey);
        list.add(Columns.idValue);
        list.add(Columns.timestamp);
        return list;
    }

    /**
     * The unique index makes a CONFLICT_REPLACE insert move an entity already listed under the key
     * instead of listing it twice.
     */
    @Override
    public void createTable(SQLiteDatabase db) {
        super.createTable(db);
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " + tableName + "_key ON " + tableName
                + "(" + Columns.cacheKey.name + "," + Columns.idValue.name + ");");
    }

    @Override
    final void fillValues(ContentValues values, CacheEntryKey entry, boolean replace) {
        putValues(values, entry, replace);
    }

    /**
     * The row id is written only for a row read back from the table (id above 0).
     */
    void putValues(ContentValues values, CacheEntryKey entry, boolean replace) {
        if (entry.id > 0) {
            values.put(Columns.idColumn.name, entry.id);
        }
        values.put(Columns.cacheKey.name, entry.cacheKey);
        values.put(Columns.idValue.name, entry.idValue);
        values.put(Columns.timestamp.name, entry.timestamp);
    }

    public final long insertCacheEntry(CacheEntryKey entry, int strategy, SQLiteDatabase db) {
        return insertRowWith(entry, strategy, db);
    }

    public final String[] prefixedColumns(String prefix) {
        return getColumnNamesWithPrefix(prefix);
    }

    /**
     * Reads the entry columns of the cursor's current row; a column the cursor lacks stays empty.
     */
    public static CacheEntryKey readCacheEntryKey(Cursor cursor) {
        CacheEntryKey entry = new CacheEntryKey();
        entry.id = CursorUtils.getInt(cursor, cursor.getColumnIndex(Columns.idColumn.name), 0);
        entry.cacheKey = CursorUtils.getNullableString(cursor, cursor.getColumnIndex(Columns.cacheKey.name));
        entry.idValue = CursorUtils.getNullableString(cursor, cursor.getColumnIndex(Columns.idValue.name));
        entry.timestamp = CursorUtils.getLong(cursor, cursor.getColumnIndex(Columns.timestamp.name));
        entry.linkTargetId = CursorUtils.getNullableString(cursor, cursor.getColumnIndex(LinkTargetDao.LinkTargetColumns.linkTargetIdColumn.name));
        return entry;
    }

    @Override
    protected CacheEntryKey readEntity(Cursor cursor) {
        return readCacheEntryKey(cursor);
    }

    @Override
    public Column2 getPrimaryKey() {
        return Columns.idColumn;
    }

    @Override
    protected Integer getId(CacheEntryKey entry) {
        return Integer.valueOf(entry.id);
    }
}
