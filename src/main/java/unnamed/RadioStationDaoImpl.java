/*
 * Gives Room access to the radio_stations table. Three readers build RadioStation objects from the
 * six columns in the same way. Two of them are Flowables that Room re-runs whenever the table
 * changes, and the third is a Maybe for lookup by id. insertRadioStation writes through an
 * insert-or-replace adapter inside a transaction, so storing a station again under a conflicting
 * key overwrites its row. saved_at is kept as epoch milliseconds: Date.getTime writes it and
 * Converters.toDate reads it back.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

public final class RadioStationDaoImpl implements RadioStationDao {
    private final Converters converters = new Converters();
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    /**
     * Writes every column, then targets the row through the id in its WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    @Override
    public final void insertRadioStation(RadioStation radioStation) {
        // begin a transaction on the writable database
        this.database.beginTransaction();

        try {
            // The adapter compiles its INSERT OR REPLACE statement, binds the station and executes
            // it inside the open transaction.
            this.insertionAdapter.insert(radioStation);
            // The transaction is marked successful only if the insert returned without throwing.
            // Otherwise endTransaction rolls the write back.
            this.database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction always ends, committing or rolling back, even
            // when insert throws.
            this.database.endTransaction();
        }

    }

    @Override
    public final Flowable<List<RadioStation>> getRecentStations() {
        // Puts the newest saved_at first and caps the result at ten rows. The query has no
        // arguments, so it is acquired with zero bind slots.
        final String sql = "SELECT * FROM radio_stations ORDER BY saved_at DESC LIMIT 10";

        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);

        // Room runs the callable once on subscription and again each time radio_stations is
        // invalidated by a write, emitting a fresh list every time. Writes through
        // insertRadioStation therefore push updated lists to subscribers.
        return RxRoom.createFlowable((RoomDatabase)this.database,
                new String[]{"radio_stations"},
                (Callable)(new Callable() {
                    @Override
                    public final Object call() {
                        return queryRecentStations();
                    }

                    private List<RadioStation> queryRecentStations() {
                        Cursor cursor = RadioStationDaoImpl.this.database.query(query);
                        List radioStations;

                        try {
                            // Column positions are looked up by name once per run, so the column
                            // order of SELECT * does not matter. A missing column throws before
                            // any row is read.
                            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("live_streaming_data_id");
                            int columnIndexOrThrow1 = cursor.getColumnIndexOrThrow("live_streaming_data_title");
                            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("live_streaming_data_description");
                            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("live_streaming_data_md5_image");
                            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("saved_at");
                            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("played_count");
                            // The list is sized from the cursor count, and an empty table gives an
                            // empty list.
                            radioStations = new ArrayList(cursor.getCount());

                            while(cursor.moveToNext()) {
                                String liveStreamingDataId = cursor.getString(columnIndexOrThrow);
                                String liveStreamingDataTitle = cursor.getString(columnIndexOrThrow1);
                                String liveStreamingDataDescription = cursor.getString(columnIndexOrThrow2);
                                String liveStreamingDataMd5Image = cursor.getString(columnIndexOrThrow3);
                                Long columnLong = null;
                                // Keeps a SQL NULL as a null Long instead of getLong's 0, so
                                // toDate receives null. The RadioStation constructor then rejects
                                // the null date and throws for that row.
                                if(!cursor.isNull(columnIndexOrThrow4)) {
                                    columnLong = (cursor.getLong(columnIndexOrThrow4));
                                }
                                Date savedAt = Converters.toDate(columnLong);
                                int playedCount = cursor.getInt(columnIndexOrThrow5);

                                RadioStation entity = new RadioStation(liveStreamingDataId, liveStreamingDataTitle, liveStreamingDataDescription,
                                        liveStreamingDataMd5Image, savedAt, playedCount);

                                radioStations.add(entity);
                            }
                        } finally {
                            // Closed in finally so that a failing column lookup or constructor
                            // does not leave the cursor open.
                            cursor.close();
                        }

                        return radioStations;
                    }

                    @Override
                    protected final void finalize() {
                        // The acquired query goes back to Room's pool only when this callable is
                        // finalized, so it stays held for as long as the Flowable lives.
                        query.release();
                    }
                }));
    }

    @Override
    public final Flowable<List<RadioStation>> getPopularStations() {
        // Uses the same mapping as getRecentStations, but orders by played_count so the ten most
        // played stations come first.
        final String sql = "SELECT * FROM radio_stations ORDER BY played_count DESC LIMIT 10";

        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);

        return RxRoom.createFlowable((RoomDatabase)this.database,
                new String[] {"radio_stations"},
                (Callable)(new Callable() {
                    @Override
                    public final Object call() {
                        return queryPopularStations();
                    }

                    private List<RadioStation> queryPopularStations() {
                        Cursor cursor = RadioStationDaoImpl.this.database.query(query);

                        List radioStations;

                        try {
                            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("live_streaming_data_id");
                            int columnIndexOrThrow1 = cursor.getColumnIndexOrThrow("live_streaming_data_title");
                            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("live_streaming_data_description");
                            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("live_streaming_data_md5_image");
                            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("saved_at");
                            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("played_count");
                            radioStations = (List)(new ArrayList(cursor.getCount()));

                            while(cursor.moveToNext()) {
                                String liveStreamingDataId = cursor.getString(columnIndexOrThrow);
                                String liveStreamingDataTitle = cursor.getString(columnIndexOrThrow1);
                                String liveStreamingDataDescription = cursor.getString(columnIndexOrThrow2);
                                String liveStreamingDataMd5Image = cursor.getString(columnIndexOrThrow3);

                                Long columnLong = null;
                                if(!cursor.isNull(columnIndexOrThrow4)) {
                                    columnLong = (cursor.getLong(columnIndexOrThrow4));
                                }

                                Date savedAt = Converters.toDate(columnLong);
                                int playedCount = cursor.getInt(columnIndexOrThrow5);

                                RadioStation entity = new RadioStation(liveStreamingDataId, liveStreamingDataTitle, liveStreamingDataDescription,
                                        liveStreamingDataMd5Image, savedAt, playedCount);

                                radioStations.add(entity);
                            }
                        } finally {
                            cursor.close();
                        }

                        return radioStations;
                    }

                    @Override
                    protected final void finalize() {
                        query.release();
                    }
                }));
    }

    @Override
    public final Maybe<RadioStation> findRadioStation(final String liveStreamingDataId) {
        // At most one row is wanted for an id, and only the first row of the result is read.
        String sql = "SELECT * FROM radio_stations WHERE live_streaming_data_id=? ";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);

        // With a null id the comparison live_streaming_data_id=NULL is never true in SQL, so the
        // Maybe completes empty.
        if (liveStreamingDataId == null) {
            // bind NULL
            query.bindNull(1);
        } else {
            query.bindString(1, liveStreamingDataId);
        }

        // Maybe.fromCallable treats a null return as completion without a value. An id with no row
        // therefore ends the Maybe empty rather than with an error.
        return Maybe.fromCallable((Callable)(new Callable() {
            @Override
            public final Object call() {
                return queryRadioStation();
            }

            private RadioStation queryRadioStation() {
                Cursor cursor = RadioStationDaoImpl.this.database.query(query);
                RadioStation radioStation;
                try {
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("live_streaming_data_id");
                    int columnIndexOrThrow1 = cursor.getColumnIndexOrThrow("live_streaming_data_title");
                    int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("live_streaming_data_description");
                    int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("live_streaming_data_md5_image");
                    int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("saved_at");
                    int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("played_count");

                    // moveToFirst is false when no row matched, which leads to the null result.
                    boolean moveToFirst = cursor.moveToFirst();
                    if(moveToFirst) {
                        String liveStreamingDataId = cursor.getString(columnIndexOrThrow);
                        String liveStreamingDataTitle = cursor.getString(columnIndexOrThrow1);
                        String liveStreamingDataDescription = cursor.getString(columnIndexOrThrow2);
                        String liveStreamingDataMd5Image = cursor.getString(columnIndexOrThrow3);
                        Long columnLong = null;
                        if(!cursor.isNull(columnIndexOrThrow4)) {
                            columnLong = (cursor.getLong(columnIndexOrThrow4));
                        }

                        Date savedAt = Converters.toDate(columnLong);
                        int playedCount = cursor.getInt(columnIndexOrThrow5);

                        radioStation = new RadioStation(liveStreamingDataId, liveStreamingDataTitle, liveStreamingDataDescription, liveStreamingDataMd5Image, savedAt, playedCount);
                    } else {
                        radioStation = null;
                    }
                } finally {
                    cursor.close();
                }
                return radioStation;
            }

            @Override
            protected final void finalize() {
                query.release();
            }
        }));
    }

    public RadioStationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = (EntityInsertionAdapter)(new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // The column order here fixes the bind indexes 1 to 6 used in bind below.
                final String INSERT_OR_REPLACE_INTO_RADIO_STATIONS_LIVE_STREAMING_DATA_ID_LIVE_STREAMING_DATA_TITLE_LIVE_STREAMING_DATA_DESCRIPTION_LIVE_STREAMING_DATA = "INSERT OR REPLACE INTO `radio_stations`(`live_streaming_data_id`,`live_streaming_data_title`,`live_streaming_data_description`,`live_streaming_data_md5_image`,`saved_at`,`played_count`) VALUES (?,?,?,?,?,?)";
                return INSERT_OR_REPLACE_INTO_RADIO_STATIONS_LIVE_STREAMING_DATA_ID_LIVE_STREAMING_DATA_TITLE_LIVE_STREAMING_DATA_DESCRIPTION_LIVE_STREAMING_DATA;
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                RadioStation value = (RadioStation)entity;
                if (value.liveStreamingDataId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.liveStreamingDataId);
                }

                if (value.liveStreamingDataTitle == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.liveStreamingDataTitle);
                }

                if (value.liveStreamingDataDescription == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.liveStreamingDataDescription);
                }

                if (value.liveStreamingDataMd5Image == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.liveStreamingDataMd5Image);
                }

                // saved_at is written as epoch milliseconds from Date.getTime, the value
                // Converters.toDate turns back into a Date on reading. A null date is stored as
                // NULL.
                Date savedAtDate = value.savedAt;
                Long savedAtLong;
                if(savedAtDate == null) {
                    savedAtLong = null;
                } else {
                    savedAtLong = savedAtDate.getTime();
                }

                if (savedAtLong == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, savedAtLong.longValue());
                }

                // playedCount is widened to long for SQLite's integer binding.
                statement.bindLong(6, (long)value.playedCount);
            }
        });
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RadioStation>(database) {
            @Override
            public final String createQuery() {
                final String DELETE_FROM_RADIO_STATIONS_WHERE_LIVE_STREAMING_DATA_ID = "DELETE FROM `radio_stations` WHERE `live_streaming_data_id` = ?";
                return DELETE_FROM_RADIO_STATIONS_WHERE_LIVE_STREAMING_DATA_ID;
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, RadioStation value) {
                // Binds the id through the null-aware helper to the DELETE's single placeholder.
                bindString(statement, 1, value.liveStreamingDataId);
            }
        };

        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RadioStation>(database) {
            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint conflict abort the statement instead of replacing a
                // row, unlike the insert adapter.
                final String UPDATE_OR_ABORT_RADIO_STATIONS_SET_LIVE_STREAMING_DATA_ID_LIVE_STREAMING_DATA_TITLE_LIVE_STREAMING_DATA_DESCRIPTION_LIVE_STREAMING_DATA = "UPDATE OR ABORT `radio_stations` SET `live_streaming_data_id` = ?," +
                        "`live_streaming_data_title` = ?,`live_streaming_data_description` = ?,`live_streaming_data_md5_image` = ?,`saved_at` = ?,`played_count` = ? WHERE `live_streaming_data_id` = ?";
                return UPDATE_OR_ABORT_RADIO_STATIONS_SET_LIVE_STREAMING_DATA_ID_LIVE_STREAMING_DATA_TITLE_LIVE_STREAMING_DATA_DESCRIPTION_LIVE_STREAMING_DATA;
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, RadioStation value) {
                bindString(statement, 1, value.liveStreamingDataId);
                bindString(statement, 2, value.liveStreamingDataTitle);
                bindString(statement, 3, value.liveStreamingDataDescription);
                bindString(statement, 4, value.liveStreamingDataMd5Image);
                if (value.savedAt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.savedAt.getTime());
                }
                statement.bindLong(6, (long) value.playedCount);
                // Index 7 is the WHERE key. Binding the same id again means the update rewrites
                // the row found by that id.
                bindString(statement, 7, value.liveStreamingDataId);
            }
        };

    }

    /**
     * Binds a string, or NULL for a null value.
     */
    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
