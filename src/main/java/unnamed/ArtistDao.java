/*
 * Maps Artist objects to and from the "artists" SQLite table. fillValues turns an Artist into
 * ContentValues keyed by the Columns names, and cursorToModel wraps a query Cursor in an
 * ArtistCursor to read rows back. onMigrate brings tables from older schema versions up to the
 * current column set. Cache keys are built from ApiPath.ARTIST and the per-user group from
 * ApiPath.USER_ARTISTS, with the id column as primary key.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ArtistDao extends AbstractCachedDao {

    public ArtistDao(CacheOpenHelper openHelper, CacheColumns columns) {
        super(openHelper, columns);
    }

    @Override
    protected Object getId(Object item) {
        return ((Artist) item).mId;
    }

    @Override
    void fillValues(ContentValues values, Object object, boolean partialUpdate) {
        final Artist artist = (Artist) object;

        ContentValuesUtils.put(values, Columns.id.name, artist.mId, partialUpdate);
        ContentValuesUtils.put(values, Columns.name.name, artist.mName, partialUpdate);
        ContentValuesUtils.put(values, Columns.link.name, artist.mLink, partialUpdate);
        ContentValuesUtils.put(values, Columns.share.name, artist.mShare, partialUpdate);
        ContentValuesUtils.put(values, Columns.picture.name, artist.mPicture, partialUpdate);
        ContentValuesUtils.put(values, Columns.radio.name, artist.mRadio, partialUpdate);
        ContentValuesUtils.put(values, Columns.tracklist.name, artist.mTracklist, partialUpdate);
        ContentValuesUtils.put(values, Columns.nbFans.name, artist.mNbFans, partialUpdate);
        ContentValuesUtils.put(values, Columns.nbAlbums.name, artist.mNbAlbums, partialUpdate);
        ContentValuesUtils.put(values, Columns.type.name, artist.mType, partialUpdate);
        ContentValuesUtils.put(values, Columns.md5Image.name, artist.mMd5Image, partialUpdate);
        ContentValuesUtils.put(values, Columns.bioPreview.name, artist.mBioPreview, partialUpdate);
        ContentValuesUtils.put(values, Columns.bioUrl.name, artist.mBioUrl, partialUpdate);

        // The three flags skip the helper and are handled by hand. A null flag adds no key, so
        // that column is not written and keeps its stored or default value. A non-null flag is
        // written as its own boolean value, for example Boolean.FALSE goes in as false.
        if (artist.mFavourite != null) {
            values.put(Columns.isFavourite.name, Boolean.TRUE.equals(artist.mFavourite));
        }
        if (artist.mBanned != null) {
            values.put(Columns.isBanned.name, Boolean.TRUE.equals(artist.mBanned));
        }
        if (artist.mArtistDummy != null) {
            values.put(Columns.isArtistDummy.name, Boolean.TRUE.equals(artist.mArtistDummy));
        }
    }

    @Override
    public List<Column2> getColumnList() {
        final List<Column2> result = new ArrayList<Column2>();
        result.add(Columns.id);
        result.add(Columns.name);
        result.add(Columns.link);
        result.add(Columns.share);
        result.add(Columns.picture);
        result.add(Columns.radio);
        result.add(Columns.tracklist);
        result.add(Columns.nbFans);
        result.add(Columns.nbAlbums);
        result.add(Columns.type);
        result.add(Columns.md5Image);
        result.add(Columns.bioPreview);
        result.add(Columns.bioUrl);
        result.add(Columns.isFavourite);
        result.add(Columns.isBanned);
        result.add(Columns.isArtistDummy);
        return result;
    }

    @Override
    public void onMigrate(SQLiteDatabase db, int oldVersion) {
        // The base migration runs first, then this table's own steps.
        super.onMigrate(db, oldVersion);
        // Versions below 2 drop and recreate the table, losing cached artists. The else branch
        // keeps the later steps off a table that was just rebuilt.
        if (oldVersion < 2) {
            dropTable(db);
            createTable(db);
        } else {
            // The checks are cumulative, not exclusive. Tracing oldVersion 40: the favourite step
            // is skipped because 40 is not below 30, then both IS_BANNED (below 50) and
            // IS_ARTIST_DUMMY (below 58) are added.
            if (oldVersion < 30) {
                FavouriteMigrations.markFavourites(db, this);
            }
            if (oldVersion < 50) {
                addColumn(db, Columns.isBanned);
            }
            if (oldVersion < 58) {
                addColumn(db, Columns.isArtistDummy);
            }
        }
    }

    @Override
    public String getTableName() {
        return "artists";
    }

    public interface Columns {
        /**
         * Fields of an interface are implicitly public static final, so these Column2 instances
         * are shared constants. Each one pairs a SQL name with its SQL type.
         */
        final Column2 id = new Column2("ID", "TEXT").asPrimaryKey(),
                name = new Column2("NAME", "TEXT"),
                link = new Column2("LINK", "TEXT"),
                share = new Column2("SHARE", "TEXT"),
                picture = new Column2("PICTURE", "TEXT"),
                radio = new Column2("RADIO", "INTEGER"),
                tracklist = new Column2("TRACKLIST", "TEXT"),
                nbFans = new Column2("NB_FANS", "INTEGER"),
                nbAlbums = new Column2("NB_ALBUMS", "INTEGER"),
                type = new Column2("TYPE", "TEXT"),
                md5Image = new Column2("MD5_IMAGE", "TEXT"),
                bioPreview = new Column2("BIO_PREVIEW", "TEXT"),
                bioUrl = new Column2("BIO_URL", "TEXT"),
                isFavourite = createFavouriteColumn(),
                isBanned = createBannedColumn(),
                isArtistDummy = createArtistDummyColumn();

        /**
         * SQLite only allows a NOT NULL column to be added to a table that already has rows if the
         * column has a non-null default. Each of the three flag columns therefore uses default
         * "0".
         */
        static Column2 createFavouriteColumn() {
            Column2 column = new Column2("IS_FAVOURITE", "INTEGER");
            column.notNull = true;
            column.defaultValue = "0"; // false
            return column;
        }

        static Column2 createBannedColumn() {
            Column2 column = new Column2("IS_BANNED", "INTEGER");
            column.notNull = true;
            column.defaultValue = "0"; // false
            return column;
        }

        static Column2 createArtistDummyColumn() {
            Column2 column = new Column2("IS_ARTIST_DUMMY", "INTEGER");
            column.notNull = true;
            column.defaultValue = "0"; // false
            return column;
        }
    }

    @Override
    public String keyOf(Object key) {
        // Puts the key into the ApiPath.ARTIST path pattern with String.format.
        return String.format(ApiPath.ARTIST.path, key);
    }

    @Override
    protected String getGroupBy() {
        // The group string is the USER_ARTISTS path formatted with this database's name, so it
        // differs from one database to another.
        return String.format(ApiPath.USER_ARTISTS.path, getDatabaseName());
    }

    @Override
    public Column2 getPrimaryKey() {
        return Columns.id;
    }

    @Override
    public Column2 getDefaultOrder() {
        // The default order is a column of UserDao's table, not of this one.
        return UserDao.Columns.nbArtistColumn;
    }

    @Override
    protected Column2 getSecondaryOrder() {
        return Columns.isFavourite;
    }

    @Override
    public int refreshUnfavouriteEntries() {
        // Passes the user group, the id column and the favourite column to the shared helper, and
        // returns the count that helper reports.
        return DaoUtils.refreshUnfavouriteEntries(this, getGroupBy(), Columns.id, Columns.isFavourite);
    }

    @Override
    public CursorMapper2<Artist> cursorToModel(final Cursor c) {
        return new ArtistCursor<>(c);
    }

}
