package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the "cacheEntries" table (alias "ce" in queries): one row per cache key, with its TTLs,
 * server timestamp, checksum, total and valid flag.
 */
public class CacheColumns extends AbstractDao<CacheEntry, String> {

    public interface Columns {
        Column2 cacheKey = createKeyColumn();
        Column2 serverTimestamp = new Column2("SERVER_TIMESTAMP", "INTEGER");
        Column2 softTtl = new Column2("SOFT_TTL", "INTEGER");
        Column2 hardTtl = new Column2("HARD_TTL", "INTEGER");
        Column2 checksum = new Column2("CHECKSUM", "TEXT");
        Column2 total = new Column2("TOTAL", "INTEGER");
        Column2 lastAccess = new Column2("LAST_ACCESS", "INTEGER");
        Column2 isValidColumn = createValidColumn();

        // The same column, under the name the cursor lists use.
        Column2 totalColumn = total;

        /**
         * The cache key is the primary key, so a CONFLICT_REPLACE insert rewrites the key's row.
         */
        static Column2 createKeyColumn() {
            final Column2 column = new Column2("CACHE_KEY", "TEXT");
            column.notNull = true;
            return column;
        }

        /**
         * A new row is valid; invalidateAllEntries sets the flag to 0.
         */
        static Column2 createValidColumn() {
            final Column2 column = new Column2("IS_VALID", "INTEGER");
            column.defaultValue = "1";
            return column;
        }
    }

    /**
     * Column names for statements written outside the DAO.
     */
    public enum Column {
        KEY(Columns.cacheKey),
        LAST_ACCESS(Columns.lastAccess);

        public final String columnName;

        Column(Column2 column) {
            this.columnName = column.name;
        }
    }

    public CacheColumns(CacheOpenHelper openHelper) {
        super(openHelper);
    }

    @Override
    public String getTableName() {
        return "cacheEntries";
    }

    @Override
    public List<Column2> getColumns() {
        List<Column2> list = new ArrayList<Column2>();
        list.add(Columns.cacheKey);
        list.add(Columns.serverTimestamp);
        list.add(Columns.softTtl);
        list.add(Columns.hardTtl);
        list.add(Columns.checksum);
        list.add(Columns.total);
        list.add(Columns.lastAccess);
        list.add(Columns.isValidColumn);
        return list;
    }

    /**
     * A rewritten row is valid again.
     */
    @Override
    final void fillValues(ContentValues values, CacheEntry entry, boolean isUpdate) {
        values.put(Columns.cacheKey.name, entry.cacheKey);
        values.put(Columns.serverTimestamp.name, entry.serverTimestamp);
        values.put(Columns.softTtl.name, entry.softTtl);
        values.put(Columns.hardTtl.name, entry.hardTtl);
        values.put(Columns.checksum.name, entry.checksum);
        values.put(Columns.total.name, entry.total);
        values.put(Columns.isValidColumn.name, 1);
    }

    /**
     * Returns the checksum stored for the key, or null when the key has no row.
     */
    public final String subkeyOf(String key) {
        Cursor cursor = null;
        try {
            cursor = dbHelper.getReadableDatabase().query(getTableName(), new String[] {Columns.checksum.name},
                    Columns.cacheKey.name + "=?", new String[] {key}, null, null, null);
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override
    protected CacheEntry readEntity(Cursor cursor) {
        CacheEntry entry = new CacheEntry();
        entry.cacheKey = CursorUtils.getNullableString(cursor, cursor.getColumnIndex(Columns.cacheKey.name));
        entry.serverTimestamp = CursorUtils.getLong(cursor, cursor.getColumnIndex(Columns.serverTimestamp.name));
        entry.softTtl = CursorUtils.getLong(cursor, cursor.getColumnIndex(Columns.softTtl.name));
        entry.hardTtl = CursorUtils.getLong(cursor, cursor.getColumnIndex(Columns.hardTtl.name));
        entry.checksum = CursorUtils.getNullableString(cursor, cursor.getColumnIndex(Columns.checksum.name));
        entry.total = CursorUtils.getLong(cursor, cursor.getColumnIndex(Columns.total.name));
        return entry;
    }

    @Override
    public Column2 getPrimaryKey() {
        return Columns.cacheKey;
    }

    @Override
    protected String getId(CacheEntry entry) {
        return entry.cacheKey;
    }
}
