/*
 * Stores Playlist models in the "playlists" table on top of AbstractCachedDao, and also tracks
 * which playlists are favourites. getColumnList declares the schema, fillValues writes a Playlist
 * into it, and PlaylistCursorMapper reads rows back. getGroupBy (the user's favourite-playlists
 * path, built from the database name) and getSecondaryOrder (IS_FAVOURITE) feed both
 * FavouriteMigrations.markFavourites during onMigrate and refreshUnfavouriteEntries.
 * findLovedPlaylist queries for the playlist flagged loved whose creator is the database name.
 * onMigrate adds columns version by version, and its favourite step must come after the base
 * migration.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistDao extends AbstractCachedDao {

    @Override
    public final String keyOf(Object key) {
        return String.format(ApiPath.PLAYLIST.path, key);
    }

    @Override
    public final Column2 getPrimaryKey() {
        return PlaylistColumns.idColumn;
    }

    public PlaylistDao(CacheOpenHelper openHelper, CacheColumns cacheColumns) {
        super(openHelper, cacheColumns);
    }

    /**
     * The USER_FAV_PLAYLISTS path is filled with the database name. The result is the cache key
     * that markFavourites compares against CACHE_KEY and that refreshUnfavouriteEntries receives.
     */
    @Override
    protected final String getGroupBy() {
        return String.format(ApiPath.USER_FAV_PLAYLISTS.path, getDatabaseName());
    }

    /**
     * Must not return null: markFavourites throws IllegalArgumentException without a favourite
     * column.
     */
    @Override
    protected final Column2 getSecondaryOrder() {
        return PlaylistColumns.isFavouriteColumn;
    }

    /**
     * Built fresh on each call; it lists every column added by onMigrate, so a new table matches
     * an upgraded one.
     */
    @Override
    public final List<Column2> getColumnList() {
        List<Column2> list = new ArrayList<>();
        list.add(PlaylistColumns.idColumn);
        list.add(PlaylistColumns.titleColumn);
        list.add(PlaylistColumns.descriptionColumn);
        list.add(PlaylistColumns.durationColumn);
        list.add(PlaylistColumns.publicColumn);
        list.add(PlaylistColumns.isLovedTrackColumn);
        list.add(PlaylistColumns.collaborativeColumn);
        list.add(PlaylistColumns.ratingColumn);
        list.add(PlaylistColumns.fansColumn);
        list.add(PlaylistColumns.linkColumn);
        list.add(PlaylistColumns.shareColumn);
        list.add(PlaylistColumns.pictureColumn);
        list.add(PlaylistColumns.tracklistColumn);
        list.add(PlaylistColumns.typeColumn);
        list.add(PlaylistColumns.creatorIdColumn);
        list.add(PlaylistColumns.creatorNameColumn);
        list.add(PlaylistColumns.creatorMd5ImageColumn);
        list.add(PlaylistColumns.checksumColumn);
        list.add(PlaylistColumns.md5ImageColumn);
        list.add(PlaylistColumns.nbTracksColumn);
        list.add(PlaylistColumns.previewMd5Column);
        list.add(PlaylistColumns.creationDateColumn);
        list.add(PlaylistColumns.lastUpdateTimeColumn);
        list.add(PlaylistColumns.md5ImageTypeColumn);
        list.add(PlaylistColumns.unseenTrackCountColumn);
        list.add(PlaylistColumns.topChartColumn);
        list.add(PlaylistColumns.isFavouriteColumn);
        list.add(PlaylistColumns.linkedArtistIdColumn);
        list.add(PlaylistColumns.linkedArtistNameColumn);
        return list;
    }

    /**
     * The replace flag is passed unchanged to each helper; a non-Playlist item throws
     * ClassCastException.
     */
    @Override
    final void fillValues(ContentValues values, Object item, boolean replace) {
        Playlist model = (Playlist) item;
        ContentValuesUtils.putString(values, PlaylistColumns.idColumn.name, model.id, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.titleColumn.name, model.title, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.descriptionColumn.name, model.description, replace);
        ContentValuesUtils.putInteger(values, PlaylistColumns.durationColumn.name, model.durationSec, replace);
        ContentValuesUtils.putBoolean(values, PlaylistColumns.publicColumn.name, model.isPublic, replace);
        ContentValuesUtils.putBoolean(values, PlaylistColumns.isLovedTrackColumn.name, model.loved, replace);
        ContentValuesUtils.putBoolean(values, PlaylistColumns.collaborativeColumn.name, model.collaborative, replace);
        ContentValuesUtils.putInteger(values, PlaylistColumns.ratingColumn.name, model.rating, replace);
        ContentValuesUtils.putInteger(values, PlaylistColumns.fansColumn.name, model.fans, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.linkColumn.name, model.link, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.shareColumn.name, model.share, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.pictureColumn.name, model.picture, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.tracklistColumn.name, model.tracklist, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.creatorIdColumn.name, model.creatorId, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.creatorNameColumn.name, model.creatorName, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.creatorMd5ImageColumn.name, model.creatorMd5Image, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.checksumColumn.name, model.checksum, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.md5ImageColumn.name, model.md5Image, replace);
        ContentValuesUtils.putInteger(values, PlaylistColumns.nbTracksColumn.name, model.nbTracks, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.previewMd5Column.name, model.previewMd5, replace);
        ContentValuesUtils.putLong(values, PlaylistColumns.creationDateColumn.name, model.creationDate, replace);
        ContentValuesUtils.putLong(values, PlaylistColumns.lastUpdateTimeColumn.name, model.lastUpdateTime, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.md5ImageTypeColumn.name, model.md5ImageType, replace);
        ContentValuesUtils.putInteger(values, PlaylistColumns.unseenTrackCountColumn.name, model.unseenTrackCount, replace);
        ContentValuesUtils.putInteger(values, PlaylistColumns.topChartColumn.name, model.topChart, replace);
        // The favourite flag bypasses the helpers. A null value leaves IS_FAVOURITE out of the
        // values whatever replace says, TRUE stores true and FALSE stores false.
        if (model.favourite != null) {
            values.put(PlaylistColumns.isFavouriteColumn.name, Boolean.TRUE.equals(model.favourite));
        }
        ContentValuesUtils.putString(values, PlaylistColumns.linkedArtistIdColumn.name, model.linkedArtistId, replace);
        ContentValuesUtils.putString(values, PlaylistColumns.linkedArtistNameColumn.name, model.linkedArtistName, replace);
    }

    @Override
    public final CursorMapper2<Playlist> cursorToModel(Cursor cursor) {
        return new PlaylistCursorMapper<>(cursor);
    }

    /**
     * Returns the first loved playlist created by the database's user, or null when there is none.
     * The cursor is closed in finally, including when mapping throws.
     */
    public final Playlist findLovedPlaylist() {
        Cursor cursor = null;
        try {
            // The database name is bound as the only ? argument, so it is never spliced into the
            // SQL text.
            final String where = "T." + PlaylistColumns.isLovedTrackColumn + "=1 AND T." + PlaylistColumns.creatorIdColumn + "=?";
            cursor = QueryBuilder2.from(this).where(where, new String[]{getDatabaseName()}).queryRaw(dbHelper.queryExecutor);
            // When several rows match, only the first one is mapped.
            if (cursor.moveToFirst()) {
                return cursorToModel(cursor).map();
            }
            return null;
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override
    protected final Object getId(Object item) {
        Playlist playlist = ((Playlist) item);
        return playlist.id;
    }

    @Override
    public final String getTableName() {
        return "playlists";
    }

    /**
     * Fills the USER_PLAYLISTS path with the given identifier.
     */
    public static String getCoverUrl(String identifier) {
        return Strings.format(ApiPath.USER_PLAYLISTS.path, new Object[]{identifier});
    }

    /**
     * Fills the USER_FAV_PLAYLISTS path, the same one getGroupBy uses, with the given id.
     */
    public static String getImageUrl(String imageId) {
        return Strings.format(ApiPath.USER_FAV_PLAYLISTS.path, new Object[]{imageId});
    }

    public interface PlaylistColumns {
        Column2 idColumn = new Column2("ID", "TEXT").asPrimaryKey();
        Column2 titleColumn = new Column2("TITLE", "TEXT");
        Column2 descriptionColumn = new Column2("DESCRIPTION", "TEXT");
        Column2 durationColumn = new Column2("DURATION", "INTEGER");
        Column2 publicColumn = new Column2("PUBLIC", "INTEGER");
        Column2 isLovedTrackColumn = new Column2("IS_LOVED_TRACK", "INTEGER");
        Column2 collaborativeColumn = new Column2("COLLABORATIVE", "INTEGER");
        Column2 ratingColumn = new Column2("RATING", "INTEGER");
        Column2 fansColumn = new Column2("FANS", "INTEGER");
        Column2 linkColumn = new Column2("LINK", "TEXT");
        Column2 shareColumn = new Column2("SHARE", "TEXT");
        Column2 pictureColumn = new Column2("PICTURE", "TEXT");
        Column2 tracklistColumn = new Column2("TRACKLIST", "TEXT");
        Column2 typeColumn = new Column2("TYPE", "TEXT");
        Column2 creatorIdColumn = new Column2("CREATOR_ID", "TEXT");
        Column2 creatorNameColumn = new Column2("CREATOR_NAME", "TEXT");
        Column2 creatorMd5ImageColumn = new Column2("CREATOR_MD5_IMAGE", "TEXT");
        Column2 checksumColumn = new Column2("CHECKSUM", "TEXT");
        Column2 md5ImageColumn = new Column2("MD5_IMAGE", "TEXT");
        Column2 nbTracksColumn = new Column2("NB_TRACKS", "INTEGER");
        Column2 previewMd5Column = new Column2("PREVIEW_MD5", "TEXT");
        Column2 creationDateColumn = new Column2("CREATION_DATE", "INTEGER");
        Column2 lastUpdateTimeColumn = new Column2("LAST_UPDATE_TIME", "INTEGER");
        Column2 md5ImageTypeColumn = new Column2("MD5_IMAGE_TYPE", "TEXT");
        Column2 unseenTrackCountColumn = new Column2("UNSEEN_TRACK_COUNT", "INTEGER");
        Column2 topChartColumn = new Column2("TOP_CHART", "INTEGER");
        Column2 isFavouriteColumn = createIsFavouriteColumn();

        /**
         * Default "0" means that existing rows read as not favourite after the column is added;
         * the column also carries the primaryKey flag.
         */
        static Column2 createIsFavouriteColumn() {
            final Column2 column = new Column2("IS_FAVOURITE", "INTEGER");
            column.primaryKey = true;
            column.defaultValue = "0";
            return column;
        }

        Column2 linkedArtistIdColumn = new Column2("LINKED_ARTIST_ID", "TEXT");
        Column2 linkedArtistNameColumn = new Column2("LINKED_ARTIST_NAME", "TEXT");
    }

    /**
     * The version checks add up. For example oldVersion 26 adds TOP_CHART, then runs
     * markFavourites, then adds both linked-artist columns. oldVersion 30 through 52 adds only the
     * linked-artist columns.
     */
    @Override
    public final void onMigrate(SQLiteDatabase db, int oldVersion) {
        super.onMigrate(db, oldVersion);
        if (oldVersion < 5) {
            addColumn(db, PlaylistColumns.md5ImageTypeColumn);
        }
        if (oldVersion < 12) {
            addColumn(db, PlaylistColumns.unseenTrackCountColumn);
        }
        if (oldVersion < 27) {
            addColumn(db, PlaylistColumns.topChartColumn);
        }
        if (oldVersion < 30) {
            // Adds IS_FAVOURITE and marks the rows cached under getGroupBy's key, so it depends on
            // getGroupBy and getSecondaryOrder as overridden here.
            FavouriteMigrations.markFavourites(db, this);
        }
        if (oldVersion < 53) {
            addColumn(db, PlaylistColumns.linkedArtistIdColumn);
            addColumn(db, PlaylistColumns.linkedArtistNameColumn);
        }
    }

    /**
     * Hands DaoUtils the favourites cache key, the ID column and the favourite column; its count
     * is returned unchanged.
     */
    @Override
    public final int refreshUnfavouriteEntries() {
        return DaoUtils.refreshUnfavouriteEntries(this, getGroupBy(), PlaylistColumns.idColumn, PlaylistColumns.isFavouriteColumn);
    }

    /**
     * The default order is the favourite-playlist count column declared on UserDao.
     */
    @Override
    public final Column2 getDefaultOrder() {
        return UserDao.Columns.nbFavoritePlaylistsColumn;
    }
}
