/*
 * Builds Playlist objects from the current row of a playlist cursor. The constructor resolves each
 * column index once, using the names in PlaylistDao.PlaylistColumns. map asks newItem for an
 * object, and newItem has bindItem copy the row into it. newItem and bindItem are the points a
 * subclass overrides: PlaylistForUserCursorMapper replaces them to build a subtype and read two
 * more columns. Only the cursor's current row is read, so the caller must position the cursor
 * before every map call.
 */
package unnamed;

import android.database.Cursor;

public class PlaylistCursorMapper<T extends Playlist> implements CursorMapper2 {
    /**
     * Package-private rather than private, so PlaylistForUserCursorMapper can read its extra
     * columns from the same cursor.
     */
    Cursor cursor;
    /**
     * One index per column. All of them are fixed in the constructor and reused for every row.
     */
    private int idIndex;
    private int titleIndex;
    private int descriptionIndex;
    private int durationIndex;
    private int publicIndex;
    private int lovedIndex;
    private int collaborativeIndex;
    private int ratingIndex;
    private int fansIndex;
    private int linkIndex;
    private int shareIndex;
    private int pictureIndex;
    private int tracklistIndex;
    private int creatorIdIndex;
    private int creatorNameIndex;
    private int creatorMd5ImageIndex;
    private int checksumIndex;
    private int md5ImageIndex;
    private int md5ImageTypeIndex;
    private int nbTracksIndex;
    private int typeIndex;
    private int previewMd5Index;
    private int creationDateIndex;
    private int lastUpdateIndex;
    private int favouriteIndex;
    private int unseenTrackCountIndex;
    private int topChartIndex;
    private int linkedArtistIdIndex;
    private int linkedArtistNameIndex;

    /**
     * Calls getColumnIndex once for each of the 29 columns instead of once per row.
     * Cursor.getColumnIndex returns -1 for a name missing from the query's projection, and that -1
     * is stored unchanged.
     */
    public PlaylistCursorMapper(Cursor cursor) {
        this.cursor = cursor;
        this.idIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.idColumn.name);
        this.titleIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.titleColumn.name);
        this.descriptionIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.descriptionColumn.name);
        this.durationIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.durationColumn.name);
        this.publicIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.publicColumn.name);
        // loved comes from the loved-track column, not from the favourite column used further
        // down.
        this.lovedIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.isLovedTrackColumn.name);
        this.collaborativeIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.collaborativeColumn.name);
        this.ratingIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.ratingColumn.name);
        this.fansIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.fansColumn.name);
        this.linkIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.linkColumn.name);
        this.shareIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.shareColumn.name);
        this.pictureIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.pictureColumn.name);
        this.tracklistIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.tracklistColumn.name);
        this.creatorIdIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.creatorIdColumn.name);
        this.creatorNameIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.creatorNameColumn.name);
        this.creatorMd5ImageIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.creatorMd5ImageColumn.name);
        this.checksumIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.checksumColumn.name);
        this.md5ImageIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.md5ImageColumn.name);
        this.md5ImageTypeIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.md5ImageTypeColumn.name);
        this.nbTracksIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.nbTracksColumn.name);
        this.typeIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.typeColumn.name);
        this.previewMd5Index = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.previewMd5Column.name);
        this.creationDateIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.creationDateColumn.name);
        // lastUpdateIndex locates the last-update-time column.
        this.lastUpdateIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.lastUpdateTimeColumn.name);
        this.favouriteIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.isFavouriteColumn.name);
        this.unseenTrackCountIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.unseenTrackCountColumn.name);
        this.topChartIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.topChartColumn.name);
        this.linkedArtistIdIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.linkedArtistIdColumn.name);
        this.linkedArtistNameIndex = cursor.getColumnIndex(PlaylistDao.PlaylistColumns.linkedArtistNameColumn.name);
    }

    /**
     * Going through newItem means a subclass can change the produced type by overriding newItem.
     */
    @Override
    public Object map() {
        return this.newItem();
    }

    public T newItem() {
        // Always creates a plain Playlist; a subclass that needs another type overrides this
        // method.
        Playlist playlist = new Playlist();
        this.bindItem((T) playlist);
        return (T) playlist;
    }

    /**
     * Overwrites every mapped field from the cursor's current row; the private isTopChart is not
     * touched. All fields except favourite are read through the getNullable helpers.
     */
    public void bindItem(T playlist) {
        playlist.id = CursorUtils.getNullableString(this.cursor, this.idIndex);
        playlist.title = CursorUtils.getNullableString(this.cursor, this.titleIndex);
        playlist.description = CursorUtils.getNullableString(this.cursor, this.descriptionIndex);
        // durationSec, fans, creationDate and lastUpdateTime are read as nullable Longs; rating,
        // nbTracks and unseenTrackCount are read as nullable Integers.
        playlist.durationSec = CursorUtils.getNullableLong(this.cursor, this.durationIndex);
        playlist.isPublic = CursorUtils.getNullableBoolean(this.cursor, this.publicIndex);
        playlist.loved = CursorUtils.getNullableBoolean(this.cursor, this.lovedIndex);
        playlist.collaborative = CursorUtils.getNullableBoolean(this.cursor, this.collaborativeIndex);
        playlist.rating = CursorUtils.getNullableInteger(this.cursor, this.ratingIndex);
        playlist.fans = CursorUtils.getNullableLong(this.cursor, this.fansIndex);
        playlist.link = CursorUtils.getNullableString(this.cursor, this.linkIndex);
        playlist.share = CursorUtils.getNullableString(this.cursor, this.shareIndex);
        playlist.picture = CursorUtils.getNullableString(this.cursor, this.pictureIndex);
        playlist.tracklist = CursorUtils.getNullableString(this.cursor, this.tracklistIndex);
        playlist.creatorId = CursorUtils.getNullableString(this.cursor, this.creatorIdIndex);
        playlist.creatorName = CursorUtils.getNullableString(this.cursor, this.creatorNameIndex);
        playlist.creatorMd5Image = CursorUtils.getNullableString(this.cursor, this.creatorMd5ImageIndex);
        playlist.checksum = CursorUtils.getNullableString(this.cursor, this.checksumIndex);
        playlist.md5Image = CursorUtils.getNullableString(this.cursor, this.md5ImageIndex);
        playlist.md5ImageType = CursorUtils.getNullableString(this.cursor, this.md5ImageTypeIndex);
        playlist.nbTracks = CursorUtils.getNullableInteger(this.cursor, this.nbTracksIndex);
        playlist.type = CursorUtils.getNullableString(this.cursor, this.typeIndex);
        playlist.previewMd5 = CursorUtils.getNullableString(this.cursor, this.previewMd5Index);
        playlist.creationDate = CursorUtils.getNullableLong(this.cursor, this.creationDateIndex);
        playlist.lastUpdateTime = CursorUtils.getNullableLong(this.cursor, this.lastUpdateIndex);
        // favourite goes through getBoolean and the primitive-taking setFavourite, so after
        // binding it is never null. The other Boolean fields are read with getNullableBoolean
        // instead.
        playlist.setFavourite(CursorUtils.getBoolean(this.cursor, this.favouriteIndex));
        playlist.unseenTrackCount = CursorUtils.getNullableInteger(this.cursor, this.unseenTrackCountIndex);
        playlist.topChart = CursorUtils.getNullableBoolean(this.cursor, this.topChartIndex);
        // The two linked-artist fields are read in the reverse order of their index declarations.
        // The order does not matter, because each read uses its own index.
        playlist.linkedArtistName = CursorUtils.getNullableString(this.cursor, this.linkedArtistNameIndex);
        playlist.linkedArtistId = CursorUtils.getNullableString(this.cursor, this.linkedArtistIdIndex);
    }
}
