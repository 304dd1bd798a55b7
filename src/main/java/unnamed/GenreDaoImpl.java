/*
 * Reads and writes station_genre rows through Room. getGenresForCountry binds the country code
 * into a pooled query and returns a Single whose callable runs that query on each subscription.
 * The callable turns every row into a Genre2 and splits the stored country text with Converters.
 * The constructor builds an insert-or-replace adapter, which joins the country list back into one
 * column, and a delete adapter keyed by genre_id.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Single;

public final class GenreDaoImpl implements GenreDao2 {
    private final Converters converters = new Converters();
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    @Override
    public final Single<List<Genre2>> getGenresForCountry(final String countryCode) {
        // A row matches when its available_country text contains the code anywhere, or when it has
        // no country at all. The match runs on the joined text, so "US" matches "DE,US". Results
        // come back in ascending genre_rank.
        String sql = "SELECT * FROM station_genre WHERE available_country LIKE '%' || ? || '%' " + "OR available_country IS NULL OR available_country = '' ORDER BY genre_rank ASC";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        if (countryCode == null) {
            // bind NULL
            query.bindNull(1);
        } else {
            query.bindString(1, countryCode);
        }

        return Single.fromCallable((Callable)(new Callable() {
            @Override
            public final Object call() {
                return queryGenres();
            }

            private List<Genre2> queryGenres() {
                // The query runs on whatever thread subscribes to the Single, because this class
                // sets no scheduler.
                Cursor cursor = GenreDaoImpl.this.database.query(query);
                List<Genre2> genres;
                try {
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("genre_id");
                    int columnIndexOrThrow1 = cursor.getColumnIndexOrThrow("genre_name");
                    int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("genre_rank");
                    int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("available_country");
                    // The list is sized from the row count, and no rows gives an empty list rather
                    // than an error.
                    genres = new ArrayList<Genre2>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int genreId = cursor.getInt(columnIndexOrThrow);
                        String genreName = cursor.getString(columnIndexOrThrow1);
                        int rank = cursor.getInt(columnIndexOrThrow2);

                        String countryString = cursor.getString(columnIndexOrThrow3);
                        // A NULL column gives null countries, and an empty string gives a
                        // one-element list holding "".
                        List<String> countries = Converters.splitCommaSeparated(countryString);
                        Genre2 genre = new Genre2(genreId, genreName, rank, countries);
                        genres.add(genre);
                    }
                } finally {
                    // The cursor is closed even when a column is missing and getColumnIndexOrThrow
                    // throws.
                    cursor.close();
                }

                return genres;
            }

            @Override
            protected final void finalize() {
                // The pooled query is released only when this callable is finalized, so every
                // subscription reuses the same bound query.
                query.release();
            }
        }));
    }

    public GenreDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = (EntityInsertionAdapter) (new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                final String INSERT_OR_REPLACE_INTO_STATION_GENRE_GENRE_ID_GENRE_NAME_GENRE_RANK_AVAILABLE_COUNTRY_VALUES = "INSERT OR REPLACE INTO `station_genre`(`genre_id`,`genre_name`,`genre_rank`,`available_country`) VALUES (?,?,?,?)";
                return INSERT_OR_REPLACE_INTO_STATION_GENRE_GENRE_ID_GENRE_NAME_GENRE_RANK_AVAILABLE_COUNTRY_VALUES;
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                Genre2 value = (Genre2)entity;
                // Parameters follow the column order of the INSERT: id, name, rank, then the
                // joined countries.
                statement.bindLong(1, (long)value.genreId);
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }

                statement.bindLong(3, (long)value.rank);
                // Null countries are stored as NULL, and an empty list is stored as "".
                String countriesCommaSeparated = Converters.joinCommaSeparated(value.countries);
                if (countriesCommaSeparated == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, countriesCommaSeparated);
                }

            }
        });
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Genre2>(database) {
            @Override
            public final String createQuery() {
                final String query = "DELETE FROM `station_genre` WHERE `genre_id` = ?";
                return query;
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Genre2 value) {
                // Only genre_id is bound, matching the single placeholder in the DELETE.
                statement.bindLong(1, (long) value.genreId);
            }
        };
    }
}
