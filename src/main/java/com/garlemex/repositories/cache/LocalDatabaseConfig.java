/*
 * Defines the Room database for the radio station cache and keeps one process-wide instance of it.
 * Callers get it through companion.getDatabase, which on the first call builds it with the
 * genre-seeding callback and destructive migration fallback, stores it in the static INSTANCE and
 * returns that stored instance on later calls. When Room creates the database file,
 * GenreSeedCallback.onCreate inserts a fixed list of genres into station_genre.
 */
package com.garlemex.repositories.cache;

import android.content.ContentValues;
import android.content.Context;

import java.util.List;

import unnamed.Converters;
import unnamed.Genre2;
import unnamed.GenreDao2;
import unnamed.RadioStationDao;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * LocalDatabase config
 */
public abstract class LocalDatabaseConfig extends RoomDatabase {

    /**
     * Shared by getInstance and setInstance; stays null until getDatabase builds the first
     * database.
     */
    private static LocalDatabaseConfig INSTANCE;


    /**
     * The generated subclass implements both getters and creates each DAO lazily, once per
     * database.
     */
    public abstract RadioStationDao getStationDao();
    public abstract GenreDao2 getGenreDao();


    public static final Companion companion = new Companion((byte) 0);
    private static final GenreSeedCallback genreSeedCallback = new GenreSeedCallback();

    public static final void setInstance(LocalDatabaseConfig instance) {
        INSTANCE = instance;
    }

    public static final LocalDatabaseConfig getInstance() {
        return INSTANCE;
    }

    public static final GenreSeedCallback getGenreSeedCallback() {
        return genreSeedCallback;
    }

    /**
     * Room runs onCreate only when it creates the database file, not on every open, so the seed
     * rows are written only into a fresh file.
     */
    private static final class GenreSeedCallback extends RoomDatabase.Callback {

        GenreSeedCallback() {
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            Intrinsics.checkParameterIsNotNull(db, "db");
            super.onCreate(db);
            Genre2.Companion genreCompanion = Genre2.companion;

            // insert couple of genres
            List genres = CollectionsKt.listOf(new Genre2[]{new Genre2(132, "POP", 1000, 8), new Genre2(214, "TALK", 1100, 8),
                    new Genre2(116, "HIP_HOP", 1200, 8), new Genre2(106, "ELECTRO", 1300, 8), new Genre2(152, "ROCK", 1400, 8),
                    new Genre2(129, "JAZZ", 2000, 8), new Genre2(98, "CLASSICAL", 2100, 8),
                    new Genre2(84, "COUNTRY", 1500, CollectionsKt.listOf("US")), new Genre2(197, "LATIN", 1600, CollectionsKt.listOf("US")),
                    new Genre2(75, "BRAZILIAN", 900, CollectionsKt.listOf("BR"))});
            // One ContentValues is reused for every row; clear() at the start of each pass keeps
            // columns from the previous genre out of the next insert.
            ContentValues values = new ContentValues();

            for (Genre2 genre : (List<Genre2>) genres) {
                values.clear();
                values.put("genre_id", Integer.valueOf(genre.genreId));
                values.put("genre_name", genre.name);
                values.put("genre_rank", Integer.valueOf(genre.rank));
                new Converters();
                values.put("available_country", Converters.joinCommaSeparated(genre.countries));
                // With CONFLICT_REPLACE, a row whose genre_id already exists replaces the old row
                // instead of failing the insert.
                db.insert("station_genre", android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, values);
                Object[] logArgs = new Object[1];
                logArgs[0] = genre;
            }

        }
    }


    /**
     * Database singleton holder for instance creation
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        /**
         * Synchronized on the companion, so two threads cannot both see a null instance and build
         * two databases; once built, the stored instance is returned and the context is not used.
         */
        public final synchronized LocalDatabaseConfig getDatabase(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            LocalDatabaseConfig database = LocalDatabaseConfig.getInstance();
            if (database == null) {
                // fallbackToDestructiveMigration lets Room drop and recreate the tables, losing
                // cached rows, when no migration matches the stored version instead of throwing.
                RoomDatabase built = Room.databaseBuilder(context, LocalDatabaseConfig.class, "radio_app_database").addCallback((RoomDatabase.Callback) LocalDatabaseConfig.getGenreSeedCallback()).fallbackToDestructiveMigration().build();
                Intrinsics.checkExpressionValueIsNotNull(built, "Room.databaseBuilder(app\u2026                 .build()");
                LocalDatabaseConfig instance = (LocalDatabaseConfig) built;
                LocalDatabaseConfig.setInstance(instance);
                database = instance;
            }

            return database;
        }
    }
}
