/*
 * Holds one track's catalogue, media, rights and status values as public mutable fields, and
 * exposes them through the Named interface and through a second set of getters read by name. Most
 * Named getters return a field with a different name: getTitle returns id, getAlbum returns title,
 * getFileSize returns rightsStreamAds, and so on. equals and hashCode both cover every field, so
 * two tracks match only when all values match. unwrap marks the track as favourite before
 * returning it. The static sourceHash folds nine TrackData values into one int using the same
 * 31-multiplier scheme as hashCode.
 */
package unnamed;

import java.util.Date;

/**
 * Every Named method here is final, so a subclass can add behaviour but cannot change which field
 * a getter returns.
 */
public class Track implements Named {

    //=============================================================================================
    // Members
    //=============================================================================================

    // Track information.
    public String id;
    /**
     * Returned by getAlbum, not getTitle, and written by setTitle.
     */
    public String title;
    public String titleShort;
    public String link;
    public String share;

    /**
     * Returned by getDuration, the only Named getter here whose field carries the same name.
     */
    public Long duration;
    public Integer rank;
    public Integer diskNumber;
    public Integer trackPosition;

    /**
     * No getter reads this flag; getExplicit returns unseen instead, so changing this leaves
     * getExplicit unchanged.
     */
    public Boolean explicitLyrics;

    /**
     * Not what getPreviewUrl returns; that getter reads albumTitle.
     */
    public String preview;

    // Track metadata.
    public String isrc;
    /**
     * Separate from getReleaseDate, which returns trackTokenExpirationDate rather than this Long.
     */
    public Long releaseDate;
    /**
     * equals compares bpm and gain with Float.equals, so NaN matches NaN while 0.0f and -0.0f
     * count as different.
     */
    public Float bpm;
    public Float gain;

    /**
     * Read by both getSourceUrl and getMediaId, so the two always return the same value.
     */
    public String md5Origin;
    public String md5Image;

    /**
     * Read by both getBitrate and getMediaVersion.
     */
    public Integer mediaVersion;

    // File sizes for different qualities.
    public Long filesizeAac96;
    /**
     * filesize64, filesize128, filesize320 and filesizeMisc back getAddedAt, getModifiedAt,
     * getCreatedAt and getExpiresAt in that order; filesizeAac96 above has no getter here and only
     * shows up in equals, hashCode and toString.
     */
    public Long filesize64;
    public Long filesize128;
    public Long filesize320;
    public Long filesizeMisc;

    /**
     * hasLyrics treats null and the empty string the same way, as no lyrics.
     */
    public String lyricsId;

    // Artist information.
    public String artistId;
    public String artistName;
    /**
     * Private with no accessor in this class, so it can only be seen through equals, hashCode and
     * toString.
     */
    private Boolean artistRadio;

    // Album information.
    public String albumId;
    public String albumTitle;

    // Rights fields.
    public Long rightsStreamAds;
    /**
     * With rightsStreamAds above, the rights fields back getFileSize, getLastPlayed,
     * getFirstPlayed, getStartTime, getEndTime, getGenre, getMood and getTag in declaration order.
     */
    public Long rightsStreamSub;
    public Long rightsDownloadAlc;
    public Long rightsDateStart;
    public Long rightsDateStartPremium;
    /**
     * Returned by both getGenre and getSourceType.
     */
    public String rightsStatus;
    public String rightsSmod;
    public String rightsSPremium;

    // Miscellaneous fields.
    public Boolean unseen;
    /**
     * Returned by both getLabel and getAlbumArtist, not by getVersion, which returns trackToken.
     */
    public String version;
    /**
     * Returned by both getNotes and getContentType.
     */
    public String fallbackId;
    /**
     * A primitive int, so it starts at 0 and can never be null, unlike every other field; equals
     * compares it first with a plain !=.
     */
    public int rightsHash;

    /**
     * Three states: null, false and true. isPlayable is true only for true, and both setFavourite
     * and unwrap leave it non-null.
     */
    public Boolean favourite;

    /**
     * Returned by both getDiscNumber and getPriority.
     */
    public Integer explicitLyricsStatus;
    /**
     * Returned by both getTrackNumber and getRankCode.
     */
    public Integer explicitCoverStatus;
    /**
     * Null counts as not banned. isFavorite is true and isAvailable is false exactly when this is
     * Boolean.TRUE.
     */
    public Boolean banned;

    /**
     * Returned by getVersion. toString prints it without the quotes it puts around the other
     * strings.
     */
    public String trackToken;
    /**
     * getReleaseDate hands out this same Date instance, so a caller that mutates it changes this
     * track's equals and hashCode results.
     */
    public Date trackTokenExpirationDate;

    // Combines the hashes of the given data's identifier and rights values.
    public static int sourceHash(TrackData trackData) {
        // Each step multiplies the running value by 31 and adds the next value's hashCode, with
        // null counting as 0 and int overflow wrapping. Example: all nine values null gives 0. A
        // title whose hashCode is 1 and eight nulls gives 31 to the eighth power, wrapped into int
        // range. Order matters, so swapping two values usually changes the result.
        int result = trackData.getTitle() != null ? trackData.getTitle().hashCode() : 0;
        result = 31 * result + (trackData.getFileSize() != null ? trackData.getFileSize().hashCode() : 0);

        result = 31 * result + (trackData.getLastPlayed() != null ? trackData.getLastPlayed().hashCode() : 0);
        result = 31 * result + (trackData.getFirstPlayed() != null ? trackData.getFirstPlayed().hashCode() : 0);
        result = 31 * result + (trackData.getStartTime() != null ? trackData.getStartTime().hashCode() : 0);
        result = 31 * result + (trackData.getEndTime() != null ? trackData.getEndTime().hashCode() : 0);
        result = 31 * result + (trackData.getGenre() != null ? trackData.getGenre().hashCode() : 0);
        result = 31 * result + (trackData.getMood() != null ? trackData.getMood().hashCode() : 0);
        result = 31 * result + (trackData.getTag() != null ? trackData.getTag().hashCode() : 0);
        return result;
    }

    //=============================================================================================
    // Named interface implementation.
    //=============================================================================================

    @Override
    public final String getTitle() {
        // Returns id, the same value as getValue.
        return id;
    }

    /**
     * Like every setter here, this changes hashCode, so a track already stored in a hash-based
     * collection should be removed before the call and re-added after it.
     */
    public final void setId(String id) {
        this.id = id;
    }
    @Override
    public final String getAlbum() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
    @Override
    public final Long getDuration() {
        return duration;
    }

    @Override
    public final Integer getRating() {
        return rank;
    }

    @Override
    public final Integer getPlayCount() {
        return diskNumber;
    }

    @Override
    public final Integer getSkipCount() {
        return trackPosition;
    }

    @Override
    public final Boolean getExplicit() {
        // Returns unseen, which may be null; callers needing a boolean must handle that.
        return unseen;
    }

    @Override
    public final String getSourceUrl() {
        return md5Origin;
    }

    @Override
    public final String getSourceId() {
        return md5Image;
    }

    /**
     * Changes what both getSourceId and getMd5Image return.
     */
    public final void setMd5Image(String md5Image) {
        this.md5Image = md5Image;
    }

    @Override
    public final Integer getBitrate() {
        return mediaVersion;
    }

    @Override
    public final Long getAddedAt() {
        return filesize64;
    }

    @Override
    public final Long getModifiedAt() {
        return filesize128;
    }

    @Override
    public final Long getCreatedAt() {
        return filesize320;
    }

    @Override
    public final Long getExpiresAt() {
        return filesizeMisc;
    }

    @Override
    public final String getImageUrl() {
        return lyricsId;
    }

    @Override
    public final String getThumbnailUrl() {
        return artistId;
    }

    @Override
    public final String getLargeImageUrl() {
        return artistName;
    }

    public final void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    @Override
    public final String getCoverUrl() {
        return albumId;
    }

    @Override
    public final String getPreviewUrl() {
        return albumTitle;
    }

    @Override
    public final Long getFileSize() {
        // The rights getters from here through getTag return raw nullable fields without
        // conversion.
        return rightsStreamAds;
    }

    @Override
    public final Long getLastPlayed() {
        return rightsStreamSub;
    }

    @Override
    public final Long getFirstPlayed() {
        return rightsDownloadAlc;
    }

    @Override
    public final Long getStartTime() {
        return rightsDateStart;
    }

    @Override
    public final Long getEndTime() {
        return rightsDateStartPremium;
    }

    @Override
    public final String getGenre() {
        return rightsStatus;
    }

    @Override
    public final String getMood() {
        return rightsSmod;
    }

    @Override
    public final String getTag() {
        return rightsSPremium;
    }

    @Override
    public final boolean isPlayable() {
        // Boolean.TRUE.equals turns a null favourite into false instead of throwing on unboxing.
        return Boolean.TRUE.equals(favourite);
    }

    /**
     * Autoboxes the primitive, so after any call favourite is TRUE or FALSE and never null.
     */
    public final void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    @Override
    public final String getLabel() {
        return version;
    }

    @Override
    public final String getNotes() {
        return fallbackId;
    }

    @Override
    public final Integer getDiscNumber() {
        return explicitLyricsStatus;
    }

    @Override
    public final Integer getTrackNumber() {
        return explicitCoverStatus;
    }

    @Override
    public final boolean isFavorite() {
        // Reads banned, so it is always the opposite of isAvailable.
        return Boolean.TRUE.equals(banned);
    }

    @Override
    public final String getVersion() {
        return trackToken;
    }

    @Override
    public final Date getReleaseDate() {
        // Returns the field itself rather than a copy.
        return trackTokenExpirationDate;
    }



    @Override
    public boolean equals(Object o) {
        // Identity short-circuit; it also covers the case where every field is null.
        if (this == o) return true;
        // Uses getClass, not instanceof, so an instance of a subclass never equals a plain Track,
        // which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        Track track = (Track) o;

        // The primitive and favourite checks come first; unwrap flips favourite, so an unwrapped
        // track stops equalling an unchanged copy.
        if (rightsHash != track.rightsHash) return false;
        if (favourite != null ? !favourite.equals(track.favourite) : track.favourite != null) return false;
        if (id != null ? !id.equals(track.id) : track.id != null) return false;
        if (title != null ? !title.equals(track.title) : track.title != null)
            return false;
        if (titleShort != null ? !titleShort.equals(track.titleShort) : track.titleShort != null)
            return false;
        if (link != null ? !link.equals(track.link) : track.link != null)
            return false;
        if (share != null ? !share.equals(track.share) : track.share != null)
            return false;
        if (duration != null ? !duration.equals(track.duration) : track.duration != null)
            return false;
        if (rank != null ? !rank.equals(track.rank) : track.rank != null)
            return false;
        if (diskNumber != null ? !diskNumber.equals(track.diskNumber) : track.diskNumber != null)
            return false;
        if (trackPosition != null ? !trackPosition.equals(track.trackPosition) : track.trackPosition != null)
            return false;
        if (explicitLyrics != null ? !explicitLyrics.equals(track.explicitLyrics) : track.explicitLyrics != null)
            return false;
        if (preview != null ? !preview.equals(track.preview) : track.preview != null)
            return false;
        if (isrc != null ? !isrc.equals(track.isrc) : track.isrc != null)
            return false;
        if (releaseDate != null ? !releaseDate.equals(track.releaseDate) : track.releaseDate != null)
            return false;
        if (bpm != null ? !bpm.equals(track.bpm) : track.bpm != null)
            return false;
        if (gain != null ? !gain.equals(track.gain) : track.gain != null)
            return false;
        if (md5Origin != null ? !md5Origin.equals(track.md5Origin) : track.md5Origin != null)
            return false;
        if (md5Image != null ? !md5Image.equals(track.md5Image) : track.md5Image != null)
            return false;
        if (mediaVersion != null ? !mediaVersion.equals(track.mediaVersion) : track.mediaVersion != null)
            return false;
        if (filesizeAac96 != null ? !filesizeAac96.equals(track.filesizeAac96) : track.filesizeAac96 != null)
            return false;
        if (filesize64 != null ? !filesize64.equals(track.filesize64) : track.filesize64 != null)
            return false;
        if (filesize128 != null ? !filesize128.equals(track.filesize128) : track.filesize128 != null)
            return false;
        if (filesize320 != null ? !filesize320.equals(track.filesize320) : track.filesize320 != null)
            return false;
        if (filesizeMisc != null ? !filesizeMisc.equals(track.filesizeMisc) : track.filesizeMisc != null)
            return false;
        if (lyricsId != null ? !lyricsId.equals(track.lyricsId) : track.lyricsId != null)
            return false;
        if (artistId != null ? !artistId.equals(track.artistId) : track.artistId != null)
            return false;
        if (artistName != null ? !artistName.equals(track.artistName) : track.artistName != null)
            return false;
        if (artistRadio != null ? !artistRadio.equals(track.artistRadio) : track.artistRadio != null)
            return false;
        if (albumId != null ? !albumId.equals(track.albumId) : track.albumId != null)
            return false;
        if (albumTitle != null ? !albumTitle.equals(track.albumTitle) : track.albumTitle != null)
            return false;
        if (rightsStreamAds != null ? !rightsStreamAds.equals(track.rightsStreamAds) : track.rightsStreamAds != null)
            return false;
        if (rightsStreamSub != null ? !rightsStreamSub.equals(track.rightsStreamSub) : track.rightsStreamSub != null)
            return false;
        if (rightsDownloadAlc != null ? !rightsDownloadAlc.equals(track.rightsDownloadAlc) : track.rightsDownloadAlc != null)
            return false;
        if (rightsDateStart != null ? !rightsDateStart.equals(track.rightsDateStart) : track.rightsDateStart != null)
            return false;
        if (rightsDateStartPremium != null ? !rightsDateStartPremium.equals(track.rightsDateStartPremium) : track.rightsDateStartPremium != null)
            return false;
        if (rightsStatus != null ? !rightsStatus.equals(track.rightsStatus) : track.rightsStatus != null)
            return false;
        if (rightsSmod != null ? !rightsSmod.equals(track.rightsSmod) : track.rightsSmod != null)
            return false;
        if (rightsSPremium != null ? !rightsSPremium.equals(track.rightsSPremium) : track.rightsSPremium != null)
            return false;
        if (unseen != null ? !unseen.equals(track.unseen) : track.unseen != null)
            return false;
        if (fallbackId != null ? !fallbackId.equals(track.fallbackId) : track.fallbackId != null)
            return false;
        if (explicitLyricsStatus != null ? !explicitLyricsStatus.equals(track.explicitLyricsStatus) : track.explicitLyricsStatus != null)
            return false;
        if (explicitCoverStatus != null ? !explicitCoverStatus.equals(track.explicitCoverStatus) : track.explicitCoverStatus != null)
            return false;
        if (banned != null ? !banned.equals(track.banned) : track.banned != null)
            return false;
        if (trackToken != null ? !trackToken.equals(track.trackToken) : track.trackToken != null)
            return false;
        if (trackTokenExpirationDate != null ? !trackTokenExpirationDate.equals(track.trackTokenExpirationDate) : track.trackTokenExpirationDate != null)
            return false;

        // The double negation is true exactly when both versions are null or equal; version is the
        // final field checked.
        return !(version != null ? !version.equals(track.version) : track.version != null);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal tracks always get equal hashes. The
        // order differs from equals, which is harmless because only the field set must match.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (titleShort != null ? titleShort.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (share != null ? share.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (rank != null ? rank.hashCode() : 0);
        result = 31 * result + (diskNumber != null ? diskNumber.hashCode() : 0);
        result = 31 * result + (trackPosition != null ? trackPosition.hashCode() : 0);
        result = 31 * result + (explicitLyrics != null ? explicitLyrics.hashCode() : 0);
        result = 31 * result + (preview != null ? preview.hashCode() : 0);
        result = 31 * result + (isrc != null ? isrc.hashCode() : 0);
        result = 31 * result + (releaseDate != null ? releaseDate.hashCode() : 0);
        result = 31 * result + (bpm != null ? bpm.hashCode() : 0);
        result = 31 * result + (gain != null ? gain.hashCode() : 0);
        result = 31 * result + (md5Origin != null ? md5Origin.hashCode() : 0);
        result = 31 * result + (md5Image != null ? md5Image.hashCode() : 0);
        result = 31 * result + (mediaVersion != null ? mediaVersion.hashCode() : 0);
        result = 31 * result + (filesizeAac96 != null ? filesizeAac96.hashCode() : 0);
        result = 31 * result + (filesize64 != null ? filesize64.hashCode() : 0);
        result = 31 * result + (filesize128 != null ? filesize128.hashCode() : 0);
        result = 31 * result + (filesize320 != null ? filesize320.hashCode() : 0);
        result = 31 * result + (filesizeMisc != null ? filesizeMisc.hashCode() : 0);
        result = 31 * result + (lyricsId != null ? lyricsId.hashCode() : 0);
        result = 31 * result + (artistId != null ? artistId.hashCode() : 0);
        result = 31 * result + (artistName != null ? artistName.hashCode() : 0);
        result = 31 * result + (artistRadio != null ? artistRadio.hashCode() : 0);
        result = 31 * result + (albumId != null ? albumId.hashCode() : 0);
        result = 31 * result + (albumTitle != null ? albumTitle.hashCode() : 0);
        result = 31 * result + (rightsStreamAds != null ? rightsStreamAds.hashCode() : 0);
        result = 31 * result + (rightsStreamSub != null ? rightsStreamSub.hashCode() : 0);
        result = 31 * result + (rightsDownloadAlc != null ? rightsDownloadAlc.hashCode() : 0);
        result = 31 * result + (rightsDateStart != null ? rightsDateStart.hashCode() : 0);
        result = 31 * result + (rightsDateStartPremium != null ? rightsDateStartPremium.hashCode() : 0);
        result = 31 * result + (rightsStatus != null ? rightsStatus.hashCode() : 0);
        result = 31 * result + (rightsSmod != null ? rightsSmod.hashCode() : 0);
        result = 31 * result + (rightsSPremium != null ? rightsSPremium.hashCode() : 0);
        result = 31 * result + (unseen != null ? unseen.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (fallbackId != null ? fallbackId.hashCode() : 0);
        // rightsHash is already an int, so it is added directly with no null check.
        result = 31 * result + rightsHash;
        result = 31 * result + (favourite != null ? favourite.hashCode() : 0);
        result = 31 * result + (explicitLyricsStatus != null ? explicitLyricsStatus.hashCode() : 0);
        result = 31 * result + (explicitCoverStatus != null ? explicitCoverStatus.hashCode() : 0);
        result = 31 * result + (banned != null ? banned.hashCode() : 0);
        result = 31 * result + (trackToken != null ? trackToken.hashCode() : 0);
        result = 31 * result + (trackTokenExpirationDate != null ? trackTokenExpirationDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Every label carries an m prefix that the field names lack. Strings are quoted except
        // trackToken, and numbers, Booleans and the Date are printed through their own toString.
        return "Track{" +
                "mId='" + id + '\'' +
                ", mTitle='" + title + '\'' +
                ", mTitleShort='" + titleShort + '\'' +
                ", mLink='" + link + '\'' +
                ", mShare='" + share + '\'' +
                ", mDuration=" + duration +
                ", mRank=" + rank +
                ", mDiskNumber=" + diskNumber +
                ", mTrackPosition=" + trackPosition +
                ", mExplicitLyrics=" + explicitLyrics +
                ", mPreview='" + preview + '\'' +
                ", mISRC='" + isrc + '\'' +
                ", mReleaseDate=" + releaseDate +
                ", mBPM=" + bpm +
                ", mGain=" + gain +
                ", mMd5Origin='" + md5Origin + '\'' +
                ", mMd5Image='" + md5Image + '\'' +
                ", mMediaVersion=" + mediaVersion +
                ", mFilesizeAac96=" + filesizeAac96 +
                ", mFilesize64=" + filesize64 +
                ", mFilesize128=" + filesize128 +
                ", mFilesize320=" + filesize320 +
                ", mFilesizeMisc=" + filesizeMisc +
                ", mLyricsId='" + lyricsId + '\'' +
                ", mArtistId='" + artistId + '\'' +
                ", mArtistName='" + artistName + '\'' +
                ", mArtistRadio=" + artistRadio +
                ", mAlbumId='" + albumId + '\'' +
                ", mAlbumTitle='" + albumTitle + '\'' +
                ", mRightsStreamAds=" + rightsStreamAds +
                ", mRightsStreamSub=" + rightsStreamSub +
                ", mRightsDownloadAlc=" + rightsDownloadAlc +
                ", mRightsDateStart=" + rightsDateStart +
                ", mRightsDateStartPremium=" + rightsDateStartPremium +
                ", mRightsStatus='" + rightsStatus + '\'' +
                ", mRightsSMOD='" + rightsSmod + '\'' +
                ", mRightsSPremium='" + rightsSPremium + '\'' +
                ", mUnseen=" + unseen +
                ", mVersion='" + version + '\'' +
                ", mFallbackId='" + fallbackId + '\'' +
                ", mRightsHash=" + rightsHash +
                ", mFavourite=" + favourite +
                ", mExplicitLyricsStatus=" + explicitLyricsStatus +
                ", mExplicitCoverStatus=" + explicitCoverStatus +
                ", mBanned=" + banned +
                ", mTrackToken=" + trackToken +
                ", mTrackTokenExpirationDate=" + trackTokenExpirationDate +
                '}';
    }

    @Override
    public final String getValue() {
        // Same value as getTitle: both return id.
        return id;
    }

    @Override
    public final Named unwrap() {
        // A side effect on this same instance, not a copy: after unwrap, isPlayable returns true
        // and equals and hashCode reflect favourite as TRUE.
        setFavourite(true);
        return this;
    }

    // The gateway fields by their own names, as Track2.TrackBuilder reads them.

    public final String getMediaId() {
        return md5Origin;
    }

    public final String getSourceType() {
        // Same field as getGenre.
        return rightsStatus;
    }

    public final String getAlbumArtist() {
        // Same field as getLabel.
        return version;
    }

    public final String getContentType() {
        // Same field as getNotes.
        return fallbackId;
    }

    public final String getArtistName() {
        return artistName;
    }

    public final String getAlbumName() {
        return albumTitle;
    }

    public final boolean isAvailable() {
        // Null banned counts as available; only an explicit TRUE makes this false.
        return !Boolean.TRUE.equals(banned);
    }

    public final boolean hasLyrics() {
        // A null check comes before isEmpty, so a missing id returns false instead of throwing.
        return lyricsId != null && !lyricsId.isEmpty();
    }

    public final Integer getRank() {
        // Same field as getRating.
        return rank;
    }

    public final Integer getPosition() {
        // Same field as getSkipCount.
        return trackPosition;
    }

    public final Long getFileSize128() {
        // Same field as getModifiedAt; getFileSize320 and getFileSizeMisc below likewise match
        // getCreatedAt and getExpiresAt.
        return filesize128;
    }

    public final Long getFileSize320() {
        return filesize320;
    }

    public final Long getFileSizeMisc() {
        return filesizeMisc;
    }

    public final Integer getMediaVersion() {
        return mediaVersion;
    }

    public final String getMd5Image() {
        // Same field as getSourceId.
        return md5Image;
    }

    public final Integer getPriority() {
        // Same field as getDiscNumber.
        return explicitLyricsStatus;
    }

    public final Integer getRankCode() {
        // Same field as getTrackNumber.
        return explicitCoverStatus;
    }
}
