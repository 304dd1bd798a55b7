package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlemex.core.apibreak.CoreLibDeprecated;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the "albums" table of Album entities. A new column must be added to AlbumColumns,
 * getColumnList, fillValues and onMigrate.
 */
public final class AlbumDao extends EntityDao {

    /* ALBUM COLUMNS -------------------------------------------------------------------------- */

    public interface AlbumColumns {

        CountColumn IdColumn
                = new CountColumn("ID", "TEXT").asPrimaryKey();

        CountColumn TitleColumn
                = new CountColumn("TITLE", "TEXT");

        CountColumn UpcColumn
                = new CountColumn("UPC", "TEXT");

        CountColumn LinkColumn
                = new CountColumn("LINK", "TEXT");

        CountColumn ShareColumn
                = new CountColumn("SHARE", "TEXT");

        CountColumn CoverColumn
                = new CountColumn("COVER", "TEXT");

        CountColumn GenreIdColumn
                = new CountColumn("GENRE_ID", "INTEGER");

        CountColumn LabelColumn
                = new CountColumn("LABEL", "TEXT");

        CountColumn NbTracksColumn
                = new CountColumn("NB_TRACKS", "INTEGER");

        CountColumn FansColumn
                = new CountColumn("FANS", "INTEGER");

        CountColumn RatingColumn
                = new CountColumn("RATING", "INTEGER");

        CountColumn ReleaseDateColumn
                = new CountColumn("RELEASE_DATE", "INTEGER");

        CountColumn RecordTypeColumn
                = new CountColumn("RECORD_TYPE", "TEXT");

        CountColumn AvailableColumn
                = new CountColumn("AVAILABLE", "INTEGER");

        CountColumn TracklistColumn
                = new CountColumn("TRACKLIST", "TEXT");

        /**
         * This column is still read and written, so existing tables keep it.
         */
        @CoreLibDeprecated
        @Deprecated
        CountColumn ExplicitLyricsColumn
                = new CountColumn("EXPLICIT_LYRICS", "INTEGER");

        CountColumn TypeColumn
                = new CountColumn("TYPE", "TEXT");

        CountColumn Md5ImageColumn
                = new CountColumn("MD5_IMAGE", "TEXT");

        CountColumn PreviewMd5Column
                = new CountColumn("PREVIEW_MD5", "TEXT");

        CountColumn ArtistIdColumn
                = new CountColumn("ARTIST_ID", "TEXT");

        CountColumn ArtistNameColumn
                = new CountColumn("ARTIST_NAME", "TEXT");

        CountColumn ArtistMd5ImageColumn
                = new CountColumn("ARTIST_MD5_IMAGE", "TEXT");

        CountColumn DurationSecColumn
                = new CountColumn("DURATION", "INTEGER");

        CountColumn ContributorsColumn
                = new CountColumn("CONTRIBUTORS", "TEXT");

        CountColumn AlbumTypeColumn
                = new CountColumn("ALBUM_TYPE", "INTEGER");

        CountColumn ArtistRoleIdColumn
                = new CountColumn("ARTIST_ROLE_ID", "INTEGER");

        CountColumn FavouriteColumn
                = createFavouriteColumn();

        /**
         * NOT NULL with default 0. fillValues skips a null favourite, so an insert without one
         * stores 0.
         */
        static CountColumn createFavouriteColumn() {
            final CountColumn column = new CountColumn("IS_FAVOURITE", "INTEGER");
            column.notNull = true;
            column.defaultValue = "0";
            return column;
        }

        CountColumn RankColumn
                = new CountColumn("RANK", "INTEGER");

        CountColumn WindowedColumn
                = createWindowedColumn();

        /**
         * The default is 0, but unlike the favourite column, NULL is allowed.
         */
        static CountColumn createWindowedColumn() {
            final CountColumn column = new CountColumn("IS_WINDOWED", "INTEGER");
            column.defaultValue = "0";
            return column;
        }

        CountColumn PremiumAvailabilityDateColumn
                = new CountColumn("PREMIUM_AVAILABILITY_DATE", "INTEGER");

        CountColumn FreemiumAvailabilityDateColumn
                = new CountColumn("FREEMIUM_AVAILABILITY_DATE", "INTEGER");

        CountColumn ExplicitLyricsStatusColumn
                = new CountColumn("EXPLICIT_LYRICS_STATUS", "INTEGER");

        CountColumn ExplicitCoverStatusColumn
                = new CountColumn("EXPLICIT_COVER_STATUS", "INTEGER");

        CountColumn ArtistDummyColumn
                = createArtistDummyColumn();

        /**
         * Same rule as the favourite column: NOT NULL with default 0, and skipped by fillValues
         * when null.
         */
        static CountColumn createArtistDummyColumn() {
            final CountColumn column = new CountColumn("IS_ARTIST_DUMMY", "INTEGER");
            column.notNull = true;
            column.defaultValue = "0";
            return column;
        }
    }

    public AlbumDao(CacheDatabase aDatabase, CacheEntryColumns aCacheEntryColumns) {
        super(aDatabase, aCacheEntryColumns);
    }

    @Override
    protected final String getGroupBy() {
        // The group key is the USER_ALBUMS pattern filled with the database name.
        final String tableName = getDatabaseName();
        return String.format(UrlPath.USER_ALBUMS.pattern, tableName);
    }

    public static String formatSelectQuery(final String tableName) {
        return UrlPath.USER_ALBUMS.format(tableName);
    }

    @Override
    protected final CountColumn getSecondaryOrder() {
        // Favourites form the secondary sort order.
        return AlbumColumns.FavouriteColumn;
    }

    @Override
    public final int updateFavourites() {
        // The favourite flag is recomputed from the USER_ALBUMS group, matching rows by album ID.
        return FavouriteStatusUpdater.update(this, getGroupBy(), AlbumColumns.IdColumn, AlbumColumns.FavouriteColumn);
    }

    @Override
    public final CountColumn getDefaultOrder() {
        return FavoriteCounter.Columns.nbAlbumsColumn;
    }

    @Override
    protected final Object getId(final Object albumObject) {
        // Fails with a ClassCastException for anything that is not an Album.
        return ((Album)albumObject).id;
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int oldVersion) {
        super.onMigrate(db, oldVersion);
        // The steps are cumulative and run in version order. Example: oldVersion 41 runs the
        // blocks for 42, 49 and 58.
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
            // This runs before the later columns are added, so it can only rely on columns that
            // existed at version 30.
            FavouriteMigrations.markFavourites(db, this);
        }
        if (oldVersion < 41) {
            addColumn(db, AlbumColumns.RankColumn);
        }
        if (oldVersion < 42) {
            addColumn(db, AlbumColumns.WindowedColumn);
            addColumn(db, AlbumColumns.PremiumAvailabilityDateColumn);
            addColumn(db, AlbumColumns.FreemiumAvailabilityDateColumn);
        }
        if (oldVersion < 49) {
            addColumn(db, AlbumColumns.ExplicitLyricsStatusColumn);
            addColumn(db, AlbumColumns.ExplicitCoverStatusColumn);
        }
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
        final Album object = (Album) entity;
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
        // A null favourite leaves the column out: an update keeps the stored value, and an insert
        // takes the default 0. insertNulls does not apply here.
        if (object.favourite != null) {
            // Only Boolean.TRUE is stored as true.
            values.put(AlbumColumns.FavouriteColumn.name, Boolean.valueOf(Boolean.TRUE.equals(object.favourite)));
        }
        ContentValuesUtils.putInteger(values, AlbumColumns.RankColumn.name, object.rank, insertNulls);

        ContentValuesUtils.putInteger(values, AlbumColumns.WindowedColumn.name, object.windowed, insertNulls);
        ContentValuesUtils.putDate(values, AlbumColumns.PremiumAvailabilityDateColumn.name, object.premiumAvailabilityDate, insertNulls);
        ContentValuesUtils.putDate(values, AlbumColumns.FreemiumAvailabilityDateColumn.name, object.freemiumAvailabilityDate, insertNulls);

        ContentValuesUtils.putInteger(values, AlbumColumns.ExplicitLyricsStatusColumn.name, object.explicitLyricsStatus, insertNulls);
        ContentValuesUtils.putInteger(values, AlbumColumns.ExplicitCoverStatusColumn.name, object.explicitCoverStatus, insertNulls);

        // Same null rule as the favourite flag, so the NOT NULL column is never given a null.
        if (object.artistDummy != null) {
            values.put(AlbumColumns.ArtistDummyColumn.name, Boolean.valueOf(Boolean.TRUE.equals(object.artistDummy)));
        }

    }

    @Override
    public final CountColumn getPrimaryKey() {
        return AlbumColumns.IdColumn;
    }

    /* METHODS TO OVERWRITE FROM ABSTRACT CLASS: ----------------------------------------------- */

    /**
     * @see EntityDao#getTableName()
     */
    @Override
    public final String getTableName() {
        return "albums";
    }

    /**
     * @see EntityDao#getColumnList()
     */
    @Override
    public final List<CountColumn> getColumnList() {
        // The list must name every column that fillValues writes.
        final List<CountColumn> list = new ArrayList<CountColumn>();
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
    public final CursorReader<Album> cursorToModel(Cursor aCursor) {
        return new AlbumCursor<Album>(aCursor);
    }

    /**
     * @see EntityDao#keyOf(Object)
     */
    @Override
    public final String keyOf(Object id) {
        // The cache key is the ALBUM pattern filled with the album ID.
        return String.format(UrlPath.ALBUM.pattern, id);
    }

}
