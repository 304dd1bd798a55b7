/*
 * Stores TrackForSmartTrackList entries, an id and a text payload per track, in the
 * tracksForSmartTrackList table, each linked to its smart track list id. The usual DAO hooks map
 * entries to ContentValues and back and name the link column for the LinkCachableDao base. Below
 * model 47 both upgrade hooks drop and recreate a table, then refill it from rows read through a
 * cursor opened before the drop. onMigrate refills it from a cache table joined with tracks, and
 * onUpgradeHelper from tracksCache rows whose key starts with the smart track list path.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class SmartTrackListTrackTable extends LinkCachableDao {
    /**
     * id and smartTrackListId are both flagged with asPrimaryKey; getPrimaryKey returns only id.
     */
    public interface Columns {
        Column2 id = new Column2("ID", "TEXT").asPrimaryKey();
        Column2 payload = new Column2("PAYLOAD", "TEXT");
        Column2 smartTrackListId = new Column2("SMARTTRACKLIST_ID", "TEXT").asPrimaryKey();
    }

    @Override
    protected final Object getLinkId(final Object track) {
        return ((TrackForSmartTrackList) track).smartTrackListId;
    }

    @Override
    final void fillValues(final ContentValues values, final Object entity,
                                final boolean isUpdate) {
        // Writes the three fields with isUpdate passed through to each ContentValuesUtils call.
        final TrackForSmartTrackList ufr = (TrackForSmartTrackList) entity;
        ContentValuesUtils.putString(values, Columns.id.name, ufr.id, isUpdate);
        ContentValuesUtils.putString(values, Columns.payload.name, ufr.payload, isUpdate);
        ContentValuesUtils.putString(values, Columns.smartTrackListId.name, ufr.smartTrackListId, isUpdate);
    }

    public SmartTrackListTrackTable(final CacheOpenHelper dbHelper, final AbstractCachedDao smartTrackListTable, final CacheColumns columns) {
        super(dbHelper, smartTrackListTable, columns);
    }

    @Override
    public final List<Column2> getColumnList() {
        // The capacity of 3 matches the three columns added below.
        final List<Column2> columns = new ArrayList<>(3);
        columns.add(Columns.id);
        columns.add(Columns.payload);
        columns.add(Columns.smartTrackListId);
        return columns;
    }

    @Override
    public final Column2 getPrimaryKey() {
        return Columns.id;
    }

    @Override
    public final String getTableName() {
        return "tracksForSmartTrackList";
    }

    @Override
    public final CursorMapper2<TrackForSmartTrackList> cursorToModel(final Cursor cursor) {
        return new SmartTrackListTrackCursor(cursor);
    }

    /**
     * Element column link.
     */
    @Override
    public final Column2 getLinkColumn() {
        return Columns.smartTrackListId;
    }

    @Override
    public final void onMigrate(final SQLiteDatabase db, final int oldModel) {
        super.onMigrate(db, oldModel);
        // Only databases older than model 47 are rebuilt; newer ones get just the base migration
        // above.
        if (oldModel < 47) {
            // MIGRATION: rebuild this table from the cache entries joined with their tracks
            final MigrationState.TargetMigrationState helper = new MigrationState.TargetMigrationState<>(db, this);
            // Joins the cache table of helper.dao, aliased ece, with tracks T, matching the cache
            // target id to the track column named by the dao's primary key, so each row carries
            // both the cache fields and the track fields.
            final String query = "select * from " + helper.dao.getTableHelper().tableName
                    + " ece inner join tracks T on ece." + CacheTableHelper.Columns.targetIdColumn.name + "=T."
                    + helper.dao.getPrimaryKey().name;
            final Cursor cursor = helper.db.rawQuery(query, null);
            // Cursor.getColumnIndex returns -1 when the joined result has no column of that name,
            // so these indexes depend on the cache table's schema.
            helper.cacheIdIndex = cursor.getColumnIndex(LinkTargetDao.LinkTargetColumns.linkTargetIdColumn.name);
            helper.stateIndex = cursor.getColumnIndex(AbstractCachedDao.Columns.statusColumn.name);
            final CursorMapper2 mapper = helper.dao.cursorToModel(cursor);
            (new Object[1])[0] = cursor.getCount();
            try {
                // The cursor was opened before this drop, and the table is then recreated empty so
                // that the loop below is the only source of its rows.
                helper.dao.dropTable(helper.db);
                helper.dao.createTable(helper.db);
                if (cursor.moveToFirst()) {
                    do {
                        // For each joined row the mapper builds an entity from the current cursor
                        // position, fillValues writes its columns as an update, and then the
                        // status and link columns are overwritten with values taken from the
                        // joined cache row.
                        final Object entity = mapper.map();
                        final ContentValues values = new ContentValues();
                        helper.dao.fillValues(values, entity, true);
                        values.put(AbstractCachedDao.Columns.statusColumn.name,
                                CursorUtils.getInt(cursor, helper.stateIndex, 1));
                        values.put(helper.dao.getLinkColumn().name, cursor.getString(helper.cacheIdIndex));
                        helper.dao.insertValues(values, 5, helper.db);
                    } while (cursor.moveToNext());
                    final Object[] summary = {cursor.getCount(), helper.dao.getTableName()};
                }
            } finally {
                // The cursor is closed in finally, so it is released even when a drop, create or
                // insert throws.
                IoUtils.closeQuietly(cursor);
            }
        }
    }

    @Override
    protected final void onUpgradeHelper(LinkTargetDao entityDao, SQLiteDatabase db, int oldModel) {
        super.onUpgradeHelper(entityDao, db, oldModel);
        // Below model 47 the target table of entityDao is recreated and refilled from tracksCache
        // after the base upgrade.
        if (oldModel < 47) {
            // moves the smart track list entries of the tracks cache, keyed by their smart track list id
            final MigrationState.LinkMigrationState helper = new MigrationState.LinkMigrationState(db, entityDao);
            // LIKE with the % wildcard keeps only cache keys that begin with /smarttracklist/.
            final Cursor cursor = helper.db.rawQuery(
                    "select * from tracksCache where CACHE_KEY like '/smarttracklist/%'", null);
            helper.positionIndex = cursor.getColumnIndex(CacheTableHelper.Columns.positionColumn.name);
            helper.cacheKeyIndex = cursor.getColumnIndex(CacheTableHelper.Columns.cacheKeyColumn.name);
            helper.targetIdIndex = cursor.getColumnIndex(CacheTableHelper.Columns.targetIdColumn.name);
            (new Object[1])[0] = cursor.getCount();
            try {
                helper.dao.dropTable(helper.db);
                helper.dao.createTable(helper.db);
                if (cursor.moveToFirst()) {
                    do {
                        final CacheEntryKey entry = helper.entryPool.acquire();
                        try {
                            final String cacheKey = cursor.getString(helper.cacheKeyIndex);
                            String cacheId;
                            // The id is the text between the 16-character prefix /smarttracklist/
                            // and the next underscore, so /smarttracklist/abc_12 gives abc; an
                            // empty key, a key without the prefix, or an empty slice all become
                            // unknown.
                            if (TextUtils.isEmpty(cacheKey)) {
                                cacheId = "unknown";
                            } else if (cacheKey.startsWith("/smarttracklist/")) {
                                cacheId = cacheKey.substring(16, cacheKey.indexOf("_", 16));
                            } else {
                                cacheId = null;
                            }
                            if (TextUtils.isEmpty(cacheId)) {
                                cacheId = "unknown";
                            }
                            // The row keeps the full cache key, the cache position stored as
                            // timestamp, the track id as idValue and the extracted smart track
                            // list id as the link target.
                            entry.cacheKey = cacheKey;
                            entry.timestamp = cursor.getInt(helper.positionIndex);
                            entry.idValue = cursor.getString(helper.targetIdIndex);
                            entry.linkTargetId = cacheId;
                            helper.dao.insertRowWith(entry, 5, helper.db);
                        } finally {
                            // Each pooled entry is released in finally, so an insert that throws
                            // does not keep the entry out of the pool.
                            helper.entryPool.release(entry);
                        }
                    } while (cursor.moveToNext());
                    final Object[] summary = {cursor.getCount(), helper.dao.tableName};
                }
            } finally {
                IoUtils.closeQuietly(cursor);
            }
        }
    }
}
