/*
 * Holds one audiobook's eight nullable values and maps them to and from the "audiobooks" SQLite
 * table. AUDIOBOOK_CONTRACT is what a table DAO works through: putValues goes to bindValues,
 * fromCursor makes an AudioBookCursorReader, and upgrade runs migrate. Builder copies an existing
 * book so the favourite flag can be changed before build creates a new instance, since the class
 * itself has no setters. Equality and hashing cover all eight values with nulls allowed, and
 * equality accepts any AudioBook by reading it through its getters.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioBookBase extends AudioBook {

    /**
     * Lists the same eight columns that Columns declares; getColumns copies this array, so a
     * caller that edits the returned list leaves it untouched.
     */
    public static final Column2[] COLUMNS = {
            Columns.COLUMN_ID,
            Columns.COLUMN_TITLE,
            Columns.COLUMN_SUMMARY,
            Columns.COLUMN_IMAGE_MD5,
            Columns.COLUMN_DURATION,
            Columns.COLUMN_NB_CHAPTERS,
            Columns.COLUMN_AUTHORS,
            Columns.COLUMN_IS_FAVOURITE
    };

    /**
     * Has no state, so this one shared instance serves every caller.
     */
    public static final AudioBookContract AUDIOBOOK_CONTRACT = new AudioBookContract();

    private String id;
    private String title;
    private String summary;
    private String imageMd5;
    /**
     * Boxed types let each value be null; equals, hashCode and toString all accept null in every
     * field.
     */
    private Long duration;
    private Integer nbChapters;
    private String authors;
    private Boolean isFavourite;

    /**
     * Package-private; in this file it is called only from Builder.build and readAudioBook, and it
     * stores each value as given, without checks.
     */
    AudioBookBase(String id, String title, String summary, String imageMd5, Long duration, Integer nbChapters,
                  String authors, Boolean isFavourite) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.imageMd5 = imageMd5;
        this.duration = duration;
        this.nbChapters = nbChapters;
        this.authors = authors;
        this.isFavourite = isFavourite;
    }

    public interface Columns {
        /**
         * The only column marked with asPrimaryKey, and the one getIdColumn reports as the key
         * column.
         */
        Column2 COLUMN_ID = new Column2("id", "TEXT").asPrimaryKey();

        Column2 COLUMN_TITLE = new Column2("title", "TEXT");

        Column2 COLUMN_SUMMARY = new Column2("summary", "TEXT");

        Column2 COLUMN_IMAGE_MD5 = new Column2("imageMd5", "TEXT");

        Column2 COLUMN_DURATION = new Column2("duration", "INTEGER");

        Column2 COLUMN_NB_CHAPTERS = new Column2("nbChapters", "INTEGER");

        Column2 COLUMN_AUTHORS = new Column2("authors", "TEXT");

        /**
         * SQLite has no boolean type, so the flag is stored as INTEGER; migrate adds this column
         * alone to tables kept from versions 35 to 37.
         */
        Column2 COLUMN_IS_FAVOURITE = new Column2("isFavourite", "INTEGER");
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public String getImageMd5() {
        return imageMd5;
    }

    @Override
    public Long getDuration() {
        return duration;
    }

    @Override
    public Integer getNbChapters() {
        return nbChapters;
    }

    @Override
    public String getAuthors() {
        return authors;
    }

    @Override
    public Boolean getFavorite() {
        return isFavourite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Accepts any AudioBook, not only this class, and reads the other side through its
        // getters, so a different AudioBook implementation holding the same eight values compares
        // equal.
        if (!(o instanceof AudioBook)) {
            return false;
        }
        AudioBook other = (AudioBook) o;
        // Each test is null-safe: two nulls match, and null against a value does not; the first
        // field that differs ends the check with false.
        if (id != null ? !id.equals(other.getId()) : other.getId() != null) {
            return false;
        }
        if (title != null ? !title.equals(other.getTitle()) : other.getTitle() != null) {
            return false;
        }
        if (summary != null ? !summary.equals(other.getSummary()) : other.getSummary() != null) {
            return false;
        }
        if (imageMd5 != null ? !imageMd5.equals(other.getImageMd5()) : other.getImageMd5() != null) {
            return false;
        }
        if (duration != null ? !duration.equals(other.getDuration()) : other.getDuration() != null) {
            return false;
        }
        if (nbChapters != null ? !nbChapters.equals(other.getNbChapters()) : other.getNbChapters() != null) {
            return false;
        }
        if (authors != null ? !authors.equals(other.getAuthors()) : other.getAuthors() != null) {
            return false;
        }
        if (isFavourite != null ? !isFavourite.equals(other.getFavorite()) : other.getFavorite() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, with null counted as 0, so a book whose
        // fields are all null hashes to 0; with only id set, the result is id.hashCode()
        // multiplied by 31 seven times, wrapping on int overflow.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        result = 31 * result + (imageMd5 != null ? imageMd5.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (nbChapters != null ? nbChapters.hashCode() : 0);
        result = 31 * result + (authors != null ? authors.hashCode() : 0);
        result = 31 * result + (isFavourite != null ? isFavourite.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AudioBook {id=" + id + ",title=" + title + ",summary=" + summary + ",imageMd5=" + imageMd5
                + ",duration=" + duration + ",nbChapters=" + nbChapters + ",authors=" + authors
                + ",isFavouriteObject=" + isFavourite + ",}";
    }

    /**
     * Lets a generic table DAO handle AudioBook rows: each method either delegates to a static
     * helper in this file or returns fixed schema data.
     */
    public static final class AudioBookContract implements TableDao.TableSpec {
        @Override
        public final Object getKey(Object audioBook) {
            // Casts without a check, so any object that is not an AudioBook throws
            // ClassCastException here, and the same holds in putValues.
            return ((AudioBook) audioBook).getId();
        }

        @Override
        public final void putValues(ContentValues values, Object audioBook, boolean withNulls) {
            AudioBookBase.bindValues(values, (AudioBook) audioBook, withNulls);
        }

        @Override
        public final Column2 getIdColumn() {
            return Columns.COLUMN_ID;
        }

        @Override
        public final void upgrade(SQLiteDatabase db, int oldVersion, AbstractDao dao) {
            AudioBookBase.migrate(oldVersion, db, dao);
        }

        @Override
        public final List<Column2> getColumns() {
            // Copies into a new ArrayList because Arrays.asList alone would be backed by COLUMNS
            // and share its contents.
            return new ArrayList<>(Arrays.asList(COLUMNS));
        }

        @Override
        public final CursorMapper2 fromCursor(Cursor cursor) {
            // Each call makes a new reader, which looks up the column positions on this cursor
            // once.
            return new AudioBookCursorReader<>(cursor);
        }

        @Override
        public final String getTableName() {
            return "audiobooks";
        }
    }

    /**
     * The self-typed parameter B lets a subclass builder get its own type back from
     * setIsFavourite, so chained calls can still reach the subclass's methods; self is this, cast
     * once.
     */
    public static class Builder<B extends Builder> {
        @SuppressWarnings("unchecked")
        private final B self = (B) this;
        String id;
        String title;
        String summary;
        String imageMd5;
        Long duration;
        Integer nbChapters;
        String authors;
        Boolean isFavourite;

        Builder() {
        }

        /**
         * Copies all eight values, so new Builder(book).setIsFavourite(true).build() gives a book
         * equal to the original except for the favourite flag.
         */
        Builder(AudioBook audioBook) {
            id = audioBook.getId();
            title = audioBook.getTitle();
            summary = audioBook.getSummary();
            imageMd5 = audioBook.getImageMd5();
            duration = audioBook.getDuration();
            nbChapters = audioBook.getNbChapters();
            authors = audioBook.getAuthors();
            isFavourite = audioBook.getFavorite();
        }

        public final B setIsFavourite(Boolean isFavourite) {
            this.isFavourite = isFavourite;
            return self;
        }

        /**
         * Each call makes a new instance from the current values, so the builder can go on being
         * changed and used again.
         */
        public AudioBook build() {
            return new AudioBookBase(id, title, summary, imageMd5, duration, nbChapters, authors, isFavourite);
        }
    }

    public static class AudioBookCursorReader<T extends AudioBook> implements CursorMapper2 {

        private final Cursor cursor;
        private final int idIndex;
        private final int titleIndex;
        private final int summaryIndex;
        private final int imageMd5Index;
        private final int durationIndex;
        private final int nbChaptersIndex;
        private final int authorsIndex;
        private final int favouriteIndex;

        public AudioBookCursorReader(Cursor cursor) {
            this.cursor = cursor;
            // Positions are resolved once by column name instead of per row; Cursor.getColumnIndex
            // returns -1 for a column the query did not select.
            idIndex = cursor.getColumnIndex(Columns.COLUMN_ID.name);
            titleIndex = cursor.getColumnIndex(Columns.COLUMN_TITLE.name);
            summaryIndex = cursor.getColumnIndex(Columns.COLUMN_SUMMARY.name);
            imageMd5Index = cursor.getColumnIndex(Columns.COLUMN_IMAGE_MD5.name);
            durationIndex = cursor.getColumnIndex(Columns.COLUMN_DURATION.name);
            nbChaptersIndex = cursor.getColumnIndex(Columns.COLUMN_NB_CHAPTERS.name);
            authorsIndex = cursor.getColumnIndex(Columns.COLUMN_AUTHORS.name);
            favouriteIndex = cursor.getColumnIndex(Columns.COLUMN_IS_FAVOURITE.name);
        }

        @Override
        public Object map() {
            // Delegates so that the DAO's untyped map call and typed callers of readAudioBook
            // build the same object.
            return readAudioBook();
        }

        @SuppressWarnings("unchecked")
        public T readAudioBook() {
            return (T) new AudioBookBase(CursorUtils.getNullableString(cursor, idIndex),
                    CursorUtils.getNullableString(cursor, titleIndex),
                    CursorUtils.getNullableString(cursor, summaryIndex),
                    CursorUtils.getNullableString(cursor, imageMd5Index),
                    CursorUtils.getNullableLong(cursor, durationIndex),
                    CursorUtils.getNullableInteger(cursor, nbChaptersIndex),
                    CursorUtils.getNullableString(cursor, authorsIndex),
                    CursorUtils.getNullableBoolean(cursor, favouriteIndex));
        }
    }

    // Before version 35 the table is recreated; before 38 only the favourite column is added.
    public static void migrate(int oldVersion, SQLiteDatabase db, AbstractDao dao) {
        // Example: oldVersion 34 drops and recreates the table, and the return skips the column
        // add below; oldVersion 36 keeps its rows and only gains isFavourite; 38 or later changes
        // nothing.
        if (oldVersion < 35) {
            dao.dropTable(db);
            dao.createTable(db);
            return;
        }
        if (oldVersion < 38) {
            dao.addColumn(db, Columns.COLUMN_IS_FAVOURITE);
        }
    }

    /**
     * Puts all eight values under their column names and passes the flag unchanged to each
     * ContentValuesUtils call; the contract's putValues supplies it from its withNulls argument.
     */
    public static void bindValues(ContentValues values, AudioBook audioBook, boolean inversed) {
        ContentValuesUtils.putString(values, Columns.COLUMN_ID.name, audioBook.getId(), inversed);
        ContentValuesUtils.putString(values, Columns.COLUMN_TITLE.name, audioBook.getTitle(), inversed);
        ContentValuesUtils.putString(values, Columns.COLUMN_SUMMARY.name, audioBook.getSummary(), inversed);
        ContentValuesUtils.putString(values, Columns.COLUMN_IMAGE_MD5.name, audioBook.getImageMd5(), inversed);
        ContentValuesUtils.putLong(values, Columns.COLUMN_DURATION.name, audioBook.getDuration(), inversed);
        ContentValuesUtils.putInteger(values, Columns.COLUMN_NB_CHAPTERS.name, audioBook.getNbChapters(), inversed);
        ContentValuesUtils.putString(values, Columns.COLUMN_AUTHORS.name, audioBook.getAuthors(), inversed);
        ContentValuesUtils.putBoolean(values, Columns.COLUMN_IS_FAVOURITE.name, audioBook.getFavorite(), inversed);
    }
}
