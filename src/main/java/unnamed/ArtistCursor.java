/*
 * Maps the row under an Android Cursor to an Artist. The constructor looks up each column index
 * once, by the names in ArtistDao.Columns, and create or map then read the current row into a new
 * object through fill. Nothing here moves the cursor, so the caller positions it before each call,
 * and each result reflects only that row. ArtistForAlbumCursor extends this class and reuses the
 * cursor field and fill for the shared columns.
 */
package unnamed;

import android.database.Cursor;

import unnamed.ArtistDao;

public class ArtistCursor<T extends Artist> implements CursorMapper2 {
    /**
     * Package-private rather than private, so ArtistForAlbumCursor can read its extra columns from
     * the same cursor.
     */
    Cursor cursor;

    /**
     * Column positions are cached so that reading a row skips the name lookup; getColumnIndex
     * returns -1 for a column the query did not select.
     */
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
     * Delegates to create, so map and create return the same kind of object; ArtistForAlbumCursor
     * overrides both.
     */
    @Override
    public Object map() {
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

        this.idIndex = cursor.getColumnIndex(ArtistDao.Columns.id.name);
        this.nameIndex = cursor.getColumnIndex(ArtistDao.Columns.name.name);
        this.linkIndex = cursor.getColumnIndex(ArtistDao.Columns.link.name);
        this.shareIndex = cursor.getColumnIndex(ArtistDao.Columns.share.name);
        this.pictureIndex = cursor.getColumnIndex(ArtistDao.Columns.picture.name);
        this.radioIndex = cursor.getColumnIndex(ArtistDao.Columns.radio.name);
        this.tracklistIndex = cursor.getColumnIndex(ArtistDao.Columns.tracklist.name);
        this.nbFansIndex = cursor.getColumnIndex(ArtistDao.Columns.nbFans.name);
        this.nbAlbumsIndex = cursor.getColumnIndex(ArtistDao.Columns.nbAlbums.name);
        this.typeIndex = cursor.getColumnIndex(ArtistDao.Columns.type.name);
        this.md5ImageIndex = cursor.getColumnIndex(ArtistDao.Columns.md5Image.name);
        this.bioPreviewIndex = cursor.getColumnIndex(ArtistDao.Columns.bioPreview.name);
        this.bioUrlIndex = cursor.getColumnIndex(ArtistDao.Columns.bioUrl.name);
        this.favouriteIndex = cursor.getColumnIndex(ArtistDao.Columns.isFavourite.name);
        this.bannedIndex = cursor.getColumnIndex(ArtistDao.Columns.isBanned.name);
        this.artistDummyIndex = cursor.getColumnIndex(ArtistDao.Columns.isArtistDummy.name);
    }

    /**
     * Builds a new Artist and fills it from the current row, so each call returns a separate
     * object.
     */
    @SuppressWarnings("unchecked")
    public T create() {
        Artist suggestionSource = new Artist();
        fill((T) suggestionSource);

        return (T) suggestionSource;
    }

    /**
     * Overwrites the fields of the given artist from the current row. Favourite and dummy go
     * through setters that take a primitive boolean, so those two are never null afterwards.
     * mRadio uses the nullable reader, and mBanned is assigned the getBoolean result directly.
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
        artist.setFavourite(CursorUtils.getBoolean(cursor, favouriteIndex));
        artist.mBanned = CursorUtils.getBoolean(cursor, bannedIndex);
        artist.setArtistDummy(CursorUtils.getBoolean(cursor, artistDummyIndex));
    }
}
