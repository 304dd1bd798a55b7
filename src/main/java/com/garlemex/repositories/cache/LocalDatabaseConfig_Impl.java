/*
 * Implements the abstract database for Room: it creates, drops and checks the two tables, passes
 * creation and open events to registered callbacks, and creates the DAO objects lazily.
 * createOpenHelper wraps a RoomOpenHelper delegate around the configured SQLite helper factory,
 * and that helper calls createAllTables, onCreate, onOpen or validateMigration depending on the
 * state of the file. The table names given to the invalidation tracker and cleared in
 * clearAllTables must match those created in createAllTables.
 */
package com.garlemex.repositories.cache;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.GenreDao2;
import unnamed.GenreDaoImpl;
import unnamed.RadioStationDao;
import unnamed.RadioStationDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "cast"})
public final class LocalDatabaseConfig_Impl extends LocalDatabaseConfig {
  private volatile RadioStationDao _radioStationDao;

  private volatile GenreDao2 _genreDao;

  @Override
  @SuppressWarnings("deprecation")
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version; the first hash passed below is the identity hash
    // that createAllTables writes into room_master_table, and RoomOpenHelper compares the stored
    // value with it when opening an existing file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `radio_stations` (`live_streaming_data_id` TEXT NOT NULL, `live_streaming_data_title` TEXT NOT NULL, `live_streaming_data_description` TEXT NOT NULL, `live_streaming_data_md5_image` TEXT NOT NULL, `saved_at` INTEGER NOT NULL, `played_count` INTEGER NOT NULL, PRIMARY KEY(`live_streaming_data_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `station_genre` (`genre_id` INTEGER NOT NULL, `genre_name` TEXT NOT NULL, `genre_rank` INTEGER NOT NULL, `available_country` TEXT, PRIMARY KEY(`genre_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7cf36d8194bc6f95245f71029dc017e6\")");
      }

      // Only the two data tables are dropped; room_master_table is kept.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `radio_stations`");
        _db.execSQL("DROP TABLE IF EXISTS `station_genre`");
      }

      // Called only when the file is first created; it forwards to each callback registered
      // through addCallback, in the order they were added, which is where the genre seed in
      // LocalDatabaseConfig runs.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (LocalDatabaseConfig_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LocalDatabaseConfig_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) LocalDatabaseConfig_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Runs on every open, unlike onCreate: the connection and invalidation tracking are set up
      // first, then each registered callback is told about the open.
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        LocalDatabaseConfig_Impl.this.mDatabase = _db;
        initInvalidationTracker(LocalDatabaseConfig_Impl.this, _db);
        if (LocalDatabaseConfig_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LocalDatabaseConfig_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) LocalDatabaseConfig_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Builds the expected schema from column definitions and compares it with what
      // TableInfo.read finds on disk; any difference in a column's type, nullability or
      // primary-key position throws, with both the expected and the found schema in the message.
      @Override
      public final void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRadioStations = new HashMap<String, TableInfo.Column>(6);
        // TableInfo.Column takes the name, SQLite type, not-null flag and position in the primary
        // key, where 0 means not part of it; each entry must mirror the CREATE TABLE statement
        // above.
        _columnsRadioStations.put("live_streaming_data_id", new TableInfo.Column("live_streaming_data_id", "TEXT", true, 1));
        _columnsRadioStations.put("live_streaming_data_title", new TableInfo.Column("live_streaming_data_title", "TEXT", true, 0));
        _columnsRadioStations.put("live_streaming_data_description", new TableInfo.Column("live_streaming_data_description", "TEXT", true, 0));
        _columnsRadioStations.put("live_streaming_data_md5_image", new TableInfo.Column("live_streaming_data_md5_image", "TEXT", true, 0));
        _columnsRadioStations.put("saved_at", new TableInfo.Column("saved_at", "INTEGER", true, 0));
        _columnsRadioStations.put("played_count", new TableInfo.Column("played_count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRadioStations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRadioStations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRadioStations = new TableInfo("radio_stations", _columnsRadioStations, _foreignKeysRadioStations, _indicesRadioStations);
        final TableInfo _existingRadioStations = TableInfo.read(_db, "radio_stations");
        if (! _infoRadioStations.equals(_existingRadioStations)) {
          throw new IllegalStateException("Migration didn't properly handle radio_stations(com.garlemex.repositories.cache.dto.RadioStation).\n"
                  + " Expected:\n" + _infoRadioStations + "\n"
                  + " Found:\n" + _existingRadioStations);
        }
        final HashMap<String, TableInfo.Column> _columnsStationGenre = new HashMap<String, TableInfo.Column>(4);
        _columnsStationGenre.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 1));
        _columnsStationGenre.put("genre_name", new TableInfo.Column("genre_name", "TEXT", true, 0));
        _columnsStationGenre.put("genre_rank", new TableInfo.Column("genre_rank", "INTEGER", true, 0));
        // available_country is the only nullable column, matching the TEXT column declared without
        // NOT NULL, so a genre row may have no country value.
        _columnsStationGenre.put("available_country", new TableInfo.Column("available_country", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStationGenre = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStationGenre = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStationGenre = new TableInfo("station_genre", _columnsStationGenre, _foreignKeysStationGenre, _indicesStationGenre);
        final TableInfo _existingStationGenre = TableInfo.read(_db, "station_genre");
        if (! _infoStationGenre.equals(_existingStationGenre)) {
          throw new IllegalStateException("Migration didn't properly handle station_genre(com.garlemex.repositories.cache.dto.Genre).\n"
                  + " Expected:\n" + _infoStationGenre + "\n"
                  + " Found:\n" + _existingStationGenre);
        }
      }
    }, "7cf36d8194bc6f95245f71029dc017e6", "8e1d20e33d1392d60e16d2f5910692cf");
    // The SQLite helper is built by the configured factory with the database name and the
    // RoomOpenHelper as its callback, so every lifecycle event passes through the delegate above.
    final Context _context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Observers hear about changes to these two tables only; a table left out here would not
    // trigger refreshes of queries that read it.
    return new InvalidationTracker(this, "radio_stations","station_genre");
  }

  // Double-checked locking: the volatile field lets the fast path skip the lock once set, and the
  // second null check inside the lock stops two threads from each creating a DAO.
  @Override
  public final RadioStationDao getStationDao() {
    if (_radioStationDao != null) {
      return _radioStationDao;
    } else {
      synchronized(this) {
        if(_radioStationDao == null) {
          _radioStationDao = new RadioStationDaoImpl(this);
        }
        return _radioStationDao;
      }
    }
  }

  // Same lazy single-instance pattern as getStationDao, guarded by the same lock on this.
  @Override
  public final GenreDao2 getGenreDao() {
    if (_genreDao != null) {
      return _genreDao;
    } else {
      synchronized(this) {
        if(_genreDao == null) {
          _genreDao = new GenreDaoImpl(this);
        }
        return _genreDao;
      }
    }
  }

  // Creates the temp table that records table modifications for the invalidation tracker, once.
  static void initInvalidationTracker(LocalDatabaseConfig_Impl impl, SupportSQLiteDatabase _db) {
    // Room's own setup: the modification log table, its triggers and cleanup statement, once.
    impl.internalInitInvalidationTracker(_db);
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes run in one transaction, so either both tables are emptied or, on failure,
      // neither is.
      _db.execSQL("DELETE FROM `radio_stations`");
      _db.execSQL("DELETE FROM `station_genre`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file,
      // and VACUUM runs only when no outer transaction is still open, since SQLite refuses VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
