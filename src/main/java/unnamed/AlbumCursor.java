/*
 * Maps the current row of an Android Cursor to an Album. The constructor looks up each column
 * index once, using the column names defined by AlbumDao, and keeps them in fields. populate then
 * reads every value from whatever row the cursor is positioned on, so the caller must move the
 * cursor to a row before calling map, createAlbum or populate. map delegates to createAlbum, which
 * builds a plain Album and fills it. Subclasses such as the user-album mapper create their own
 * subtype and reuse populate on it, reading from the same cursor field.
 */
package unnamed;

import android.database.Cursor;

/**
 * Cursor allowing the generation of a {@link Album} from a cursor on a {@link Album} table.
 *
 * @param <T> The type of the album to create (usually Album, but could be a subtype).
 */
@SuppressWarnings("unused")
public class AlbumCursor<T extends Album> implements CursorMapper2 {

    /**
     * Package-visible so subclasses can read their extra columns from the same cursor. Nothing
     * here moves or closes it, so the caller keeps control of its position and lifetime.
     */
    Cursor cursor;

    @Override
    public Object map() {
        // Goes through createAlbum, so an override of createAlbum also changes what map returns
        // unless map is overridden as well.
        return this.createAlbum();
    }

    /**
     * These indexes are resolved once in the constructor. Cursor.getColumnIndex gives -1 for a
     * name the query did not select, and that -1 is stored and later passed to the readers
     * unchanged.
     */
    private int idColumn;
    private int titleColumn;
    private int upcColumn;
    private int linkColumn;
    private int shareColumn;
    private int coverColumn;
    private int genreIdColumn;
    private int labelColumn;
    private int nbTracksColumn;
    private int fansColumn;
    private int ratingColumn;
    private int releaseDateColumn;
    private int recordTypeColumn;
    private int availableColumn;
    private int tracklistColumn;
    private int explicitLyricsColumn;
    private int typeColumn;
    private int md5ImageColumn;
    private int previewMd5Column;
    private int artistIdColumn;
    private int artistNameColumn;
    private int artistMd5ImageColumn;
    private int artistRoleIdColumn;
    private int durationSecColumn;
    private int contributorsColumn;
    private int albumTypeColumn;
    private int favouriteColumn;
    private int rankColumn;
    private int windowedColumn;
    private int premiumAvailabilityDateColumn;
    private int freemiumAvailabilityDateColumn;
    private int explicitLyricsStatusColumn;
    private int explicitCoverStatusColumn;
    private int artistDummyColumn;

    public AlbumCursor(Cursor cursor) {

        this.cursor = cursor;

        // Resolving the indexes up front makes each row read a plain index lookup, but it also
        // means the cursor's column layout must stay the same for as long as this mapper is used.
        this.idColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.IdColumn.name);
        this.titleColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.TitleColumn.name);
        this.upcColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.UpcColumn.name);
        this.linkColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.LinkColumn.name);
        this.shareColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.ShareColumn.name);
        this.coverColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.CoverColumn.name);
        this.genreIdColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.GenreIdColumn.name);
        this.labelColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.LabelColumn.name);
        this.nbTracksColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.NbTracksColumn.name);
        this.fansColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.FansColumn.name);
        this.ratingColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.RatingColumn.name);
        this.releaseDateColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.ReleaseDateColumn.name);
        this.recordTypeColumn =
                cursor.getColumnIndex(AlbumDao.AlbumColumns.RecordTypeColumn.name);
        this.availableColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.AvailableColumn.name);
        this.tracklistColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.TracklistColumn.name);
        this.explicitLyricsColumn =
                cursor.getColumnIndex(AlbumDao.AlbumColumns.ExplicitLyricsColumn.name);
        this.typeColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.TypeColumn.name);
        this.md5ImageColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.Md5ImageColumn.name);
        this.previewMd5Column = cursor.getColumnIndex(AlbumDao.AlbumColumns.PreviewMd5Column.name);
        this.artistIdColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.ArtistIdColumn.name);
        this.artistNameColumn =
                cursor.getColumnIndex(AlbumDao.AlbumColumns.ArtistNameColumn.name);
        this.artistMd5ImageColumn =
                cursor.getColumnIndex(AlbumDao.AlbumColumns.ArtistMd5ImageColumn.name);
        this.artistRoleIdColumn =
                cursor.getColumnIndex(AlbumDao.AlbumColumns.ArtistRoleIdColumn.name);
        this.durationSecColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.DurationSecColumn.name);
        this.contributorsColumn =
                cursor.getColumnIndex(AlbumDao.AlbumColumns.ContributorsColumn.name);
        this.albumTypeColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.AlbumTypeColumn.name);
        this.favouriteColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.FavouriteColumn.name);
        this.rankColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.RankColumn.name);
        this.windowedColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.WindowedColumn.name);
        this.premiumAvailabilityDateColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.PremiumAvailabilityDateColumn.name);
        this.freemiumAvailabilityDateColumn = cursor.getColumnIndex(AlbumDao.AlbumColumns.FreemiumAvailabilityDateColumn.name);
        this.explicitLyricsStatusColumn =
                cursor.getColumnIndex(AlbumDao.AlbumColumns.ExplicitLyricsStatusColumn.name);
        this.explicitCoverStatusColumn =
                cursor.getColumnIndex(AlbumDao.AlbumColumns.ExplicitCoverStatusColumn.name);
        this.artistDummyColumn =
                cursor.getColumnIndex(AlbumDao.AlbumColumns.ArtistDummyColumn.name);
    }

    @SuppressWarnings("unchecked")
    public T createAlbum() {
        // Always constructs a plain Album and casts it to T without a runtime check; mappers for a
        // subtype override this method, as the user-album mapper does.
        Album album = new Album();
        populate(album);
        return (T) album;
    }

    public final void populate(Album album) {
        // populate is final so every subclass shares one column-to-field mapping: a subclass
        // creates its own subtype, calls this to fill the shared fields, then adds its own. All 34
        // Album fields on the given instance are overwritten from the current row, so any earlier
        // values are lost.
        album.id = readId();
        album.title = readTitle();
        album.upc = readUpc();
        album.link = readLink();
        album.share = readShare();
        album.cover = readCover();
        album.genreId = readGenreId();
        album.label = readLabel();
        album.nbTracks = readNbTracks();
        album.fans = readFans();
        album.rating = readRating();
        album.releaseDate = readReleaseDate();
        album.recordType = readRecordType();
        album.available = readAvailable();
        album.tracklist = readTracklist();
        album.explicitLyrics = readExplicitLyrics();
        album.type = readType();
        album.md5Image = readMd5Image();
        album.previewMd5 = readPreviewMd5();
        album.artistId = readArtistId();
        album.artistName = readArtistName();
        album.artistMd5Image = readArtistMd5Image();

        // The read order has no effect on the result, since each reader goes straight to its own
        // cached column index on the current row.
        album.durationSec = readDurationSec();
        album.contributors = readContributors();
        album.albumType = readAlbumType();
        album.artistRoleId = readArtistRoleId();
        // favourite and artistDummy go through setters fed by primitive reads, so unlike the other
        // fields they are never left null after populate.
        album.setFavourite(readFavourite());
        album.rank = readRank();
        album.windowed = readWindowed();
        album.premiumAvailabilityDate = readPremiumAvailabilityDate();
        album.freemiumAvailabilityDate = readFreemiumAvailabilityDate();
        album.explicitLyricsStatus = readExplicitLyricsStatus();
        album.explicitCoverStatus = readExplicitCoverStatus();
        album.setArtistDummy(readArtistDummy());
    }

    private String readId() {
        // Each reader passes its cached index to the CursorUtils helper matching the field's type.
        // The nullable helpers return boxed values that populate stores as they are.
        return CursorUtils.getNullableString(cursor, idColumn);
    }
    private String readTitle() {
        return CursorUtils.getNullableString(cursor, titleColumn);
    }
    private String readUpc() {
        return CursorUtils.getNullableString(cursor, upcColumn);
    }
    private String readLink() {
        return CursorUtils.getNullableString(cursor, linkColumn);
    }
    private String readShare() {
        return CursorUtils.getNullableString(cursor, shareColumn);
    }
    private String readCover() {
        return CursorUtils.getNullableString(cursor, coverColumn);
    }
    private String readGenreId() {
        return CursorUtils.getNullableString(cursor, genreIdColumn);
    }
    private String readLabel() {
        return CursorUtils.getNullableString(cursor, labelColumn);
    }
    private Integer readNbTracks() {
        return CursorUtils.getNullableInteger(cursor, nbTracksColumn);
    }
    private Integer readFans() {
        return CursorUtils.getNullableInteger(cursor, fansColumn);
    }
    private Integer readRating() {
        return CursorUtils.getNullableInteger(cursor, ratingColumn);
    }
    private Long readReleaseDate() {
        return CursorUtils.getNullableLong(cursor, releaseDateColumn);
    }
    private String readRecordType() {
        return CursorUtils.getNullableString(cursor, recordTypeColumn);
    }
    private Boolean readAvailable() {
        return CursorUtils.getNullableBoolean(cursor, availableColumn);
    }
    private String readTracklist() {
        return CursorUtils.getNullableString(cursor, tracklistColumn);
    }
    private Boolean readExplicitLyrics() {
        return CursorUtils.getNullableBoolean(cursor, explicitLyricsColumn);
    }
    private String readType() {
        return CursorUtils.getNullableString(cursor, typeColumn);
    }
    private String readMd5Image() {
        return CursorUtils.getNullableString(cursor, md5ImageColumn);
    }
    private String readPreviewMd5() {
        return CursorUtils.getNullableString(cursor, previewMd5Column);
    }
    private String readArtistId() {
        return CursorUtils.getNullableString(cursor, artistIdColumn);
    }
    private String readArtistName() {
        return CursorUtils.getNullableString(cursor, artistNameColumn);
    }
    private String readArtistMd5Image() {
        return CursorUtils.getNullableString(cursor, artistMd5ImageColumn);
    }
    private Long readDurationSec() {
        return CursorUtils.getNullableLong(cursor, durationSecColumn);
    }
    private String readContributors() {
        return CursorUtils.getNullableString(cursor, contributorsColumn);
    }
    private boolean readFavourite() {
        // Uses the non-nullable getBoolean helper and returns a primitive, unlike the other
        // boolean columns such as available and windowed, because setFavourite takes a primitive.
        return CursorUtils.getBoolean(cursor, favouriteColumn);
    }
    private Integer readRank() {
        return CursorUtils.getNullableInteger(cursor, rankColumn);
    }
    private Integer readAlbumType() {
        return CursorUtils.getNullableInteger(cursor, albumTypeColumn);
    }
    private Boolean readWindowed() {
        return CursorUtils.getNullableBoolean(cursor, windowedColumn);
    }
    private Long readPremiumAvailabilityDate() {
        return CursorUtils.getNullableLong(cursor, premiumAvailabilityDateColumn);
    }
    private Long readFreemiumAvailabilityDate() {
        return CursorUtils.getNullableLong(cursor, freemiumAvailabilityDateColumn);
    }
    private Integer readExplicitLyricsStatus() {
        return CursorUtils.getNullableInteger(cursor, explicitLyricsStatusColumn);
    }
    private Integer readExplicitCoverStatus() {
        return CursorUtils.getNullableInteger(cursor, explicitCoverStatusColumn);
    }
    private Integer readArtistRoleId() {
        return CursorUtils.getNullableInteger(cursor, artistRoleIdColumn);
    }
    private boolean readArtistDummy() {
        // Also read as a primitive, to match the boolean parameter of setArtistDummy.
        return CursorUtils.getBoolean(cursor, artistDummyColumn);
    }

}
