/*
 * Stores Album objects in the albums table of the cache and reads them back through AlbumCursor.
 * AlbumColumns holds the column definitions, and fillValues, getColumnList and onMigrate all draw
 * on them, so they must stay in step. fillValues copies each Album field into ContentValues under
 * its column name. onMigrate brings older databases up to date by adding columns for each schema
 * version they predate. Cache keys come from ApiPath templates: ALBUM formatted with an album id
 * for a single entry, and USER_ALBUMS formatted with the database name for the group key.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlemex.core.apibreak.CoreLibDeprecated;

import java.util.ArrayList;
import java.util.List;

public final class AlbumDao extends AbstractCachedDao {

    /* ALBUM COLUMNS -------------------------------------------------------------------------- */

    public interface AlbumColumns {

        /**
         * TEXT primary key, so album ids are stored as strings; getPrimaryKey returns this column
         * and getId reads the matching Album.id field.
         */
        Column2 IdColumn
                = new Column2("ID", "TEXT").asPrimaryKey();

        Column2 TitleColumn
                = new Column2("TITLE", "TEXT");

        Column2 UpcColumn
                = new Column2("UPC", "TEXT");

        Column2 LinkColumn
                = new Column2("LINK", "TEXT");

        Column2 ShareColumn
                = new Column2("SHARE", "TEXT");

        Column2 CoverColumn
                = new Column2("COVER", "TEXT");

        Column2 GenreIdColumn
                = new Column2("GENRE_ID", "INTEGER");

        Column2 LabelColumn
                = new Column2("LABEL", "TEXT");

        Column2 NbTracksColumn
                = new Column2("NB_TRACKS", "INTEGER");

        Column2 FansColumn
                = new Column2("FANS", "INTEGER");

        Column2 RatingColumn
                = new Column2("RATING", "INTEGER");

        Column2 ReleaseDateColumn
                = new Column2("RELEASE_DATE", "INTEGER");

        Column2 RecordTypeColumn
                = new Column2("RECORD_TYPE", "TEXT");

        Column2 AvailableColumn
                = new Column2("AVAILABLE", "INTEGER");

        Column2 TracklistColumn
                = new Column2("TRACKLIST", "TEXT");

        /**
         * Although deprecated, this column is still listed in getColumnList and written by
         * fillValues, so it keeps receiving values; dropping it means editing both places.
         */
        @CoreLibDeprecated
        @Deprecated
        Column2 ExplicitLyricsColumn
                = new Column2("EXPLICIT_LYRICS", "INTEGER");

        Column2 TypeColumn
                = new Column2("TYPE", "TEXT");

        Column2 Md5ImageColumn
                = new Column2("MD5_IMAGE", "TEXT");

        Column2 PreviewMd5Column
                = new Column2("PREVIEW_MD5", "TEXT");

        Column2 ArtistIdColumn
                = new Column2("ARTIST_ID", "TEXT");

        Column2 ArtistNameColumn
                = new Column2("ARTIST_NAME", "TEXT");

        Column2 ArtistMd5ImageColumn
                = new Column2("ARTIST_MD5_IMAGE", "TEXT");

        /**
         * The stored column name is DURATION, while fillValues fills it from Album.durationSec.
         */
        Column2 DurationSecColumn
                = new Column2("DURATION", "INTEGER");

        Column2 ContributorsColumn
                = new Column2("CONTRIBUTORS", "TEXT");

        Column2 AlbumTypeColumn
                = new Column2("ALBUM_TYPE", "INTEGER");

        Column2 ArtistRoleIdColumn
                = new Column2("ARTIST_ROLE_ID", "INTEGER");

        /**
         * Built by a helper because the constructor only takes a name and a type, and this flag
         * also needs NOT NULL and a default.
         */
        Column2 FavouriteColumn
                = createFavouriteColumn();

        static Column2 createFavouriteColumn() {
            // The default is the string "0", so a row that omits this flag starts out as not
            // favourite.
            final Column2 column = new Column2("IS_FAVOURITE", "INTEGER");
            column.notNull = true;
            column.defaultValue = "0";
            return column;
        }

        Column2 RankColumn
                = new Column2("RANK", "INTEGER");

        Column2 WindowedColumn
                = createWindowedColumn();

        /**
         * Unlike the favourite and artist-dummy flags, this one sets a default but leaves notNull
         * unset, so the column may still hold NULL.
         */
        static Column2 createWindowedColumn() {
            final Column2 column = new Column2("IS_WINDOWED", "INTEGER");
            column.defaultValue = "0";
            return column;
        }

        Column2 PremiumAvailabilityDateColumn
                = new Column2("PREMIUM_AVAILABILITY_DATE", "INTEGER");

        Column2 FreemiumAvailabilityDateColumn
                = new Column2("FREEMIUM_AVAILABILITY_DATE", "INTEGER");

        Column2 ExplicitLyricsStatusColumn
                = new Column2("EXPLICIT_LYRICS_STATUS", "INTEGER");

        Column2 ExplicitCoverStatusColumn
                = new Column2("EXPLICIT_COVER_STATUS", "INTEGER");

        Column2 ArtistDummyColumn
                = createArtistDummyColumn();

        /**
         * Same pattern as createFavouriteColumn: a NOT NULL flag that defaults to "0".
         */
        static Column2 createArtistDummyColumn() {
            final Column2 column = new Column2("IS_ARTIST_DUMMY", "INTEGER");
            column.notNull = true;
            column.defaultValue = "0";
            return column;
        }
    }

    /**
     * Both arguments go straight to AbstractCachedDao; this class adds no state of its own.
     */
    public AlbumDao(CacheOpenHelper aDatabase, CacheColumns aCacheEntryColumns) {
        super(aDatabase, aCacheEntryColumns);
    }

    @Override
    protected final String getGroupBy() {
        // The group key is the USER_ALBUMS template with the database name substituted;
        // refreshUnfavouriteEntries passes this same key to DaoUtils.
        final String tableName = getDatabaseName();
        return String.format(ApiPath.USER_ALBUMS.path, tableName);
    }

    /**
     * Static, so a query string can be built from a table name without a DAO instance; it uses the
     * same USER_ALBUMS template that getGroupBy uses.
     */
    public static String formatSelectQuery(final String tableName) {
        return ApiPath.USER_ALBUMS.format(tableName);
    }

    /**
     * Favourite albums are ordered on this column after the default order.
     */
    @Override
    protected final Column2 getSecondaryOrder() {
        return AlbumColumns.FavouriteColumn;
    }

    @Override
    public final int refreshUnfavouriteEntries() {
        // DaoUtils gets the group key, the id column and the favourite flag column, and its int
        // result is returned unchanged.
        return DaoUtils.refreshUnfavouriteEntries(this, getGroupBy(), AlbumColumns.IdColumn, AlbumColumns.FavouriteColumn);
    }

    /**
     * LinkCachableDao.getDefaultOrder delegates to its super DAO, so a link DAO built on this
     * class, such as UserAlbumDao, sorts by this same column.
     */
    @Override
    public final Column2 getDefaultOrder() {
        return UserDao.Columns.nbAlbumsColumn;
    }

    @Override
    protected final Object getId(final Object albumObject) {
        // Any object that is not an Album throws ClassCastException. LinkCachableDao.buildKey
        // calls this through superDao.getId to get the base half of a link key.
        return ((Album)albumObject).id;
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int oldVersion) {
        // Base-class migration runs first, so the column additions below act on a table it has
        // already handled.
        super.onMigrate(db, oldVersion);
        // The gates are independent and checked in ascending order, so an old database runs every
        // step above its version. For example, oldVersion 40 adds RANK, then the windowed flag and
        // both availability dates, then the two explicit status columns, and finally
        // IS_ARTIST_DUMMY.
        if (oldVersion < 2) {
            addColumn(db, AlbumColumns.ContributorsColumn);
        }
        if (oldVersion < 7) {
            addColumn(db, AlbumColumns.AlbumTypeColumn);
        }
        if (oldVersion < 22) {
            addColumn(db, AlbumColumns.ArtistRoleIdColumn);
        }
        if (oldVersion < 30) {
            // Runs for any database older than version 30, after the earlier column additions, and
            // before RANK and later columns exist.
            FavouriteMigrations.markFavourites(db, this);
        }
        if (oldVersion < 41) {
            addColumn(db, AlbumColumns.RankColumn);
        }
        // A single version adds three columns together, so these calls stay grouped under one
        // gate.
        if (oldVersion < 42) {
            addColumn(db, AlbumColumns.WindowedColumn);
            addColumn(db, AlbumColumns.PremiumAvailabilityDateColumn);
            addColumn(db, AlbumColumns.FreemiumAvailabilityDateColumn);
        }
        if (oldVersion < 49) {
            addColumn(db, AlbumColumns.ExplicitLyricsStatusColumn);
            addColumn(db, AlbumColumns.ExplicitCoverStatusColumn);
        }
        // This is the highest gate here; a column added to AlbumColumns for existing databases
        // needs a new gate above 58 placed after it.
        if (oldVersion < 58) {
            addColumn(db, AlbumColumns.ArtistDummyColumn);
        }
    }

    /**
     * Values to fill in the ContentValues when saving an album.
     *
     * @param values      The values to fill.
     * @param entity      The album ({@link Album}) which to get the values from.
     * @param insertNulls Should we update null field?
     */
    @Override
    final void fillValues(ContentValues values, Object entity, boolean insertNulls) {
        // The cast throws ClassCastException for any entity that is not an Album.
        final Album object = (Album) entity;
        // Every plain field forwards insertNulls unchanged to ContentValuesUtils; only the two
        // boolean flags below are handled differently.
        ContentValuesUtils.putString(values, AlbumColumns.IdColumn.name, object.id, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.TitleColumn.name, object.title, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.UpcColumn.name, object.upc, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.LinkColumn.name, object.link, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.ShareColumn.name, object.share, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.CoverColumn.name, object.cover, insertNulls);
        ContentValuesUtils.putInteger(values, AlbumColumns.GenreIdColumn.name, object.genreId, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.LabelColumn.name, object.label, insertNulls);
        ContentValuesUtils.putInteger(values, AlbumColumns.NbTracksColumn.name, object.nbTracks, insertNulls);
        ContentValuesUtils.putInteger(values, AlbumColumns.FansColumn.name, object.fans, insertNulls);
        ContentValuesUtils.putInteger(values, AlbumColumns.RatingColumn.name, object.rating, insertNulls);
        // Release date is written as a long into an INTEGER column.
        ContentValuesUtils.putLong(values, AlbumColumns.ReleaseDateColumn.name, object.releaseDate, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.RecordTypeColumn.name, object.recordType, insertNulls);
        ContentValuesUtils.putInteger(values, AlbumColumns.AvailableColumn.name, object.available, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.TracklistColumn.name, object.tracklist, insertNulls);
        ContentValuesUtils.putInteger(values, AlbumColumns.ExplicitLyricsColumn.name, object.explicitLyrics, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.TypeColumn.name, object.type, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.Md5ImageColumn.name, object.md5Image, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.PreviewMd5Column.name, object.previewMd5, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.ArtistIdColumn.name, object.artistId, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.ArtistNameColumn.name, object.artistName, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.ArtistMd5ImageColumn.name, object.artistMd5Image, insertNulls);
        ContentValuesUtils.putInteger(values, AlbumColumns.DurationSecColumn.name, object.durationSec, insertNulls);
        ContentValuesUtils.putString(values, AlbumColumns.ContributorsColumn.name, object.contributors, insertNulls);
        ContentValuesUtils.putInteger(values, AlbumColumns.AlbumTypeColumn.name, object.albumType, insertNulls);
        ContentValuesUtils.putInteger(values, AlbumColumns.ArtistRoleIdColumn.name, object.artistRoleId, insertNulls);
        // The favourite flag ignores insertNulls and is written only when it is set. A null
        // favourite leaves the key out, so an update keeps the stored flag, and a value that is
        // present is stored as a Boolean.
        if (object.favourite != null) {
            values.put(AlbumColumns.FavouriteColumn.name, Boolean.valueOf(Boolean.TRUE.equals(object.favourite)));
        }
        ContentValuesUtils.putInteger(values, AlbumColumns.RankColumn.name, object.rank, insertNulls);

        ContentValuesUtils.putInteger(values, AlbumColumns.WindowedColumn.name, object.windowed, insertNulls);
        // Both availability dates go through putDate into INTEGER columns, unlike the release
        // date, which goes through putLong.
        ContentValuesUtils.putDate(values, AlbumColumns.PremiumAvailabilityDateColumn.name, object.premiumAvailabilityDate, insertNulls);
        ContentValuesUtils.putDate(values, AlbumColumns.FreemiumAvailabilityDateColumn.name, object.freemiumAvailabilityDate, insertNulls);

        ContentValuesUtils.putInteger(values, AlbumColumns.ExplicitLyricsStatusColumn.name, object.explicitLyricsStatus, insertNulls);
        ContentValuesUtils.putInteger(values, AlbumColumns.ExplicitCoverStatusColumn.name, object.explicitCoverStatus, insertNulls);

        // Same rule as the favourite flag: a null artistDummy is never written, whatever
        // insertNulls says.
        if (object.artistDummy != null) {
            values.put(AlbumColumns.ArtistDummyColumn.name, Boolean.valueOf(Boolean.TRUE.equals(object.artistDummy)));
        }

    }

    /**
     * Matches IdColumn, the only column declared with asPrimaryKey in AlbumColumns.
     */
    @Override
    public final Column2 getPrimaryKey() {
        return AlbumColumns.IdColumn;
    }

    /* METHODS TO OVERWRITE FROM ABSTRACT CLASS: ----------------------------------------------- */

    /**
     * @see EntityDao#getTableName()
     */
    @Override
    public final String getTableName() {
        // LinkCachableDao's query decorator joins on this name, aliased "super", when albums are
        // read through a link DAO.
        return "albums";
    }

    /**
     * @see EntityDao#getColumnList()
     */
    @Override
    public final List<Column2> getColumnList() {
        // A new list is built on each call, so callers may change it freely; the order follows the
        // AlbumColumns declarations.
        final List<Column2> list = new ArrayList<Column2>();
        list.add(AlbumColumns.IdColumn);
        list.add(AlbumColumns.TitleColumn);
        list.add(AlbumColumns.UpcColumn);
        list.add(AlbumColumns.LinkColumn);
        list.add(AlbumColumns.ShareColumn);
        list.add(AlbumColumns.CoverColumn);
        list.add(AlbumColumns.GenreIdColumn);
        list.add(AlbumColumns.LabelColumn);
        list.add(AlbumColumns.NbTracksColumn);
        list.add(AlbumColumns.FansColumn);
        list.add(AlbumColumns.RatingColumn);
        list.add(AlbumColumns.ReleaseDateColumn);
        list.add(AlbumColumns.RecordTypeColumn);
        list.add(AlbumColumns.AvailableColumn);
        list.add(AlbumColumns.TracklistColumn);
        list.add(AlbumColumns.ExplicitLyricsColumn);
        list.add(AlbumColumns.TypeColumn);
        list.add(AlbumColumns.Md5ImageColumn);
        list.add(AlbumColumns.PreviewMd5Column);
        list.add(AlbumColumns.ArtistIdColumn);
        list.add(AlbumColumns.ArtistNameColumn);
        list.add(AlbumColumns.ArtistMd5ImageColumn);
        list.add(AlbumColumns.DurationSecColumn);
        list.add(AlbumColumns.ContributorsColumn);
        list.add(AlbumColumns.AlbumTypeColumn);
        list.add(AlbumColumns.ArtistRoleIdColumn);
        list.add(AlbumColumns.FavouriteColumn);
        list.add(AlbumColumns.RankColumn);
        list.add(AlbumColumns.WindowedColumn);
        list.add(AlbumColumns.PremiumAvailabilityDateColumn);
        list.add(AlbumColumns.FreemiumAvailabilityDateColumn);
        list.add(AlbumColumns.ExplicitLyricsStatusColumn);
        list.add(AlbumColumns.ExplicitCoverStatusColumn);
        list.add(AlbumColumns.ArtistDummyColumn);
        return list;
    }

    /**
     * @see EntityDao#cursorToModel(android.database.Cursor)
     */
    @Override
    public final CursorMapper2<Album> cursorToModel(Cursor aCursor) {
        return new AlbumCursor<Album>(aCursor);
    }

    /**
     * @see EntityDao#keyOf(Object)
     */
    @Override
    public final String keyOf(Object id) {
        // The id is substituted into the ALBUM path template to form the cache key of a single
        // album.
        return String.format(ApiPath.ALBUM.path, id);
    }

}
