/*
 * Table-backed DAO of ItemKey rows with no cache key of its own. Its only specific behaviour is a
 * one-time upgrade for databases older than version 31. The upgrade joins the model table with the
 * cache entries stored under a user's recently-played path and hands the rows to
 * RecentlyPlayedMigration, logging the start, the row count and the end.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;

public final class RecentlyPlayedDao extends TableDao<ItemKey, ItemKey> {
    /**
     * Always null, so this DAO produces no cache key of its own.
     */
    @Override
    public final String keyOf(Object module) {
        return null;
    }

    public RecentlyPlayedDao(CacheOpenHelper openHelper, CacheColumns cacheColumns) {
        super(openHelper, cacheColumns, ItemKey.builder());
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int oldVersion) {
        super.onMigrate(db, oldVersion);
        // Selects the model columns plus the cache-entry columns prefixed "ece.", so migrateRows
        // can read both from each row. The LIKE pattern matches any user segment, for example
        // "/user/42/recentlyplayed". The cursor is closed in finally even when migrateRows throws,
        // and the "Migration over" log line follows only a successful run.
        if (oldVersion < 31) {
            RecentlyPlayedMigration migration = new RecentlyPlayedMigration(db, this, schemaCache);
            migration.logger.debug("RecentlyPlayedMigrationV31", "Starting migration...");
            Cursor cursor = null;
            try {
                CacheTableHelper tableHelper = migration.recentlyPlayedDao.getTableHelper();
                String linkedIdName = CacheTableHelper.Columns.linkedIdColumn.name;
                String pathName = CacheTableHelper.Columns.pathColumn.name;
                QueryBuilder2 builder = QueryBuilder2.from(migration.recentlyPlayedDao);
                String[] columns = migration.recentlyPlayedDao.getTableHelper().prefixedColumns("ece.");
                Collections.addAll(builder.columns, columns);
                // only the entries cached under a user's recently played list
                cursor = builder.join("INNER JOIN " + tableHelper.tableName + " ece ON (ece." + linkedIdName + "=T.ID AND ece." + pathName
                        + " LIKE '/user/%/recentlyplayed')").query(migration.database);
                migration.logger.debug("RecentlyPlayedMigrationV31", "Found %d elements to migrate",
                        Integer.valueOf(cursor.getCount()));
                migration.migrateRows(cursor);
            } finally {
                IoUtils.closeQuietly(cursor);
            }
            migration.logger.debug("RecentlyPlayedMigrationV31", "Migration over");
        }
    }
}
