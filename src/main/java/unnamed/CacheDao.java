/*
 * Persists download entries and their access history in the SQLite tables ENTRY and ACCESS through
 * the shared CacheDatabaseHelper. Every method that opens the database holds the class-wide lock
 * for the whole of that work, and every write runs in a transaction. Entries are upserted and
 * deleted by getId() and read back column by column into DownloadEntry objects. recordAccess adds
 * one ACCESS row per call. The listing methods rank a cache's entry ids from those rows, find
 * entries with no rows, or trim old rows. Exceptions inside the database work are caught: writes
 * roll back and reads return what was collected.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CacheDao {
    /**
     * Read by every method, always inside the lock, to obtain the readable or writable database.
     */
    private static volatile CacheDatabaseHelper dbHelper;
    /**
     * Guards all database use in this class, so concurrent callers run one query or transaction at
     * a time.
     */
    private static final Object lock;

    public static void saveEntry(final DownloadEntry entry) {
        (new Object[1])[0] = entry;
        // Built before the lock and outside the try, so an entry with a null status throws to the
        // caller here, because fillContentValues calls name() on it.
        final ContentValues cv = toContentValues(entry);
        // Only the ID column is projected, because the cursor is used just to count whether a row
        // with this id already exists.
        final String[] whereArgs = new String[] { "ID" };
        final String[] selectionArgs = new String[] { entry.getId() };
        synchronized (CacheDao.lock) {
            final SQLiteDatabase targetDatabase = CacheDao.dbHelper.getWritableDatabase();
            targetDatabase.beginTransaction();
            try {
                final Cursor existingEntries = targetDatabase.query("ENTRY", whereArgs, "ID=?", selectionArgs, (String)null, (String)null, (String)null);
                // Upsert by id: an existing row is overwritten with every column, and otherwise a
                // new row is inserted.
                if (existingEntries.getCount() > 0) {
                    final Object[] logArgs = { entry.getId(), entry.status };
                    targetDatabase.update("ENTRY", cv, "ID=?", selectionArgs);
                }
                else {
                    final Object[] logArgs = { entry.getId(), entry.status };
                    targetDatabase.insert("ENTRY", (String)null, cv);
                }
                existingEntries.close();
                // Reached only when the query and the write both succeeded. Any exception skips
                // this call, so endTransaction in the finally rolls back, and the empty catch
                // keeps the failure from the caller.
                targetDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {}
            finally {
                targetDatabase.endTransaction();
            }
        }
    }
    
    public static void saveEntries(final List<DownloadEntry> list) {
        final String[] whereArgs = { "ID" };
        // One-slot argument array, refilled with each entry's id in turn.
        final String[] selectionArgs = { null };
        synchronized (CacheDao.lock) {
            final SQLiteDatabase targetDatabase = CacheDao.dbHelper.getWritableDatabase();
            // A single transaction covers the whole list, so one failing entry rolls back every
            // entry in it.
            targetDatabase.beginTransaction();
            
            try {
                for (final DownloadEntry entry : list) {
                    // Built inside the try here, so an entry with a null status aborts and rolls
                    // back the whole batch instead of throwing.
                    final ContentValues cv = toContentValues(entry);
                    selectionArgs[0] = entry.getId();
                    final Cursor existingEntries = targetDatabase.query("ENTRY", whereArgs, "ID=?", selectionArgs, (String)null, (String)null, (String)null);
                    if (existingEntries.getCount() > 0) {
                        final Object[] logArgs = { entry.getId(), entry.status };
                        targetDatabase.update("ENTRY", cv, "ID=?", selectionArgs);
                    }
                    else {
                        final Object[] logArgs = { entry.getId(), entry.status };
                        targetDatabase.insert("ENTRY", (String)null, cv);
                    }
                    existingEntries.close();
                }
                
                targetDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {}
            finally {
                targetDatabase.endTransaction();
            }
        }
    }
    
    public static void deleteEntries(final List<DownloadEntry> list) {
        final String[] selectionArgs = { null };
        
        synchronized (CacheDao.lock) {
            final SQLiteDatabase targetDatabase = CacheDao.dbHelper.getWritableDatabase();
            targetDatabase.beginTransaction();
            try {
                for (final DownloadEntry entry : list) {
                    // Null items in the list are skipped. Deleting an id that has no row changes
                    // nothing.
                    if (entry != null) {
                        selectionArgs[0] = entry.getId();
                        targetDatabase.delete("ENTRY", "ID=?", selectionArgs);
                    }
                }
                
                targetDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {}
            finally {
                targetDatabase.endTransaction();
            }
        }
    }
    
    public static List<DownloadEntry> queryEntries(final Downloadable downloadable, final boolean shouldIgnoreQuality) {
        final ArrayList<DownloadEntry> entries = new ArrayList<DownloadEntry>();
        
        final String[] selectionArgs;
        String selection;
        // Rows with SIZE zero or below are always excluded. Unless shouldIgnoreQuality is set,
        // only rows with QUALITY at or above the requested quality are kept.
        if (shouldIgnoreQuality) {
            selectionArgs = new String[] { downloadable.getMediaId(), downloadable.getType() };
            selection = "MEDIA_ID=? AND TYPE=? AND SIZE> 0";
        }
        else {
            selectionArgs = new String[] { downloadable.getMediaId(), downloadable.getType(), Integer.toString(downloadable.getQuality()) };
            selection = "MEDIA_ID=? AND TYPE=? AND QUALITY>=? AND SIZE> 0";
        }
        
        synchronized (CacheDao.lock) {
            final SQLiteDatabase db = CacheDao.dbHelper.getReadableDatabase();
            try {
                // Sorted best quality first, so the first element is the highest-quality match.
                Cursor cursor = db.query("ENTRY", (String[])null, selection, selectionArgs, (String)null, (String)null, "QUALITY DESC");
                while(cursor.moveToNext()) {
                    entries.add(readEntry(cursor));
                }
                cursor.close();
            }
            catch (Exception e) {
            }
            
            // Returned even after an exception, so the list may be empty or may hold only the rows
            // read before the failure, for example when valueOf rejects an unknown STATUS name.
            return entries;
        }
    }
    
    public static List<DownloadEntry> findEntries(final Downloadable downloadable, final String targetCache, final boolean shouldIgnoreQuality, final Comparator<Integer> comparator) {
        final ArrayList<DownloadEntry> entries = new ArrayList<DownloadEntry>();
        
        // Entries in targetCache count when fully or partially downloaded, while entries in any
        // other cache count only when fully downloaded. The status constants are written into the
        // SQL text in their string form rather than bound as arguments.
        final String selectionForTargetCache = "MEDIA_ID=? AND TYPE=? AND CACHE=? AND (STATUS='" + DownloadEntry.Status.DOWNLOADED + "' OR STATUS='" + DownloadEntry.Status.PARTIAL_DOWNLOAD + "')";
        final String selectionForOtherCaches = "MEDIA_ID=? AND TYPE=? AND CACHE!=? AND STATUS='" + DownloadEntry.Status.DOWNLOADED + "'";
        // Both queries bind the same three arguments. The second query uses them with CACHE!=? to
        // leave targetCache out.
        final String[] selectionArgs = { downloadable.getMediaId(), downloadable.getType(), targetCache };
        
        synchronized (CacheDao.lock) {
            final SQLiteDatabase db = CacheDao.dbHelper.getReadableDatabase();
            try {
                Cursor cursor = db.query("ENTRY", (String[])null, selectionForTargetCache, selectionArgs, (String)null, (String)null, (String)null);
                
                while(cursor.moveToNext()) {
                    final DownloadEntry entry = readEntry(cursor);
                    // Quality is filtered here with the caller's comparator, not in SQL. An entry
                    // is dropped when compare(entry.quality, requested) is negative: with natural
                    // ordering and a requested quality of 2, quality 1 is dropped and 2 or 3 is
                    // kept. The comparator is not called when shouldIgnoreQuality is true.
                    if (!shouldIgnoreQuality && comparator.compare(entry.quality, downloadable.getQuality()) < 0) {
                        continue;
                    }
                    entries.add(entry);
                }
                cursor.close();
                
                // Runs only after the first cursor is read, so entries from targetCache always
                // come before those from other caches. Neither query has an ORDER BY.
                cursor = db.query("ENTRY", (String[])null, selectionForOtherCaches, selectionArgs, (String)null, (String)null, (String)null);
                while(cursor.moveToNext()) {
                    final DownloadEntry entry = readEntry(cursor);
                    if (!shouldIgnoreQuality && comparator.compare(entry.quality, downloadable.getQuality()) < 0) {
                        continue;
                    }
                    entries.add(entry);
                }
                cursor.close();
            }
            catch (Exception e) {
            }
            
            return entries;
        }
    }
    
    public static Map<String, DownloadEntry> mapByCache(final String cacheName) {
        final HashMap<String, DownloadEntry> entries = new HashMap<String, DownloadEntry>();
        final String[] selectionArgs = { cacheName };
        synchronized (CacheDao.lock) {
            final SQLiteDatabase db = CacheDao.dbHelper.getReadableDatabase();
            try {
                Cursor cursor = db.query("ENTRY", (String[])null, "CACHE=?", selectionArgs, (String)null, (String)null, (String)null);
                while(cursor.moveToNext()) {
                    final DownloadEntry entry = readEntry(cursor);
                    
                    // Keyed by getId(), so a later row with an id matching an earlier one replaces
                    // it.
                    entries.put(entry.getId(), entry);
                }
                
                cursor.close();
            }
            catch (Exception e) {
            }
            
            return entries;
        }
    }
    
    public static void recordAccess(final DownloadEntry entry) {
        // Each call appends a new ACCESS row stamped with the current wall-clock time, so the
        // number of rows per ENTRY_ID is the access count that the ranking methods below rely on.
        final ContentValues cv = new ContentValues();
        cv.put("ENTRY_ID", entry.getId());
        cv.put("TIMESTAMP", System.currentTimeMillis());
        cv.put("CACHE", entry.cacheName);
        synchronized (CacheDao.lock) {
            final SQLiteDatabase writableDatabase = CacheDao.dbHelper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                writableDatabase.insert("ACCESS", (String)null, cv);
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {}
            finally {
                writableDatabase.endTransaction();
            }
        }
    }

    public static List<String> listEntryIdsByFrequency(final String cacheName) {
        // Least-accessed entries come first: rows are grouped per entry and ordered by their
        // COUNT. Among entries with equal counts, the TIMESTAMP that SQLite takes from each group
        // breaks the tie, older first.
        return queryAccessIds(new String[] { "ENTRY_ID", "COUNT(*) as WEIGHT" }, "CACHE=?", new String[] { cacheName }, "ENTRY_ID", "WEIGHT ASC, TIMESTAMP ASC");
    }

    public static List<String> listEntryIdsByDecayedWeight(final String cacheName) {
        // Adding one keeps every divisor at least 1, even for an access stamped in this same
        // millisecond.
        final long l = System.currentTimeMillis() + 1L;
        // Each access adds 1.0 / (l - TIMESTAMP), and 1.0 makes the division floating point, so
        // recent accesses weigh far more. Example: accesses 1000 and 4000 ms ago give 1/1001 +
        // 1/4001, about 0.00125, while one access 100 ms ago gives 1/101, about 0.0099, so the
        // first entry sorts earlier in this ascending list.
        return queryAccessIds(new String[] { "ENTRY_ID", "SUM (1.0 / (" + l + " - TIMESTAMP)) as WEIGHT" }, "CACHE=?", new String[] { cacheName }, "ENTRY_ID", "WEIGHT ASC");
    }

    public static List<String> listEntryIdsByTimestamp(final String cacheName) {
        // Yields one id per entry, ordered oldest first by a TIMESTAMP taken from that entry's
        // group of access rows.
        return queryAccessIds(new String[] { "ENTRY_ID", "TIMESTAMP as WEIGHT" }, "CACHE=?", new String[] { cacheName }, "ENTRY_ID", "TIMESTAMP ASC");
    }

    /**
     * Ids of the entries of the given cache that have no access record.
     */
    public static List<String> listOrphanEntryIds(final String str) {
        final ArrayList<String> list = new ArrayList<String>();
        // The left join keeps every ENTRY row. Where no ACCESS row has a matching ENTRY_ID, the
        // joined ACCESS.ID is NULL, and that is what the WHERE clause selects, limited to the
        // cache bound as the only argument.
        final String query = String.format("SELECT %s.%s FROM %s LEFT JOIN %s ON %s.%s = %s.%s WHERE %s.%s IS NULL AND %s.%s = ?", "ENTRY", "ID", "ENTRY", "ACCESS", "ENTRY", "ID", "ACCESS", "ENTRY_ID", "ACCESS", "ID", "ENTRY", "CACHE");
        synchronized (CacheDao.lock) {
            final SQLiteDatabase readableDatabase = CacheDao.dbHelper.getReadableDatabase();
            try {
                final Cursor cursor = readableDatabase.rawQuery(query, new String[] { str });
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(cursor.getColumnIndex("ID")));
                }
                cursor.close();
            }
            catch (Exception ex) {}
            return list;
        }
    }

    /**
     * Runs a grouped query on ACCESS and keeps only the ENTRY_ID of each result row, in the given
     * order. The columns must therefore include ENTRY_ID, while the WEIGHT column serves only the
     * ordering. An exception ends the read and returns the ids collected so far.
     */
    private static List<String> queryAccessIds(final String[] columns, final String selection, final String[] selectionArgs, final String groupBy, final String orderBy) {
        final ArrayList<String> list = new ArrayList<String>();
        synchronized (CacheDao.lock) {
            final SQLiteDatabase readableDatabase = CacheDao.dbHelper.getReadableDatabase();
            try {
                final Cursor cursor = readableDatabase.query("ACCESS", columns, selection, selectionArgs, groupBy, (String)null, orderBy);
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(cursor.getColumnIndex("ENTRY_ID")));
                }
                cursor.close();
            }
            catch (Exception ex) {}
            return list;
        }
    }

    /**
     * Removes the access records of the given cache older than the given age, only for entries
     * that have been accessed more than once.
     */
    public static void purgeAccessesOlderThan(final long olderThanMillis, final String targetCacheName) {
        // Rows stamped before now minus the age count as old: with olderThanMillis of 86400000,
        // the threshold is one day back.
        final long threshold = System.currentTimeMillis() - olderThanMillis;
        (new Object[1])[0] = threshold;
        final String[] projection = { "ENTRY_ID" };
        final StringBuilder whereClauseBuilder = new StringBuilder();
        // The threshold is appended as a literal. The IN list is opened here and is closed only
        // once the ids are known.
        whereClauseBuilder.append("CACHE").append("=? AND ").append("TIMESTAMP").append("<").append(threshold).append(" AND ").append("ENTRY_ID").append(" IN (");
        synchronized (CacheDao.lock) {
            final SQLiteDatabase writableDatabase = CacheDao.dbHelper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                // Selects every ENTRY_ID with more than one ACCESS row in any cache, since this
                // query has no CACHE condition.
                final Cursor accessCursor = writableDatabase.query("ACCESS", projection, (String)null, (String[])null, "ENTRY_ID", "COUNT(*) > 1", (String)null);
                if (accessCursor.getCount() > 0) {
                    // Slot 0 holds the cache name for CACHE=? and each further slot holds one id.
                    // Example: three ids give four arguments, and the clause ends IN (?,?,?).
                    final String[] whereArgs = new String[accessCursor.getCount() + 1];
                    whereArgs[0] = targetCacheName;
                    int i = 1;
                    while (accessCursor.moveToNext()) {
                        whereClauseBuilder.append((i == 1) ? "?" : ",?");
                        whereArgs[i] = accessCursor.getString(accessCursor.getColumnIndex("ENTRY_ID"));
                        i++;
                    }
                    whereClauseBuilder.append(")");
                    accessCursor.close();
                    writableDatabase.delete("ACCESS", whereClauseBuilder.toString(), whereArgs);
                }
                else {
                    // With no such ids nothing is deleted, but the empty transaction is still
                    // committed.
                    accessCursor.close();
                }
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {}
            finally {
                writableDatabase.endTransaction();
            }
        }
    }

    private static DownloadEntry readEntry(final Cursor cursor) {
        return readEntryInto(cursor, new DownloadEntry());
    }
    
    /**
     * Copies each known column into the entry when the cursor has it. getColumnIndex returns -1
     * for a column absent from the projection, which leaves that field unchanged.
     */
    private static DownloadEntry readEntryInto(final Cursor cursor, final DownloadEntry entry) {
        int columnIndex;
        columnIndex = cursor.getColumnIndex("CACHE");
        if (columnIndex >= 0) {
            entry.cacheName = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("LOCAL_PATH");
        if (columnIndex >= 0) {
            entry.fileName = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("MEDIA_ID");
        if (columnIndex >= 0) {
            entry.mediaId = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("SIZE");
        if (columnIndex >= 0) {
            entry.downloaded = cursor.getLong(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("STATUS");
        if (columnIndex >= 0) {
            // valueOf throws for a name that is not a Status constant. Every caller runs inside a
            // try, so reading stops there.
            entry.status = DownloadEntry.Status.valueOf(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("TYPE");
        if (columnIndex >= 0) {
            entry.type = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("TIMESTAMP");
        if (columnIndex >= 0) {
            entry.timestamp = cursor.getLong(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("QUALITY");
        if (columnIndex >= 0) {
            entry.quality = cursor.getInt(columnIndex);
        }
        final int columnIndex2 = cursor.getColumnIndex("METADATA");
        if (columnIndex2 >= 0) {
            entry.metadata = cursor.getString(columnIndex2);
        }
        return entry;
    }
    
    private static ContentValues toContentValues(final DownloadEntry entry) {
        final ContentValues cv = new ContentValues();
        fillContentValues(entry, cv);
        return cv;
    }
    
    /**
     * Writes all ten columns, including ID from getId(), so an update overwrites every stored
     * field. STATUS is stored by name() so that valueOf in readEntryInto can read it back.
     */
    private static void fillContentValues(final DownloadEntry entry, final ContentValues cv) {
        cv.put("ID", entry.getId());
        cv.put("MEDIA_ID", entry.mediaId);
        cv.put("TYPE", entry.type);
        cv.put("QUALITY", entry.quality);
        cv.put("CACHE", entry.cacheName);
        cv.put("LOCAL_PATH", entry.fileName);
        cv.put("SIZE", entry.downloaded);
        cv.put("STATUS", entry.status.name());
        cv.put("TIMESTAMP", entry.timestamp);
        cv.put("METADATA", entry.metadata);
    }

    static {
        lock = new Object();
    }

    /**
     * Stateless CacheStore that forwards each call to the matching static method, so all instances
     * share one database and one lock.
     */
    public static final class DefaultCacheStore implements CacheStore
    {
        @Override
        public final void saveEntry(final DownloadEntry downloadEntry) {
            CacheDao.saveEntry(downloadEntry);
        }

        @Override
        public final void deleteEntries(final List<DownloadEntry> list) {
            CacheDao.deleteEntries(list);
        }

        @Override
        public final List<DownloadEntry> findEntries(final Downloadable downloadable, final String exceptCacheName, final boolean ignoreQuality, final Comparator<Integer> comparator) {
            // The cache name passed here becomes the targetCache of CacheDao.findEntries. Its
            // entries are returned first and may be partial downloads, while other caches
            // contribute only complete ones.
            return CacheDao.findEntries(downloadable, exceptCacheName, ignoreQuality, comparator);
        }
    }
}
