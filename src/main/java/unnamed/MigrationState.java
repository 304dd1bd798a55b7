package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holders for the same state the migrators in DaoMigrations keep: the database, the dao and the
 * cursor column indices.
 */
public final class MigrationState {

    static final class LinkMigrationState {
        final SQLiteDatabase database;
        final LinkTargetDao linkTargetDao;

        LinkMigrationState(SQLiteDatabase database, LinkTargetDao linkTargetDao) {
            this.database = database;
            this.linkTargetDao = linkTargetDao;
        }

        /**
         * Pool of reusable CacheEntryKey objects. Reset empties each one with clear().
         */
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

        int idIndex, pathIndex, linkedIdIndex;
    }

    static final class TargetMigrationState<V, T extends V> {
        final SQLiteDatabase database;
        final LinkCachableDao<V, T, ?, ?> linkCachableDao;

        public TargetMigrationState(SQLiteDatabase database, LinkCachableDao<V, T, ?, ?> linkCachableDao) {
            this.database = database;
            this.linkCachableDao = linkCachableDao;
        }

        int linkTargetIndex, idIndex;
    }
}
