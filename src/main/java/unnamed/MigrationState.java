/*
 * Holds state for the two kinds of link migration: the database, the DAO, and the column indexes
 * into the cursor being migrated. The link-target holder also carries a pool of CacheEntryKey
 * objects that clears each key when it is reset.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class MigrationState {

    /**
     * Database, link-target DAO, entry pool and three cursor column indexes for moving link-target
     * rows.
     */
    static final class LinkMigrationState {
        final SQLiteDatabase db;
        final LinkTargetDao dao;

        LinkMigrationState(SQLiteDatabase database, LinkTargetDao linkTargetDao) {
            this.db = database;
            this.dao = linkTargetDao;
        }

        final ObjectPool<CacheEntryKey> entryPool = new ObjectPool<CacheEntryKey>() {
            @Override
            public final CacheEntryKey create() {
                return new CacheEntryKey();
            }

            @Override
            public final void reset(CacheEntryKey key) {
                key.clear();
            }
        };

        int positionIndex, cacheKeyIndex, targetIdIndex;
    }

    /**
     * Database, linkable DAO and two cursor column indexes for moving joined model rows.
     */
    static final class TargetMigrationState<V, T extends V> {
        final SQLiteDatabase db;
        final LinkCachableDao<V, T, ?, ?> dao;

        public TargetMigrationState(SQLiteDatabase database, LinkCachableDao<V, T, ?, ?> linkCachableDao) {
            this.db = database;
            this.dao = linkCachableDao;
        }

        int cacheIdIndex, stateIndex;
    }
}
