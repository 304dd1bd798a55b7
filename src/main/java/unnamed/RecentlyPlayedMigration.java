/*
 * Rewrites each recently-played row from a cursor into a new row whose JSON array wraps every
 * element with a timestamp. For each row it maps the item key and the cache-entry key, converts
 * the JSON, inserts the converted row through the DAO, and then adds a cache entry pointing at the
 * new row id. Parse and insert failures are logged for that row, and the loop moves on to the next
 * one.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

public final class RecentlyPlayedMigration {
    /**
     * All inserts, both rows and cache entries, go to this database.
     */
    final SQLiteDatabase database;
    private final ObjectMapper jsonMapper = new ObjectMapper();
    final Logger logger;
    final RecentlyPlayedDao recentlyPlayedDao;

    public RecentlyPlayedMigration(SQLiteDatabase database, RecentlyPlayedDao recentlyPlayedDao, Logger logger) {
        this.database = database;
        this.recentlyPlayedDao = recentlyPlayedDao;
        this.logger = logger;
    }

    /**
     * The cursor must carry both the recently-played columns and the cache-entry key columns; an
     * empty cursor does nothing.
     */
    final void migrateRows(Cursor cursor) {
        if (cursor.moveToFirst()) {
            String str;
            CursorMapper2<ItemKey> recentlyPlayedCursorMapper = this.recentlyPlayedDao.cursorToModel(cursor);
            do {
                boolean success;
                ItemKey currentRecentlyPlayed = recentlyPlayedCursorMapper.map();
                CacheEntryKey currentKey = CacheTableHelper.readCacheEntryKey(cursor);
                ArrayNode newRecentlyPlayed = this.jsonMapper.createArrayNode();
                String json = currentRecentlyPlayed.getKey();
                try {
                    JsonNode originalRecentlyPlayed = this.jsonMapper.readTree(json);
                    if (originalRecentlyPlayed.isArray()) {
                        wrapWithTimestamps(newRecentlyPlayed, (ArrayNode) originalRecentlyPlayed);
                    } else {
                        throw new IOException("json is not an array");
                    }
                } catch (IOException exception) {
                    this.logger.debug("RecentlyPlayedMigrationV31", "Exception will trying to migrate %s", json);
                    // A row whose JSON can't be parsed or isn't an array is still written, with an
                    // empty list.
                    newRecentlyPlayed = this.jsonMapper.createArrayNode();
                }
                str = newRecentlyPlayed.toString();
                // The legacy flag carries over from the old row's isEnabled value; only the JSON
                // changes.
                ItemKey migratedRecentlyPlayed = ItemKey.newBuilder().setLegacy(currentRecentlyPlayed.isEnabled()).setJson(str).build();
                long rowId = this.recentlyPlayedDao.insertRowWith(migratedRecentlyPlayed, 5, this.database);
                if (rowId > 0) {
                    // The cache entry is pointed at the new row id before it is inserted; a
                    // non-positive row id counts as a failure, and no cache entry is written.
                    currentKey.idValue = String.valueOf(rowId);
                    if (this.recentlyPlayedDao.getTableHelper().insertCacheEntry(currentKey, 5, this.database) > 0) {
                        success = true;
                    } else {
                        success = false;
                    }
                } else {
                    success = false;
                }
                if (!success) {
                    this.logger.info("RecentlyPlayedMigrationV31", "Failed to save migrated recently played in the db: return %s", Long.valueOf(rowId));
                } else {
                    this.logger.debug("RecentlyPlayedMigrationV31", "Migrated %s to %s", json, str);
                }
            } while (cursor.moveToNext());
        }
    }

    // Wraps each element as {"data": element, "timestamp": t}, with t going 0, -1, -2, ...
    private void wrapWithTimestamps(ArrayNode recentlyPlayedArray, ArrayNode originalRecentlyPlayedArray) {
        // Starting at 0 and counting down means that sorting by timestamp, highest first, gives
        // back the original array order.
        long timeStamp = 0L;
        for (JsonNode node : originalRecentlyPlayedArray) {
            ObjectNode wrappedNode = this.jsonMapper.createObjectNode();
            wrappedNode.set("data", node);
            wrappedNode.put("timestamp", timeStamp);
            recentlyPlayedArray.add(wrappedNode);
            timeStamp -= 1L;
        }
    }
}
