/*
 * Table access for the search-extras table, whose keyOf returns no key string, plus a migration
 * that backfills the autocorrect flag.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class FlagUpdateDao extends TableDao<ItemInfo, ItemInfo> {
    public FlagUpdateDao(CacheOpenHelper cacheOpenHelper, CacheColumns cacheColumns) {
        super(cacheOpenHelper, cacheColumns, SearchExtrasEntity.TABLE);
    }

    @Override
    public final String keyOf(Object key) {
        // Returns null whatever key is given.
        return null;
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int newVersion) {
        super.onMigrate(db, newVersion);
        // For versions below 32, sets AUTOCORRECT to true on every row, since the update has no
        // where clause.
        if (newVersion < 32) {
            ContentValues cv = new ContentValues();
            cv.put(SearchExtrasEntity.SearchExtrasColumns.AUTOCORRECT.name, Boolean.TRUE);
            db.update(getTableName(), cv, null, null);
        }
    }
}
