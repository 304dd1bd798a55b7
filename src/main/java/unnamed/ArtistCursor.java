package unnamed;

import android.database.Cursor;

import unnamed.ArtistContract.ArtistColumns;

public class ArtistCursor<T extends Artist> implements CursorMapper2 {
    /**
     * Package-visible so ArtistForAlbumCursor can read the same cursor for its extra columns.
     */
    Cursor cursor;

    private int idIndex;
    private int nameIndex;
    private int linkIndex;
    private int shareIndex;
    private int pictureIndex;
    private int radioIndex;
    private int tracklistIndex;
    private int nbFansIndex;
    private int nbAlbumsIndex;
    private int typeIndex;
    private int md5ImageIndex;
    private int bioPreviewIndex;
    private int bioUrlIndex;
    private int favouriteIndex;
    private int bannedIndex;
    private int artistDummyIndex;

    /**
     * Goes through create, so a subclass that overrides create also changes what this returns.
     */
    @Override
    public Object current() {
        return create();
    }

    /**
     * Create a new mapper for the given cursor. It will map attributes to the right columns using
     * cursor metadata
     *
     * @param cursor a managed {@link Cursor}
     */
    public ArtistCursor(Cursor cursor) {
        this.cursor = cursor;

        // Indices are resolved once here, and a missing column gives -1. The cursor's column
        // layout must stay fixed while this mapper is used.
        this.idIndex = cursor.getColumnIndex(ArtistColumns.ArtistId.columnName);
        this.nameIndex = cursor.getColumnIndex(ArtistColumns.ArtistName.columnName);
        this.linkIndex = cursor.getColumnIndex(ArtistColumns.ArtistLink.columnName);
        this.shareIndex = cursor.getColumnIndex(ArtistColumns.ArtistShare.columnName);
        this.pictureIndex = cursor.getColumnIndex(ArtistColumns.ArtistPicture.columnName);
        this.radioIndex = cursor.getColumnIndex(ArtistColumns.ArtistRadio.columnName);
        this.tracklistIndex = cursor.getColumnIndex(ArtistColumns.ArtistTracklist.columnName);
        this.nbFansIndex = cursor.getColumnIndex(ArtistColumns.ArtistNbFans.columnName);
        this.nbAlbumsIndex = cursor.getColumnIndex(ArtistColumns.ArtistNbAlbums.columnName);
        this.typeIndex = cursor.getColumnIndex(ArtistColumns.ArtistType.columnName);
        this.md5ImageIndex = cursor.getColumnIndex(ArtistColumns.ArtistMd5Image.columnName);
        this.bioPreviewIndex = cursor.getColumnIndex(ArtistColumns.ArtistBioPreview.columnName);
        this.bioUrlIndex = cursor.getColumnIndex(ArtistColumns.ArtistBioUrl.columnName);
        this.favouriteIndex = cursor.getColumnIndex(ArtistColumns.ArtistFavourite.columnName);
        this.bannedIndex = cursor.getColumnIndex(ArtistColumns.ArtistBanned.columnName);
        this.artistDummyIndex = cursor.getColumnIndex(ArtistColumns.ArtistDummy.columnName);
    }

    @SuppressWarnings("unchecked")
    public T create() {
        // Always builds a plain Artist. Subclasses that need a richer type override create.
        Artist suggestionSource = new Artist();
        fill((T) suggestionSource);

        return (T) suggestionSource;
    }

    /**
     * Copies the current row into the given object, overwriting every mapped field. The cursor
     * must already sit on a valid row.
     */
    public void fill(T artist) {
        artist.mId = CursorUtils.getNullableString(cursor, idIndex);
        artist.mName = CursorUtils.getNullableString(cursor, nameIndex);
        artist.mLink = CursorUtils.getNullableString(cursor, linkIndex);
        artist.mShare = CursorUtils.getNullableString(cursor, shareIndex);
        artist.mPicture = CursorUtils.getNullableString(cursor, pictureIndex);
        artist.mRadio = CursorUtils.getNullableBoolean(cursor, radioIndex);
        artist.mTracklist = CursorUtils.getNullableString(cursor, tracklistIndex);
        artist.mNbFans = CursorUtils.getNullableInteger(cursor, nbFansIndex);
        artist.mNbAlbums = CursorUtils.getNullableInteger(cursor, nbAlbumsIndex);
        artist.mType = CursorUtils.getNullableString(cursor, typeIndex);
        artist.mMd5Image = CursorUtils.getNullableString(cursor, md5ImageIndex);
        artist.mBioPreview = CursorUtils.getNullableString(cursor, bioPreviewIndex);
        artist.mBioUrl = CursorUtils.getNullableString(cursor, bioUrlIndex);
        // These three columns use getBoolean rather than the nullable readers, and favourite and
        // dummy pass through setters that take a primitive boolean.
        artist.setFavourite(CursorUtils.getBoolean(cursor, favouriteIndex));
        artist.mBanned = CursorUtils.getBoolean(cursor, bannedIndex);
        artist.setArtistDummy(CursorUtils.getBoolean(cursor, artistDummyIndex));
    }
}
