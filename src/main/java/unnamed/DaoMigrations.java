/*
 * Rebuilds cache-link tables during a schema upgrade by reading the old rows into a cursor,
 * rebuilding the tables, then writing each row back. migrateLinkTargets copies every link-target
 * row and gives it a LINK_TARGET_ID taken from the path segment after a "/user/", "/playlist/" or
 * "/album/" prefix. migrateLinkedRows joins a DAO's cache-entry table with its model table and
 * reinserts each model with its status and link target. Both migrators must resolve column indexes
 * and load the cursor before any table is dropped, because the cursor is the only copy of the old
 * rows once the schema is rebuilt.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public final class DaoMigrations {

    public static void migrateLinkTargets(SQLiteDatabase db, LinkTargetDao linkTargetDao) {
        final LinkMigrator migration = new LinkMigrator(db, linkTargetDao);
        migration.migrate();
    }

    /**
     * Holds the database, the DAO, a pool of reusable CacheEntryKey objects and the column indexes
     * that migrate resolves and migrateRows reads.
     */
    static final class LinkMigrator {
        private final SQLiteDatabase database;
        private final LinkTargetDao linkTargetDao;

        LinkMigrator(SQLiteDatabase database, LinkTargetDao linkTargetDao) {
            this.database = database;
            this.linkTargetDao = linkTargetDao;
        }

        /**
         * reset clears a key before it is handed out again, so values from one row cannot carry
         * into the next insert.
         */
        private final ObjectPool<CacheEntryKey> entryPool = new ObjectPool<CacheEntryKey>() {
            @Override
            public final CacheEntryKey create() {
                return new CacheEntryKey();
            }

            @Override
            public final void reset(CacheEntryKey key) {
                key.clear();
            }
        };

        /**
         * Resolved once from the old cursor; getColumnIndex returns -1 for a column the old table
         * lacks.
         */
        private int idIndex, pathIndex, linkedIdIndex;

        final void migrate() {
            // Indexes come from this cursor over the old layout, so they stay valid after the
            // table is rebuilt under the new schema.
            final Cursor cursor = database.rawQuery("select * from " + linkTargetDao.tableName, null);
            idIndex = cursor.getColumnIndex(CacheTableHelper.Columns.idColumn.name);
            pathIndex = cursor.getColumnIndex(CacheTableHelper.Columns.pathColumn.name);
            linkedIdIndex = cursor.getColumnIndex(CacheTableHelper.Columns.linkedIdColumn.name);
            // loads the rows before the table is dropped
            cursor.getCount();
            try {
                // Dropping and recreating gives the new schema with LINK_TARGET_ID; from here on
                // the old rows exist only in the loaded cursor.
                linkTargetDao.dropTable(database);
                linkTargetDao.createTable(database);
                // An empty table makes moveToFirst false, leaving the new table empty; migrateRows
                // needs a row already selected because its do-while reads before moving.
                if (cursor.moveToFirst()) {
                    migrateRows(cursor);
                }
            } finally {
                IoUtils.closeQuietly(cursor);
            }
        }

        private void migrateRows(Cursor cursor) {
            do {
                final CacheEntryKey entry = entryPool.acquire();
                try {
                    final String path = cursor.getString(pathIndex);
                    String targetId = null;
                    // For example "/playlist/123/tracks" matches the ten-character prefix and
                    // readPathSegment(10, ...) gives "123"; a path with any other prefix leaves
                    // targetId null.
                    if (TextUtils.isEmpty(path)) {
                        targetId = "unknown";
                    } else if (path.startsWith("/user/")) {
                        targetId = readPathSegment(6, path);
                    } else if (path.startsWith("/playlist/")) {
                        targetId = readPathSegment(10, path);
                    } else if (path.startsWith("/album/")) {
                        targetId = readPathSegment(7, path);
                    }
                    // Null from an unmatched prefix, or "" from a bare prefix such as "/user/",
                    // both become "unknown".
                    if (TextUtils.isEmpty(targetId)) {
                        targetId = "unknown";
                    }
                    entry.cacheKey = path;
                    entry.id = cursor.getInt(idIndex);
                    entry.idValue = cursor.getString(linkedIdIndex);
                    entry.linkTargetId = targetId;
                    // CONFLICT_REPLACE lets a later row with the same key overwrite an earlier one
                    // instead of aborting the migration.
                    linkTargetDao.insertRowWith(entry, SQLiteDatabase.CONFLICT_REPLACE, database);
                } finally {
                    // Returning the key in finally keeps the pool balanced even when reading or
                    // inserting throws.
                    entryPool.release(entry);
                }
            } while (cursor.moveToNext());
        }
    }

    /**
     * Scans from start to the next '/' or the end of the string. For example start 7 on
     * "/album/55/x" stops at index 9 and returns "55". Callers pass only the length of a prefix
     * already matched by startsWith, so start never exceeds the length.
     */
    static String readPathSegment(int start, String path) {
        int cursor = start;
        while (cursor < path.length() && path.charAt(cursor) != '/') {
            cursor++;
        }
        return path.substring(start, cursor);
    }

    public static <SUPER, T extends SUPER> void migrateLinkedRows(SQLiteDatabase db, LinkCachableDao<SUPER, T, ?, ?> linkedDao) {
        final TargetMigrator<SUPER, T> migration = new TargetMigrator<>(db, linkedDao);
        migration.migrate();
    }

    /**
     * Holds the database, the DAO and the two joined-cursor indexes that migrate resolves and
     * migrateRow reads.
     */
    static final class TargetMigrator<V, T extends V> {

        private final SQLiteDatabase database;
        private final LinkCachableDao<V, T, ?, ?> linkCachableDao;

        public TargetMigrator(SQLiteDatabase database, LinkCachableDao<V, T, ?, ?> linkCachableDao) {
            this.database = database;
            this.linkCachableDao = linkCachableDao;
        }

        /**
         * linkTargetIndex points at the cache entry's LINK_TARGET_ID; idIndex points at the status
         * column that migrateRow copies.
         */
        private int linkTargetIndex, idIndex;

        final void migrate() {
            // The inner join keeps only model rows referenced by a cache entry (alias ece) whose
            // linked id equals the model's primary key (alias T). A model referenced by several
            // entries yields several rows, and CONFLICT_REPLACE keeps the last one.
            final String sql = "select * from " + linkCachableDao.getTableHelper().tableName + " ece inner join " + linkCachableDao.getTableName() + " T on ece." + CacheTableHelper.Columns.linkedIdColumn.name + "=T." + linkCachableDao.getPrimaryKey().name;
            final Cursor cursor = database.rawQuery(sql, null);
            linkTargetIndex = cursor.getColumnIndex(LinkTargetDao.LinkTargetColumns.linkTargetIdColumn.name);
            idIndex = cursor.getColumnIndex(AbstractCachedDao.Columns.statusColumn.name);
            // The mapper is bound to this cursor, so each map call reads whichever row the cursor
            // is on.
            final CursorMapper2<T> mapper = linkCachableDao.cursorToModel(cursor);
            // loads the rows before the tables are recreated
            cursor.getCount();
            try {
                // Runs the DAO's upgradeSuper and then createSuper before reinserting; the joined
                // rows come from the already loaded cursor.
                linkCachableDao.upgradeSuper(database);
                linkCachableDao.createSuper(database);
                if (cursor.moveToFirst()) {
                    do {
                        migrateRow(mapper, cursor);
                    } while (cursor.moveToNext());
                }
            } finally {
                IoUtils.closeQuietly(cursor);
            }
        }

        /**
         * Maps the current row to a model, fills all model columns with replace set, then adds the
         * status (1 when CursorUtils falls back to its default) and writes the LINK_TARGET_ID
         * value into the DAO's link column.
         */
        private void migrateRow(CursorMapper2<T> mapper, Cursor cursor) {
            final T item = mapper.map();
            final ContentValues values = new ContentValues();
            linkCachableDao.fillValues(values, item, true);
            values.put(AbstractCachedDao.Columns.statusColumn.name, Integer.valueOf(CursorUtils.getIntOrDefault(cursor, idIndex, 1)));
            values.put(linkCachableDao.getLinkColumn().name, cursor.getString(linkTargetIndex));
            linkCachableDao.insertValues(values, SQLiteDatabase.CONFLICT_REPLACE, database);
        }
    }
}
