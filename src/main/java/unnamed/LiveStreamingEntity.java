/*
 * Keeps live-streaming records in the "livestreams" cache table and exposes them through Album2's
 * getters: id comes back as the cover URL, description as the artist, count and total as track and
 * disc numbers, version as the duration, and so on. LiveStreamingTable is the DAO spec, putValues
 * turns the getters into ContentValues, and LiveStreamingCursor reads a row back into an entity.
 * LiveStreamingCursorWrapper pairs a cursor with that mapper inside CursorList2, and
 * LiveStreamingBuilder assembles entities in code. onMigrate either rebuilds the table or adds the
 * TARGET and COUNTRY columns, depending on the stored version.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LiveStreamingEntity extends Album2 {

    /**
     * TARGET and COUNTRY come last, and they are also the two columns that onMigrate adds to
     * tables that are not rebuilt.
     */
    public static final Column2[] COLUMNS;
    @NonNull
    public static final LiveStreamingTable TABLE = new LiveStreamingTable();

    static {
        COLUMNS = new Column2[]{
                LiveStreamingColumns.ID,
                LiveStreamingColumns.DESCRIPTION,
                LiveStreamingColumns.COUNT,
                LiveStreamingColumns.TOTAL,
                LiveStreamingColumns.VERSION,
                LiveStreamingColumns.TITLE,
                LiveStreamingColumns.MD5_IMAGE,
                LiveStreamingColumns.IS_FINGERPRINTED,
                LiveStreamingColumns.TARGET,
                LiveStreamingColumns.COUNTRY
        };
    }

    /**
     * Each field is exposed under an Album2 getter with a different name: id as getCoverUrl,
     * description as getArtist, md5Image as getSubtitle, target as getGenre, country as
     * getReleaseDate. putValues and the cursor must keep these pairings.
     */
    private String id;
    private String description;
    private int count;
    private int total;
    /**
     * A long so it can hold the full 64-bit value read with getLong; it is returned as
     * getDurationMs.
     */
    private long version;
    private String title;
    private String md5Image;
    private boolean isFingerprinted;
    private String target;
    private String country;

    /**
     * Package-private. Both LiveStreamingCursor.map and LiveStreamingBuilder.build pass arguments
     * in this order, so reordering parameters must be done in all three places.
     */
    LiveStreamingEntity(String id, String description, int count, int total, long version, String title,
            String md5Image, boolean isFingerprinted, String target, String country) {
        this.id = id;
        this.description = description;
        this.count = count;
        this.total = total;
        this.version = version;
        this.title = title;
        this.md5Image = md5Image;
        this.isFingerprinted = isFingerprinted;
        this.target = target;
        this.country = country;
    }

    /**
     * These getters return the stored fields unchanged; only their names differ from the fields.
     */
    @Override
    public String getCoverUrl() {
        return id;
    }

    @Override
    public String getArtist() {
        return description;
    }

    @Override
    public int getTrackNumber() {
        return count;
    }

    @Override
    public int getDiscNumber() {
        return total;
    }

    @Override
    public long getDurationMs() {
        return version;
    }

    @Override
    public String getAlbumName() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return md5Image;
    }

    @Override
    public boolean isExplicit() {
        return isFingerprinted;
    }

    @Override
    public String getGenre() {
        return target;
    }

    @Override
    public String getReleaseDate() {
        return country;
    }


    /**
     * Example: a stored version of 20 is below 23, so the table is dropped, recreated and the
     * method returns. Version 40 adds TARGET and COUNTRY, version 50 adds only COUNTRY, and
     * version 56 or above does nothing.
     */
    public static void onMigrate(int version, @NonNull final SQLiteDatabase db, @NonNull final AbstractDao tableDao) {

        //caches serão apagados
        if (version < LiveStreamingTable.SCHEMA_VERSION) {
            // Dropping first means createTable never meets the old table, so the rebuilt table has
            // all ten COLUMNS and needs no column additions. That is why the method returns right
            // away.
            tableDao.dropTable(db);
            tableDao.createTable(db);
            return;
        }else {

            // The two checks are separate ifs, not else-if, so a table older than both thresholds
            // gets TARGET and then COUNTRY in a single call.
            if (version <45) {
                tableDao.addColumn(db, LiveStreamingColumns.TARGET);
            }

            if (version <56) {
                tableDao.addColumn(db, LiveStreamingColumns.COUNTRY);
            }
        }

    }


    /**
     * Writes all ten columns, including the text primary key ID taken from getCoverUrl. The string
     * values go through ContentValuesUtils with ignoreNulls.
     */
    public static void putValues(@NonNull final ContentValues cv, @NonNull final Album2 album2, final boolean ignoreNulls) {
        ContentValuesUtils.putString(cv, LiveStreamingColumns.ID.name, album2.getCoverUrl(), ignoreNulls);
        ContentValuesUtils.putString(cv, LiveStreamingColumns.DESCRIPTION.name, album2.getArtist(), ignoreNulls);
        // count, total, version and the fingerprint flag are primitives. They are put directly and
        // are always written, whatever ignoreNulls says.
        cv.put(LiveStreamingColumns.COUNT.name, album2.getTrackNumber());
        cv.put(LiveStreamingColumns.TOTAL.name, album2.getDiscNumber());
        cv.put(LiveStreamingColumns.VERSION.name, album2.getDurationMs());
        ContentValuesUtils.putString(cv, LiveStreamingColumns.TITLE.name, album2.getAlbumName(), ignoreNulls);
        ContentValuesUtils.putString(cv, LiveStreamingColumns.MD5_IMAGE.name, album2.getSubtitle(), ignoreNulls);
        cv.put(LiveStreamingColumns.IS_FINGERPRINTED.name, album2.isExplicit());
        ContentValuesUtils.putString(cv, LiveStreamingColumns.TARGET.name, album2.getGenre(), ignoreNulls);
        ContentValuesUtils.putString(cv, LiveStreamingColumns.COUNTRY.name, album2.getReleaseDate(), ignoreNulls);
    }


    /**
     * Compares all ten getters against any Album2: the strings null-safely, and the int, long and
     * boolean values with plain comparison operators.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Album2)) return false;

        Album2 that = (Album2) o;

        if (getCoverUrl() != null ? !getCoverUrl().equals(that.getCoverUrl()) : that.getCoverUrl() != null)
            return false;
        if (getArtist() != null ? !getArtist().equals(that.getArtist()) : that.getArtist() != null)
            return false;
        if (getTrackNumber() != that.getTrackNumber())
            return false;
        if (getDiscNumber() != that.getDiscNumber())
            return false;
        if (getDurationMs() != that.getDurationMs())
            return false;
        if (getAlbumName() != null ? !getAlbumName().equals(that.getAlbumName()) : that.getAlbumName() != null)
            return false;
        if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null)
            return false;
        if (isExplicit() != that.isExplicit())
            return false;
        if (getGenre() != null ? !getGenre().equals(that.getGenre()) : that.getGenre() != null)
            return false;
        return getReleaseDate() != null ? getReleaseDate().equals(that.getReleaseDate()) : that.getReleaseDate() == null;
    }

    @Override
    public int hashCode() {
        int result = getCoverUrl() != null ? getCoverUrl().hashCode() : 0;
        result = 31 * result + (getArtist() != null ? getArtist().hashCode() : 0);
        result = 31 * result + getTrackNumber();
        result = 31 * result + getDiscNumber();
        // Folds the 64-bit value into an int by XOR-ing its high and low halves. Example: 1L << 32
        // gives (2^32 ^ 1) cast to int, which is 1.
        result = 31 * result + (int) (getDurationMs() ^ (getDurationMs() >>> 32));
        result = 31 * result + (getAlbumName() != null ? getAlbumName().hashCode() : 0);
        result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (isExplicit() ? 1 : 0);
        result = 31 * result + (getGenre() != null ? getGenre().hashCode() : 0);
        result = 31 * result + (getReleaseDate() != null ? getReleaseDate().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels use the field names (id, description, ...) rather than the Album2 getter names,
        // and every field, the last one included, is followed by a comma.
        final StringBuilder sb = new StringBuilder("LiveStreamingData {");
        sb.append("id=").append(getCoverUrl()).append(",");
        sb.append("description=").append(getArtist()).append(",");
        sb.append("count=").append(getTrackNumber()).append(",");
        sb.append("total=").append(getDiscNumber()).append(",");
        sb.append("version=").append(getDurationMs()).append(",");
        sb.append("title=").append(getAlbumName()).append(",");
        sb.append("md5Image=").append(getSubtitle()).append(",");
        sb.append("isFingerprinted=").append(isExplicit()).append(",");
        sb.append("target=").append(getGenre()).append(",");
        sb.append("country=").append(getReleaseDate()).append(",");
        sb.append("}");
        return sb.toString();
    }


    /**
     * Unset fields default to null, 0, 0L and false. total, version, isFingerprinted, target and
     * country have no setters and are assigned as public fields. The class is not final, so
     * subclasses can narrow B.
     */
    public static class LiveStreamingBuilder<B extends LiveStreamingEntity.LiveStreamingBuilder> {
        /**
         * Unchecked cast so each setter returns the builder as B and calls can be chained.
         */
        public final B self = (B) this;
        String id;
        String description;
        int count;
        public int total;
        public long version;
        String title;
        String md5Image;
        public boolean isFingerprinted;
        public String target;
        public String country;

        LiveStreamingBuilder() {
        }

        public final B setId(String id) {
            this.id = id;
            return self;
        }

        public final B setDescription(String description) {
            this.description = description;
            return self;
        }

        public final B setCount(int count) {
            this.count = count;
            return self;
        }

        public final B setTitle(String title) {
            this.title = title;
            return self;
        }

        public final B setMd5Image(String md5Image) {
            this.md5Image = md5Image;
            return self;
        }

        // App's names when it records a played station from the player's track: the track's artist
        // is the station's description (JukeboxPlayer2 builds it so), its album the station image.
        public final B setArtist(String artist) {
            // Shares the description field with setDescription, so whichever of the two is called
            // last decides the stored value.
            this.description = artist;
            return self;
        }

        /**
         * Writes md5Image, the same field that setMd5Image sets, so the later call wins. The value
         * comes back from getSubtitle, not from getAlbumName.
         */
        public final B setAlbumName(String albumName) {
            this.md5Image = albumName;
            return self;
        }

        /**
         * Builds a new entity from the current builder fields on each call; the builder keeps its
         * values and can be reused.
         */
        public Album2 build() {
            return new LiveStreamingEntity(
                    id, description, count, total, version, title, md5Image, isFingerprinted, target, country);
        }
    }

    public interface LiveStreamingColumns {
        @NonNull
        Column2 ID = new Column2("ID", "TEXT").asPrimaryKey();
        Column2 DESCRIPTION = new Column2("DESCRIPTION", "TEXT");
        Column2 COUNT = new Column2("COUNT", "INTEGER");
        Column2 TOTAL = new Column2("TOTAL", "INTEGER");
        Column2 VERSION = new Column2("VERSION", "INTEGER");
        Column2 TITLE = new Column2("TITLE", "TEXT");
        Column2 MD5_IMAGE = new Column2("MD5_IMAGE", "TEXT");
        Column2 IS_FINGERPRINTED = new Column2("IS_FINGERPRINTED", "INTEGER");
        Column2 TARGET = new Column2("TARGET", "TEXT");
        Column2 COUNTRY = new Column2("COUNTRY", "TEXT");
    }

    public static final class LiveStreamingTable implements TableDao.TableSpec<Album2, String> {

        /**
         * Versions below this rebuild the table in onMigrate. Only versions at or above it reach
         * the checks against 45 and 56.
         */
        private static final int SCHEMA_VERSION = 23;


        public LiveStreamingTable() {
        }


        //impl TableSpec

        @NonNull
        @Override
        public String getTableName() {
            return "livestreams";
        }

        @NonNull
        @Override
        public Column2 getIdColumn() {
            return LiveStreamingColumns.ID;
        }

        @NonNull
        @Override
        public List<Column2> getColumns() {
            return new ArrayList<Column2>(Arrays.asList(LiveStreamingEntity.COLUMNS));
        }

        @Override
        public String getKey(final Album2 value) {
            return value.getCoverUrl();
        }

        @NonNull
        @Override
        public CursorMapper2<Album2> fromCursor(@NonNull final Cursor cursor) {
            // A new mapper per cursor, because the column indexes are resolved once, in the
            // LiveStreamingCursor constructor.
            return new LiveStreamingCursor<Album2>(cursor);
        }

        @Override
        public void putValues(@NonNull final ContentValues contentValues, final Album2 values, final boolean ignoreNulls) {
            LiveStreamingEntity.putValues(contentValues, values, ignoreNulls);
        }

        @Override
        public void upgrade(@NonNull final SQLiteDatabase db, final int oldVersion, @NonNull final AbstractDao dao) {
            LiveStreamingEntity.onMigrate(oldVersion, db, dao);
        }
    }

    /**
     * Lê um LiveStreamingEntity da linha atual do cursor.
     */
    public static final class LiveStreamingCursor<T extends Album2> implements CursorMapper2<T> {
        private final Cursor cursor;
        private final int idIndex;
        private final int descriptionIndex;
        private final int countIndex;
        private final int totalIndex;
        private final int versionIndex;
        private final int titleIndex;
        private final int md5ImageIndex;
        private final int isFingerprintedIndex;
        private final int targetIndex;
        private final int countryIndex;

        /**
         * Looks up all ten indexes by name once. A column missing from the cursor yields -1, which
         * is later passed to CursorUtils as is.
         */
        public LiveStreamingCursor(@NonNull final Cursor cursor) {
            this.cursor = cursor;
            idIndex = cursor.getColumnIndex(LiveStreamingColumns.ID.name);
            descriptionIndex = cursor.getColumnIndex(LiveStreamingColumns.DESCRIPTION.name);
            countIndex = cursor.getColumnIndex(LiveStreamingColumns.COUNT.name);
            totalIndex = cursor.getColumnIndex(LiveStreamingColumns.TOTAL.name);
            versionIndex = cursor.getColumnIndex(LiveStreamingColumns.VERSION.name);
            titleIndex = cursor.getColumnIndex(LiveStreamingColumns.TITLE.name);
            md5ImageIndex = cursor.getColumnIndex(LiveStreamingColumns.MD5_IMAGE.name);
            isFingerprintedIndex = cursor.getColumnIndex(LiveStreamingColumns.IS_FINGERPRINTED.name);
            targetIndex = cursor.getColumnIndex(LiveStreamingColumns.TARGET.name);
            countryIndex = cursor.getColumnIndex(LiveStreamingColumns.COUNTRY.name);
        }

        /**
         * The reads follow the constructor's parameter order. Since most neighbouring values are
         * Strings, a swapped pair of reads would compile and silently swap fields. count and total
         * are read with getInt and an explicit 0 argument.
         */
        @Override
        public T map() {
            return (T) new LiveStreamingEntity(
                    CursorUtils.getString(cursor, idIndex),
                    CursorUtils.getString(cursor, descriptionIndex),
                    CursorUtils.getInt(cursor, countIndex, 0),
                    CursorUtils.getInt(cursor, totalIndex, 0),
                    CursorUtils.getLong(cursor, versionIndex),
                    CursorUtils.getString(cursor, titleIndex),
                    CursorUtils.getString(cursor, md5ImageIndex),
                    CursorUtils.getBoolean(cursor, isFingerprintedIndex),
                    CursorUtils.getString(cursor, targetIndex),
                    CursorUtils.getString(cursor, countryIndex));
        }
    }

    /**
     * Ties CursorList2 to a LiveStreamingCursor built on the same Cursor, so the mapper always
     * reads whatever row that shared cursor is on.
     */
    public static class LiveStreamingCursorWrapper<T extends Album2, C extends LiveStreamingEntity.LiveStreamingCursor<T>> extends CursorList2<T, C> {

        private LiveStreamingCursorWrapper(final Cursor cursor, final C cursorMapper) {
            super(cursor, cursorMapper);
        }

        public LiveStreamingCursorWrapper(final Cursor cursor) {
            // The cast to C is unchecked: the mapper created here is always a plain
            // LiveStreamingCursor, whatever C the caller names.
            this(cursor, (C) new LiveStreamingEntity.LiveStreamingCursor<T>(cursor));
        }
    }
}
