/*
 * Reads track rows from an Android Cursor. The constructor resolves one column index per field by
 * name from TrackTable.Columns, and each getter reads the cursor's current row at one of those
 * stored indexes through CursorUtils. fillItem copies a whole row into a Track, partly through the
 * getters and partly through direct CursorUtils calls, while createItem and map build a fresh
 * Track and fill it. The subclasses share the cursor and add their own columns after the base
 * fillItem has run. Callers must position the cursor before each map or fillItem call.
 */
package unnamed;

import android.database.Cursor;

import java.util.Date;

/**
 * The casts to T are unchecked and erased, so createItem itself never fails. A caller that expects
 * a Track subclass would get a ClassCastException at its own assignment instead.
 */
public class TrackCursor<T extends Track> implements CursorMapper2, TrackData {
    /**
     * Package-private so the subclasses read the same cursor with their own indexes. Every read
     * uses its current position.
     */
    Cursor cursor;
    /**
     * Each index field holds a Cursor.getColumnIndex result, which is -1 for an absent column.
     * Which column a field points at is set only in the constructor: for example, titleIndex holds
     * the position of TrackTable.Columns.id.
     */
    private int titleIndex;
    private int albumIndex;
    private int artistIndex;
    private int composerIndex;
    private int producerIndex;
    private int durationIndex;
    private int ratingIndex;
    private int playCountIndex;
    private int skipCountIndex;
    private int localIndex;
    private int lyricsIndex;
    private int copyrightIndex;
    private int bitrateIndex;
    private int sampleRateIndex;
    private int channelsIndex;
    private int sourceUrlIndex;
    private int sourceIdIndex;
    private int bitDepthIndex;
    private int fileSizeIndex;
    private int addedAtIndex;
    private int modifiedAtIndex;
    private int createdAtIndex;
    private int expiresAtIndex;
    private int imageUrlIndex;
    private int thumbnailUrlIndex;
    private int largeImageUrlIndex;
    private int coverUrlIndex;
    private int previewUrlIndex;
    private int lastPlayedIndex;
    private int firstPlayedIndex;
    private int startTimeIndex;
    private int endTimeIndex;
    private int bpmIndex;
    private int genreIndex;
    private int moodIndex;
    private int tagIndex;
    private int flagsIndex;
    private int explicitIndex;
    private int labelIndex;
    private int notesIndex;
    private int playableIndex;
    private int discNumberIndex;
    private int explicitCoverStatusIndex;
    private int favoriteIndex;
    private int versionIndex;
    private int releaseDateIndex;

    @Override
    public Object map() {
        return createItem();
    }

    /**
     * Lookups go by column name, so the column order in the query does not matter.
     */
    public TrackCursor(Cursor cursor) {
        this.cursor = cursor;
        this.titleIndex = cursor.getColumnIndex(TrackTable.Columns.id.name);
        this.albumIndex = cursor.getColumnIndex(TrackTable.Columns.title.name);
        this.artistIndex = cursor.getColumnIndex(TrackTable.Columns.titleShort.name);
        this.composerIndex = cursor.getColumnIndex(TrackTable.Columns.link.name);
        this.producerIndex = cursor.getColumnIndex(TrackTable.Columns.share.name);
        this.durationIndex = cursor.getColumnIndex(TrackTable.Columns.duration.name);
        this.ratingIndex = cursor.getColumnIndex(TrackTable.Columns.rank.name);
        this.playCountIndex = cursor.getColumnIndex(TrackTable.Columns.diskNumber.name);
        this.skipCountIndex = cursor.getColumnIndex(TrackTable.Columns.trackPosition.name);
        this.localIndex = cursor.getColumnIndex(TrackTable.Columns.explicitLyrics.name);
        this.lyricsIndex = cursor.getColumnIndex(TrackTable.Columns.preview.name);
        this.copyrightIndex = cursor.getColumnIndex(TrackTable.Columns.isrc.name);
        this.bitrateIndex = cursor.getColumnIndex(TrackTable.Columns.releaseDate.name);
        this.sampleRateIndex = cursor.getColumnIndex(TrackTable.Columns.bpm.name);
        this.channelsIndex = cursor.getColumnIndex(TrackTable.Columns.gain.name);
        this.sourceUrlIndex = cursor.getColumnIndex(TrackTable.Columns.md5Origin.name);
        this.sourceIdIndex = cursor.getColumnIndex(TrackTable.Columns.md5Image.name);
        this.bitDepthIndex = cursor.getColumnIndex(TrackTable.Columns.mediaVersion.name);
        this.fileSizeIndex = cursor.getColumnIndex(TrackTable.Columns.filesizeAac96.name);
        this.addedAtIndex = cursor.getColumnIndex(TrackTable.Columns.filesize64.name);
        this.modifiedAtIndex = cursor.getColumnIndex(TrackTable.Columns.filesize128.name);
        this.createdAtIndex = cursor.getColumnIndex(TrackTable.Columns.filesize320.name);
        this.expiresAtIndex = cursor.getColumnIndex(TrackTable.Columns.filesizeMisc.name);
        this.imageUrlIndex = cursor.getColumnIndex(TrackTable.Columns.lyricsId.name);
        this.thumbnailUrlIndex = cursor.getColumnIndex(TrackTable.Columns.artistId.name);
        this.largeImageUrlIndex = cursor.getColumnIndex(TrackTable.Columns.artistName.name);
        this.coverUrlIndex = cursor.getColumnIndex(TrackTable.Columns.albumId.name);
        this.previewUrlIndex = cursor.getColumnIndex(TrackTable.Columns.albumTitle.name);
        this.lastPlayedIndex = cursor.getColumnIndex(TrackTable.Columns.rightsStreamAds.name);
        this.firstPlayedIndex = cursor.getColumnIndex(TrackTable.Columns.rightsStreamSub.name);
        this.startTimeIndex = cursor.getColumnIndex(TrackTable.Columns.rightsDownloadAlc.name);
        this.endTimeIndex = cursor.getColumnIndex(TrackTable.Columns.rightsDateStart.name);
        this.bpmIndex = cursor.getColumnIndex(TrackTable.Columns.rightsDateStartPremium.name);
        this.genreIndex = cursor.getColumnIndex(TrackTable.Columns.rightsStatus.name);
        this.moodIndex = cursor.getColumnIndex(TrackTable.Columns.rightsSMod.name);
        this.tagIndex = cursor.getColumnIndex(TrackTable.Columns.rightsSPremium.name);
        this.flagsIndex = cursor.getColumnIndex(TrackTable.Columns.rightsHash.name);
        this.explicitIndex = cursor.getColumnIndex(TrackTable.Columns.unseen.name);
        this.labelIndex = cursor.getColumnIndex(TrackTable.Columns.version.name);
        this.notesIndex = cursor.getColumnIndex(TrackTable.Columns.fallbackId.name);
        this.playableIndex = cursor.getColumnIndex(TrackTable.Columns.createFavouriteColumn.name);
        this.discNumberIndex = cursor.getColumnIndex(TrackTable.Columns.explicitLyricsStatus.name);
        this.explicitCoverStatusIndex = cursor.getColumnIndex(TrackTable.Columns.explicitCoverStatus.name);
        this.favoriteIndex = cursor.getColumnIndex(TrackTable.Columns.isBanned.name);
        // These two read from this.cursor instead of the parameter; it is the same object,
        // assigned at the top.
        this.versionIndex = this.cursor.getColumnIndex(TrackTable.Columns.trackToken.name);
        this.releaseDateIndex = this.cursor.getColumnIndex(TrackTable.Columns.trackTokenExpirationTimeMillis.name);
    }

    public T createItem() {
        // Builds a base Track whatever T is, so only subclasses that override createItem produce
        // their own type.
        Track t = new Track();
        fillItem((T) t);
        return (T) t;
    }

    /**
     * Fills t from the current row only. Every listed field is overwritten, so a reused Track
     * keeps nothing from an earlier row except fields not set here.
     */
    public void fillItem(T t) {
        // Getters and target fields pair by column. getTitle reads the id column and its value
        // goes to t.id, getAlbum reads the title column into t.title, and so on down the list.
        t.id = getTitle();
        t.title = getAlbum();
        // Columns with no TrackData getter are read here directly through CursorUtils, using the
        // stored index.
        t.titleShort = CursorUtils.getNullableString(cursor, this.artistIndex);
        t.link = CursorUtils.getNullableString(cursor, this.composerIndex);
        t.share = CursorUtils.getNullableString(cursor, this.producerIndex);
        t.duration = getDuration();
        t.rank = getRating();
        t.diskNumber = getPlayCount();
        t.trackPosition = getSkipCount();
        t.explicitLyrics = CursorUtils.getNullableBoolean(cursor, this.localIndex);
        t.preview = CursorUtils.getNullableString(cursor, this.lyricsIndex);
        t.isrc = CursorUtils.getNullableString(cursor, this.copyrightIndex);
        // This releaseDate is a Long from the releaseDate column. It is separate from
        // getReleaseDate, which returns the token expiry Date.
        t.releaseDate = CursorUtils.getNullableLong(cursor, this.bitrateIndex);
        t.bpm = CursorUtils.getNullableFloat(cursor, this.sampleRateIndex);
        t.gain = CursorUtils.getNullableFloat(cursor, this.channelsIndex);
        t.md5Origin = getSourceUrl();
        t.md5Image = getSourceId();
        t.mediaVersion = getBitrate();
        t.filesizeAac96 = CursorUtils.getNullableLong(cursor, this.fileSizeIndex);
        t.filesize64 = getAddedAt();
        t.filesize128 = getModifiedAt();
        t.filesize320 = getCreatedAt();
        t.filesizeMisc = getExpiresAt();
        t.lyricsId = getImageUrl();
        t.artistId = getThumbnailUrl();
        t.artistName = getLargeImageUrl();
        t.albumId = getCoverUrl();
        t.albumTitle = getPreviewUrl();
        t.rightsStreamAds = getFileSize();
        t.rightsStreamSub = getLastPlayed();
        t.rightsDownloadAlc = getFirstPlayed();
        t.rightsDateStart = getStartTime();
        t.rightsDateStartPremium = getEndTime();
        t.rightsStatus = getGenre();
        t.rightsSmod = getMood();
        t.rightsSPremium = getTag();
        // rightsHash is read with 0 passed to CursorUtils as the default.
        t.rightsHash = CursorUtils.getIntOrDefault(cursor, this.flagsIndex, 0);
        t.unseen = getExplicit();
        t.version = getLabel();
        t.fallbackId = getNotes();
        // The favourite flag comes from isPlayable, which reads the createFavouriteColumn column.
        // Further down, banned comes from isFavorite, which reads isBanned.
        t.setFavourite(isPlayable());
        t.explicitLyricsStatus = getDiscNumber();
        t.explicitCoverStatus = getTrackNumber();
        t.banned = isFavorite();
        t.trackToken = getVersion();
        // trackTokenExpirationDate receives the Date that getReleaseDate builds from the
        // trackTokenExpirationTimeMillis column.
        t.trackTokenExpirationDate = getReleaseDate();
    }

    @Override
    public final String getTitle() {
        // Each getter below reads the cursor's current row at an index stored by the constructor.
        // The nullable CursorUtils variants back the boxed return types.
        return CursorUtils.getNullableString(this.cursor, this.titleIndex);
    }

    @Override
    public final String getAlbum() {
        return CursorUtils.getNullableString(this.cursor, this.albumIndex);
    }

    @Override
    public final Long getDuration() {
        return CursorUtils.getNullableLong(this.cursor, this.durationIndex);
    }

    @Override
    public final Integer getRating() {
        return CursorUtils.getNullableInteger(this.cursor, this.ratingIndex);
    }

    @Override
    public final Integer getPlayCount() {
        return CursorUtils.getNullableInteger(this.cursor, this.playCountIndex);
    }

    @Override
    public final Integer getSkipCount() {
        return CursorUtils.getNullableInteger(this.cursor, this.skipCountIndex);
    }

    @Override
    public final Boolean getExplicit() {
        return CursorUtils.getNullableBoolean(this.cursor, this.explicitIndex);
    }

    @Override
    public final String getSourceUrl() {
        return CursorUtils.getNullableString(this.cursor, this.sourceUrlIndex);
    }

    @Override
    public final String getSourceId() {
        return CursorUtils.getNullableString(this.cursor, this.sourceIdIndex);
    }

    @Override
    public final Integer getBitrate() {
        return CursorUtils.getNullableInteger(this.cursor, this.bitDepthIndex);
    }

    @Override
    public final Long getAddedAt() {
        return CursorUtils.getNullableLong(this.cursor, this.addedAtIndex);
    }

    @Override
    public final Long getModifiedAt() {
        return CursorUtils.getNullableLong(this.cursor, this.modifiedAtIndex);
    }

    @Override
    public final Long getCreatedAt() {
        return CursorUtils.getNullableLong(this.cursor, this.createdAtIndex);
    }

    @Override
    public final Long getExpiresAt() {
        return CursorUtils.getNullableLong(this.cursor, this.expiresAtIndex);
    }

    @Override
    public final String getImageUrl() {
        return CursorUtils.getNullableString(this.cursor, this.imageUrlIndex);
    }

    @Override
    public final String getThumbnailUrl() {
        return CursorUtils.getNullableString(this.cursor, this.thumbnailUrlIndex);
    }

    @Override
    public final String getLargeImageUrl() {
        return CursorUtils.getNullableString(this.cursor, this.largeImageUrlIndex);
    }

    @Override
    public final String getCoverUrl() {
        return CursorUtils.getNullableString(this.cursor, this.coverUrlIndex);
    }

    @Override
    public final String getPreviewUrl() {
        return CursorUtils.getNullableString(this.cursor, this.previewUrlIndex);
    }

    @Override
    public final Long getFileSize() {
        // getFileSize through getEndTime read lastPlayedIndex, firstPlayedIndex, startTimeIndex,
        // endTimeIndex and bpmIndex in turn. For example, getFileSize returns the rightsStreamAds
        // column, and fillItem stores that value in t.rightsStreamAds.
        return CursorUtils.getNullableLong(this.cursor, this.lastPlayedIndex);
    }

    @Override
    public final Long getLastPlayed() {
        return CursorUtils.getNullableLong(this.cursor, this.firstPlayedIndex);
    }

    @Override
    public final Long getFirstPlayed() {
        return CursorUtils.getNullableLong(this.cursor, this.startTimeIndex);
    }

    @Override
    public final Long getStartTime() {
        return CursorUtils.getNullableLong(this.cursor, this.endTimeIndex);
    }

    @Override
    public final Long getEndTime() {
        return CursorUtils.getNullableLong(this.cursor, this.bpmIndex);
    }

    @Override
    public final String getGenre() {
        return CursorUtils.getNullableString(this.cursor, this.genreIndex);
    }

    @Override
    public final String getMood() {
        return CursorUtils.getNullableString(this.cursor, this.moodIndex);
    }

    @Override
    public final String getTag() {
        return CursorUtils.getNullableString(this.cursor, this.tagIndex);
    }

    @Override
    public final String getLabel() {
        return CursorUtils.getNullableString(this.cursor, this.labelIndex);
    }

    @Override
    public final String getNotes() {
        return CursorUtils.getNullableString(this.cursor, this.notesIndex);
    }

    @Override
    public final boolean isPlayable() {
        // Returns a primitive through CursorUtils.getBoolean, unlike getExplicit, which uses the
        // nullable variant.
        return CursorUtils.getBoolean(this.cursor, this.playableIndex);
    }

    @Override
    public final Integer getDiscNumber() {
        return CursorUtils.getNullableInteger(this.cursor, this.discNumberIndex);
    }

    @Override
    public final Integer getTrackNumber() {
        // Reads explicitCoverStatusIndex, so fillItem stores this value in t.explicitCoverStatus.
        return CursorUtils.getNullableInteger(this.cursor, this.explicitCoverStatusIndex);
    }

    @Override
    public final boolean isFavorite() {
        return CursorUtils.getBoolean(this.cursor, this.favoriteIndex);
    }

    @Override
    public final String getVersion() {
        return CursorUtils.getNullableString(this.cursor, this.versionIndex);
    }

    @Override
    public final Date getReleaseDate() {
        // Uses CursorUtils.getDate on the trackTokenExpirationTimeMillis column instead of
        // returning the raw number.
        return CursorUtils.getDate(this.cursor, this.releaseDateIndex);
    }
}
