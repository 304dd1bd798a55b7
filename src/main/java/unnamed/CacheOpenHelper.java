/*
 * Opens the cache database file at schema version 59 and builds its table objects: thirty core
 * DAOs that all share one CacheColumns instance, a PluginTableDao, and one DAO for each supplied
 * DaoHolder. A new database gets the PluginTableDao and core tables created in one transaction. An
 * upgrade migrates the PluginTableDao and then each core DAO in one transaction, and a failed
 * upgrade or any downgrade drops every table and rebuilds. Writers report changed table names
 * through notifyTableChanged, which either buffers the name in the transaction that
 * transactionTracker holds or publishes it at once. observeQuery re-runs its query on an io thread
 * whenever a watched name is published.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class CacheOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "akh";
    /**
     * Tables that no DAO manages; every upgrade drops them by name, and IF EXISTS keeps the drop
     * from failing on a database that never had them.
     */
    private static final String[] TABLES_TO_DROP = new String[]{"discover_weekly", "discover_weeklyCache"};
    private static final String[] NO_STRINGS = new String[0];
    public final Labeled preferences;
    private final Clock2 clock;
    public final Logger logger;
    /**
     * Plugin DAO holders; the constructor fills each one's dao, and runOnOpen hands the list to
     * tableManager.syncTables.
     */
    private final List<DaoHolder> daoHolders;
    /**
     * Holds the current runInTransaction transaction; notifyTableChanged buffers names into it,
     * observeQuery refuses to query while one is set, and the tracker is given tableChanges at
     * construction.
     */
    final TransactionHelper transactionTracker;
    /**
     * CachedQueryHelper.queryWrapped passes each named cursor through this object's wrapCursor.
     */
    final AutoCloser featureFlags;
    public final CachedQueryHelper queryExecutor;
    private final PluginTableDao tableManager;
    private final CacheColumns baseDao;
    public final PlaylistDao playlistDao;
    private final TrackTable trackDao;
    private final PodcastDao podcastDao;
    private final EpisodeDao episodeDao;
    public final AlbumDao albumDao;
    private final ArtistDao artistDao;
    public final UserDao userDao;
    private final GenreDao genreDao;
    private final LyricsDao lyricsDao;
    private final ArtistsForAlbumDao artistsForAlbumDao;
    public final PlaylistTrackTable userPlaylistDao;
    private final UserAlbumDao userAlbumDao;
    private final UserTrackTable userTrackTable;
    private final ArtistsForUserDao artistsForUserDao;
    private final PodcastsForUserDao podcastsForUserDao;
    private final PlaylistsForUserDao playlistsForUserDao;
    private final ThemeRadiosDao themeRadiosDao;
    private final ThemeRadiosForUserDao themeRadiosForUserDao;
    private final RecentlyPlayedDao recentlyPlayedDao;
    private final FlagUpdateDao flagUpdateDao;
    private final NotificationContract notificationContract;
    public final LiveStreamDao liveStreamDao;
    private final SmartTrackListDao smartTrackListDao;
    private final ArtistIdIndexDao artistIdIndexDao;
    private final AudiobooksForUserDao audiobooksForUserDao;
    private final AuxiliaryDao auxiliaryDao;
    private final SongDao songDao;
    private final ArtistsHighlightDao artistsHighlightDao;
    private final SmartTrackListTrackTable smartTrackListTrackTable;
    /**
     * The thirty core DAOs in creation and migration order; createAllTables and onUpgrade loop
     * over this array only, never over plugin DAOs.
     */
    private final AbstractDao[] daos;
    /**
     * Core DAOs, then tableManager, then plugin DAOs; used for initTable in the constructor and
     * for dropTable, so a reset drops plugin tables too.
     */
    private final AbstractDao[] allDaos;
    /**
     * Each emission is a set of changed table names; notifyTableChanged sends one-name sets.
     */
    private PublishSubject<Set<String>> tableChanges = PublishSubject.create();
    /**
     * Shared by every observeQuery pipeline; items are delivered on io threads rather than on the
     * thread that called notifyTableChanged.
     */
    private Observable<Set<String>> tableChangeStream = tableChanges.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

    /**
     * Always uses the file name cache.db; every DaoHolder passed in must still have a null dao, or
     * the constructor throws.
     */
    public static CacheOpenHelper create(final Context context, Labeled preferences, Clock2 clock, Logger logger, AutoCloser featureFlags, List<DaoHolder> daoHolders) {
        return new CacheOpenHelper(context, preferences, clock, logger, featureFlags, "cache.db", daoHolders);
    }

    private CacheOpenHelper(final Context context, Labeled preferences, Clock2 clock, Logger logger, AutoCloser featureFlags, final String name, List<DaoHolder> daoHolders) {
        // No cursor factory; when the database is first opened, version 59 is compared with the
        // stored version to choose between onCreate, onUpgrade and onDowngrade.
        super(context, name, null, 59);
        this.featureFlags = featureFlags;
        this.preferences = preferences;
        this.clock = clock;
        this.logger = logger;
        this.queryExecutor = new CachedQueryHelper(this);
        this.transactionTracker = new TransactionHelper(this.logger, this.tableChanges);
        this.daoHolders = daoHolders;
        this.tableManager = new PluginTableDao(this);
        this.baseDao = new CacheColumns(this);
        this.playlistDao = new PlaylistDao(this, this.baseDao);
        this.trackDao = new TrackTable(this, this.baseDao);
        this.podcastDao = new PodcastDao(this, this.baseDao);
        this.episodeDao = new EpisodeDao(this, this.baseDao);
        this.albumDao = new AlbumDao(this, this.baseDao);
        this.artistDao = new ArtistDao(this, this.baseDao);
        this.userDao = new UserDao(this, this.baseDao);
        this.genreDao = new GenreDao(this, this.baseDao);
        this.lyricsDao = new LyricsDao(this, this.baseDao);
        this.artistsForAlbumDao = new ArtistsForAlbumDao(this, this.artistDao, this.baseDao);
        this.userPlaylistDao = new PlaylistTrackTable(this, this.trackDao, this.baseDao);
        this.userAlbumDao = new UserAlbumDao(this, this.albumDao, this.baseDao);
        this.userTrackTable = new UserTrackTable(this, this.trackDao, this.baseDao);
        this.artistsForUserDao = new ArtistsForUserDao(this, this.artistDao, this.baseDao);
        this.podcastsForUserDao = new PodcastsForUserDao(this, this.podcastDao, this.baseDao);
        this.playlistsForUserDao = new PlaylistsForUserDao(this, this.playlistDao, this.baseDao);
        this.themeRadiosDao = new ThemeRadiosDao(this, this.baseDao);
        this.themeRadiosForUserDao = new ThemeRadiosForUserDao(this, this.themeRadiosDao, this.baseDao);
        this.recentlyPlayedDao = new RecentlyPlayedDao(this, this.baseDao);
        this.flagUpdateDao = new FlagUpdateDao(this, this.baseDao);
        this.notificationContract = new NotificationContract(this, this.baseDao);
        this.liveStreamDao = new LiveStreamDao(this, this.baseDao);
        this.smartTrackListDao = new SmartTrackListDao(this, this.baseDao);
        this.artistIdIndexDao = new ArtistIdIndexDao(this, this.baseDao);
        this.audiobooksForUserDao = new AudiobooksForUserDao(this, this.artistIdIndexDao, this.baseDao);
        this.auxiliaryDao = new AuxiliaryDao(this, this.baseDao);
        this.songDao = new SongDao(this, this.baseDao);
        this.artistsHighlightDao = new ArtistsHighlightDao(this, this.baseDao, new CursorFactory());
        this.smartTrackListTrackTable = new SmartTrackListTrackTable(this, this.trackDao, this.baseDao);
        // Array order is both creation and migration order. Each DAO built on another DAO comes
        // after it, e.g. artistsForAlbumDao at 10 after artistDao at 6, and baseDao, which every DAO
        // receives, is first.
        AbstractDao[] coreDaos = new AbstractDao[30];
        coreDaos[0] = this.baseDao;
        coreDaos[1] = this.playlistDao;
        coreDaos[2] = this.trackDao;
        coreDaos[3] = this.podcastDao;
        coreDaos[4] = this.episodeDao;
        coreDaos[5] = this.albumDao;
        coreDaos[6] = this.artistDao;
        coreDaos[7] = this.userDao;
        coreDaos[8] = this.genreDao;
        coreDaos[9] = this.lyricsDao;
        coreDaos[10] = this.artistsForAlbumDao;
        coreDaos[11] = this.userPlaylistDao;
        coreDaos[12] = this.userAlbumDao;
        coreDaos[13] = this.userTrackTable;
        coreDaos[14] = this.artistsForUserDao;
        coreDaos[15] = this.podcastsForUserDao;
        coreDaos[16] = this.playlistsForUserDao;
        coreDaos[17] = this.themeRadiosDao;
        coreDaos[18] = this.themeRadiosForUserDao;
        coreDaos[19] = this.recentlyPlayedDao;
        coreDaos[20] = this.flagUpdateDao;
        coreDaos[21] = this.notificationContract;
        coreDaos[22] = this.liveStreamDao;
        coreDaos[23] = this.smartTrackListDao;
        coreDaos[24] = this.artistIdIndexDao;
        coreDaos[25] = this.auxiliaryDao;
        coreDaos[26] = this.songDao;
        coreDaos[27] = this.audiobooksForUserDao;
        coreDaos[28] = this.artistsHighlightDao;
        coreDaos[29] = this.smartTrackListTrackTable;
        this.daos = coreDaos;
        // Each plugin DAO is created here exactly once; a holder whose dao is already set, for
        // example one passed to an earlier helper, aborts construction with IllegalStateException.
        List<AbstractDao> list = new ArrayList<>(daoHolders.size());
        for(DaoHolder daoHolder : daoHolders) {
            if(daoHolder.dao != null) {
                throw new IllegalStateException("Dao already initialized");
            }
            daoHolder.dao = daoHolder.provider.create();
            list.add(daoHolder.dao);
        }

        AbstractDao[] daos = this.daos;
        // One extra slot for tableManager. With two plugin DAOs the array has 30 + 2 + 1 = 33
        // entries: core DAOs at 0 to 29, tableManager at 30, plugins at 31 and 32.
        AbstractDao[] daos2 = new AbstractDao[daos.length + list.size() + 1];
        System.arraycopy(daos, 0, daos2, 0, daos.length);
        int offset = daos.length + 0;
        daos2[offset] = tableManager;
        System.arraycopy(list.toArray(new AbstractDao[list.size()]), 0, daos2, offset + 1, list.size());
        this.allDaos = daos2;

        // initTable runs on every DAO here, before this helper has opened any database.
        for(AbstractDao dao : allDaos) {
            dao.initTable();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        logger.debug(TAG, "onCreate...");
        // Only tableManager and the core DAOs get tables here; plugin DAOs are handled by
        // syncTables when the database opens.
        createAllTables(db);
        logger.debug(TAG, "onCreate ended");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any downgrade discards all cached data: every table is dropped and rebuilt at the
        // current schema.
        logger.debug(TAG, "onDowngrade from %d to %d", Integer.valueOf(oldVersion), Integer.valueOf(newVersion));
        this.resetDatabase(db);
        this.logger.debug(TAG, "onDowngrade ended, database reset");
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Android runs this on every connection before onCreate, onUpgrade, onDowngrade or onOpen,
        // so foreign key constraints also apply during migrations and resets.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Read-only connections skip the plugin table sync.
        if(!db.isReadOnly()) {
            this.runOnOpen(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.logger.debug(TAG, "onUpgrade from %d to %d", new Object[]{Integer.valueOf(oldVersion), Integer.valueOf(newVersion)});

        // One transaction covers every migration step, the drops below and any reset in the catch
        // block.
        db.beginTransaction();

        try {
            // tableManager migrates first, then the core DAOs in array order; plugin DAOs are not
            // migrated here.
            this.tableManager.migrate(db, oldVersion);

            AbstractDao[] daos = this.daos;
            int count = daos.length;
            for(int index = 0; index < count; ++index) {
                daos[index].migrate(db, oldVersion);
            }

            String[] tablesToDrop = TABLES_TO_DROP;
            count = tablesToDrop.length;
            for(int index = 0; index < count; ++index) {
                String table = tablesToDrop[index];
                StringBuilder sql = new StringBuilder();
                sql.append("DROP TABLE IF EXISTS ");
                sql.append(table);
                db.execSQL(sql.toString());
            }

            db.setTransactionSuccessful();
        }
        catch(Exception e) {
            // Any migration error is logged and swallowed. The database is wiped and rebuilt
            // inside the same transaction, and marking that transaction successful commits the
            // rebuild, so the open continues with empty tables. If the reset itself throws, no
            // success mark is set, the transaction rolls back and the exception propagates.
            this.logger.info(TAG, e, "Exception occured during onUpgrade from %d to %d... clearing database ...", new Object[]{Integer.valueOf(oldVersion), Integer.valueOf(newVersion)});
            this.resetDatabase(db);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }

        this.logger.debug(TAG, "onUpgrade ended");
    }

    /**
     * Uses its own transaction; called from resetDatabase inside onUpgrade, it nests in the
     * upgrade transaction and commits only with it. tableManager's table is created before the
     * core DAOs' tables.
     */
    private void createAllTables(SQLiteDatabase db) {
        this.logger.debug(TAG, "createAllTables");
        db.beginTransaction();

        try {
            this.tableManager.createTable(db);
            AbstractDao[] daos = this.daos;

            int count = daos.length;
            for(int i = 0; i < count; ++i) {
                daos[i].createTable(db);
            }

            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * Has no transaction of its own; every DAO in allDaos, plugin DAOs included, drops its table.
     */
    private void dropAllTables(SQLiteDatabase db) {
        this.logger.debug(TAG, "dropAllTables");

        for(AbstractDao dao : allDaos) {
            dao.dropTable(db);
        }
    }

    /**
     * Drops, recreates, then syncs plugin tables, because createAllTables does not create them.
     */
    private void resetDatabase(final SQLiteDatabase db) {
        this.logger.debug(TAG, "resetDatabase");
        this.dropAllTables(db);
        this.createAllTables(db);
        this.runOnOpen(db);
    }

    /**
     * Sets the isValid column to 0 on every row of cacheEntries, since there is no where clause,
     * and returns the number of rows changed; the rows themselves stay. Getting the writable
     * database can first open the file and run onCreate or onUpgrade.
     */
    public final int invalidateAllEntries() {
        this.logger.debug(TAG, "invalidateAllEntries");
        AbstractDao baseDao = this.baseDao;
        ContentValues queueEntry = new ContentValues();
        queueEntry.put(CacheColumns.Columns.isValidColumn.name, 0);
        int invalidated = baseDao.dbHelper.getWritableDatabase().update("cacheEntries", queueEntry, null, null);
        this.logger.debug(TAG, "%d entries invalidated", invalidated);
        return invalidated;
    }

    /**
     * Called from onOpen and at the end of every reset.
     */
    private void runOnOpen(SQLiteDatabase db) {
        this.tableManager.syncTables(db, this.daoHolders);
    }

    public final PlaylistDao getPlaylistDao() {
        return this.playlistDao;
    }

    public final TrackTable getTrackDao() {
        return this.trackDao;
    }

    public final UserDao getUserDao() {
        return this.userDao;
    }

    public final PlaylistTrackTable getUserPlaylistDao() {
        return this.userPlaylistDao;
    }

    public final void notifyTableChanged(String name) {
        // Inside a transaction the name is only added to that transaction and nothing is published
        // here. Outside one it is published at once as a one-element set, and observeQuery
        // pipelines watching that table re-run.
        TransactionHelper.Transaction transaction = this.transactionTracker.currentTransaction();
        if(transaction != null) {
            transaction.add(name);
            return;
        }

        this.logger.debug(TAG, "Sending table changed event by calling notifyTableChange for " + name);
        this.tableChanges.onNext(Collections.singleton(name));
    }

    /**
     * Installs a new Transaction built from the previously current one, so calls can nest, then
     * begins a SQLite transaction with it as listener. onTransactionSuccess runs only when the
     * callable returns. onTransactionEnd runs in every case, and an exception from the callable
     * still propagates.
     */
    public final <T> T runInTransaction(TransactionCallable<T> callable) {
        SQLiteDatabase db = this.getWritableDatabase();
        TransactionHelper th = this.transactionTracker;
        TransactionHelper.Transaction tr = new TransactionHelper.Transaction(th.transactions.get());
        th.transactions.set(tr);
        db.beginTransactionWithListener(tr);

        try {
            T result = callable.call();
            th.onTransactionSuccess(db);
            return result;
        }
        finally {
            th.onTransactionEnd(db);
        }
    }

    public final SourceObservable<Cursor> observeQuery(final String query, final String[] args, final String... tables) {
        // Emits a cursor once on subscription and again whenever a published set contains any of
        // tables. For tables {"users"}, the set {"users","tracks"} triggers a re-run and
        // {"tracks"} does not. With no tables, only the first run happens.
        return (SourceObservable<Cursor>) tableChangeStream.filter(new io.reactivex.functions.Predicate() {
            public final boolean test(final Object changed) {
                Set<String> changedTables = (Set)changed;
                String[] watchedTables = tables;
                int count = watchedTables.length;

                for(int index = 0; index < count; ++index) {
                    if(changedTables.contains(watchedTables[index])) {
                        return true;
                    }
                }

                return false;
            }
        }).map(new Function() {
            public final Object apply(final Object item) {
                return query;
            }
        }).startWith(query).toFlowable(BackpressureStrategy.LATEST).observeOn(Schedulers.io(), false, 1).map(new Function() {
            public final Object apply(final Object item) {
                // The query runs on an io thread and throws if transactionTracker reports a
                // current transaction at that moment.
                if(CacheOpenHelper.this.transactionTracker.transactions.get() != null) {
                    throw new IllegalStateException("Cannot execute observable query in a transaction.");
                }

                // Returns a plain cursor, without the NamedCursor wrapping that queryWrapped adds.
                return CacheOpenHelper.this.queryExecutor.rawQuery2(query, args);
            }
        }).to(new Function() {
            public final Object apply(final Object item) {
                // Converts back to an Observable and wraps it as a SourceObservable.
                return SourceObservable.of(((Flowable)item).toObservable());
            }
        });
    }
}
