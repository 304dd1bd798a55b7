/*
 * Holds one album record as public, boxed fields that may each be null, and gives it value
 * semantics. It is filled either by direct assignment or by the cursor mapper's populate. equals
 * and hashCode both cover all 34 fields, so two albums match only when every field matches, with
 * null equal only to null, and only when both are exactly the same class. toString prints every
 * field for logging. Through CompositeSupplier it exposes the id as its value, and unwrap marks
 * the same instance as a favourite before returning it.
 */
package unnamed;

import com.garlemex.core.apibreak.CoreLibDeprecated;

@SuppressWarnings("unused")
public class Album implements CompositeSupplier {

    /**
     * Every field is public and boxed, so any of them may be null, and nothing in this class
     * checks them before use; a freshly constructed album has all of them null.
     */
    public String id;
    public String title;
    public String upc;
    public String link;
    public String share;
    public String cover;
    public Long releaseDate;
    public String genreId;
    public String recordType;
    public String label;
    public Integer nbTracks;
    public Long durationSec;
    public Boolean available;
    public Integer fans;
    public Integer rating;
    public String tracklist;
    /**
     * Although deprecated, this field is still read by the cursor mapper and still counts in
     * equals, hashCode and toString, so two albums that differ only here are unequal.
     */
    @Deprecated
    @CoreLibDeprecated(willBeDeletedIn = "1.0")
    public Boolean explicitLyrics;
    public String type;

    public String md5Image;
    public String previewMd5;

    public String artistId;
    public String artistName;
    public String artistMd5Image;
    public Integer artistRoleId;
    public String contributors;
    public Integer albumType;
    /**
     * Set through setFavourite both by the cursor mapper and by unwrap.
     */
    public Boolean favourite;
    public Integer rank;
    public Boolean windowed;
    public Long premiumAvailabilityDate;
    public Long freemiumAvailabilityDate;
    public Integer explicitLyricsStatus;
    public Integer explicitCoverStatus;
    public Boolean artistDummy;

    /**
     * Leaves every field null; callers such as the cursor mapper assign the fields afterwards.
     */
    public Album(){
    }

    /**
     * Takes a primitive, so this path can never store null, while a direct assignment to the
     * public field can.
     */
    public final void setFavourite(boolean isFavourite) {
        favourite = isFavourite;
    }

    /**
     * Also takes a primitive, so albums built by the cursor mapper always carry a non-null
     * artistDummy.
     */
    public final void setArtistDummy(boolean artistDummy) {
        this.artistDummy = artistDummy;
    }

    @Override
    public String toString() {
        // Every field appears, with string fields wrapped in single quotes and null values
        // rendered as the text null; the labels are fixed text rather than derived from the field
        // names, so search logs by the printed label.
        return "Album{" +
                "mId='" + id + '\'' +
                ", mTitle='" + title + '\'' +
                ", mUpc='" + upc + '\'' +
                ", mLink='" + link + '\'' +
                ", mShare='" + share + '\'' +
                ", mCover='" + cover + '\'' +
                ", mGenreId='" + genreId + '\'' +
                ", mLabel='" + label + '\'' +
                ", mNbTracks=" + nbTracks +
                ", mDurationSec=" + durationSec +
                ", mFans=" + fans +
                ", mRating=" + rating +
                ", mReleaseDate=" + releaseDate +
                ", mRecordType='" + recordType + '\'' +
                ", mAvailable=" + available +
                ", mTracklist='" + tracklist + '\'' +
                ", mExplicitLyrics=" + explicitLyrics +
                ", mType='" + type + '\'' +
                ", mMd5Image='" + md5Image + '\'' +
                ", mPreviewMd5='" + previewMd5 + '\'' +
                ", mArtistId='" + artistId + '\'' +
                ", mArtistName='" + artistName + '\'' +
                ", mArtistMd5Image='" + artistMd5Image + '\'' +
                ", mArtistRoleId=" + artistRoleId +
                ", mContributors='" + contributors + '\'' +
                ", mAlbumType=" + albumType +
                ", mFavourite=" + favourite +
                ", mRank=" + rank +
                ", mWindowed=" + windowed +
                ", mPremiumAvailabityDate=" + premiumAvailabilityDate +
                ", mFreemiumAvailabityDate=" + freemiumAvailabilityDate +
                ", mExplicitLyricsStatus=" + explicitLyricsStatus +
                ", mExplicitCoverStatus=" + explicitCoverStatus +
                ", mArtistDummy=" + artistDummy +
                '}';
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        // The exact-class check below means an AlbumForUser never equals a plain Album, even when
        // all shared fields match, which keeps equals symmetric across the subclass.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Album album = (Album) o;

        // Each field is compared the same null-safe way: both null counts as a match, one null and
        // one set is a mismatch, otherwise the wrapper's own equals decides; for example nbTracks
        // 12 against 12 passes, while 12 against null returns false here.
        if (id != null ? !id.equals(album.id) : album.id != null) {
            return false;
        }
        if (title != null ? !title.equals(album.title) : album.title != null) {
            return false;
        }
        if (upc != null ? !upc.equals(album.upc) : album.upc != null) {
            return false;
        }
        if (link != null ? !link.equals(album.link) : album.link != null) {
            return false;
        }
        if (share != null ? !share.equals(album.share) : album.share != null) {
            return false;
        }
        if (cover != null ? !cover.equals(album.cover) : album.cover != null) {
            return false;
        }
        if (genreId != null ? !genreId.equals(album.genreId) : album.genreId != null) {
            return false;
        }
        if (label != null ? !label.equals(album.label) : album.label != null) {
            return false;
        }
        if (nbTracks != null ? !nbTracks.equals(album.nbTracks) : album.nbTracks != null) {
            return false;
        }
        if (durationSec != null ? !durationSec.equals(album.durationSec)
                : album.durationSec != null) {
            return false;
        }
        if (fans != null ? !fans.equals(album.fans) : album.fans != null) {
            return false;
        }
        if (rating != null ? !rating.equals(album.rating) : album.rating != null) {
            return false;
        }
        if (releaseDate != null ? !releaseDate.equals(album.releaseDate)
                : album.releaseDate != null) {
            return false;
        }
        if (recordType != null ? !recordType.equals(album.recordType)
                : album.recordType != null) {
            return false;
        }
        if (available != null ? !available.equals(album.available) : album.available != null) {
            return false;
        }
        if (tracklist != null ? !tracklist.equals(album.tracklist) : album.tracklist != null) {
            return false;
        }
        if (explicitLyrics != null ? !explicitLyrics.equals(album.explicitLyrics)
                : album.explicitLyrics != null) {
            return false;
        }
        if (type != null ? !type.equals(album.type) : album.type != null) {
            return false;
        }
        if (md5Image != null ? !md5Image.equals(album.md5Image) : album.md5Image != null) {
            return false;
        }
        if (previewMd5 != null ? !previewMd5.equals(album.previewMd5)
                : album.previewMd5 != null) {
            return false;
        }
        if (artistId != null ? !artistId.equals(album.artistId) : album.artistId != null) {
            return false;
        }
        if (artistName != null ? !artistName.equals(album.artistName) : album.artistName != null) {
            return false;
        }
        if (artistMd5Image != null ? !artistMd5Image.equals(album.artistMd5Image)
                : album.artistMd5Image != null) {
            return false;
        }
        if (artistRoleId != null ? !artistRoleId.equals(album.artistRoleId)
                : album.artistRoleId != null) {
            return false;
        }
        if (contributors != null ? !contributors.equals(album.contributors)
                : album.contributors != null) {
            return false;
        }
        if (albumType != null ? !albumType.equals(album.albumType) : album.albumType != null) {
            return false;
        }
        if (favourite != null ? !favourite.equals(album.favourite) : album.favourite != null) {
            return false;
        }
        if (windowed != null ? !windowed.equals(album.windowed) : album.windowed != null) {
            return false;
        }
        if (premiumAvailabilityDate != null ? !premiumAvailabilityDate
                .equals(album.premiumAvailabilityDate) : album.premiumAvailabilityDate != null) {
            return false;
        }
        if (freemiumAvailabilityDate != null ? !freemiumAvailabilityDate
                .equals(album.freemiumAvailabilityDate) : album.freemiumAvailabilityDate != null) {
            return false;
        }
        if (explicitCoverStatus != null ? !explicitCoverStatus.equals(album.explicitCoverStatus)
                : album.explicitCoverStatus != null) {
            return false;
        }
        if (explicitLyricsStatus != null ? !explicitLyricsStatus.equals(album.explicitLyricsStatus)
                : album.explicitLyricsStatus != null) {
            return false;
        }
        if (artistDummy != null ? !artistDummy.equals(album.artistDummy)
                : album.artistDummy != null) {
            return false;
        }
        // rank is compared last, and its result is returned directly instead of through another
        // early exit.
        return rank != null ? rank.equals(album.rank) : album.rank == null;
    }

    @Override
    public int hashCode() {
        // Fields are folded in a fixed order with the multiply-by-31 step, each null adding 0, and
        // int overflow simply wraps. The set of fields matches equals exactly, so equal albums
        // hash equally. With every field null the result is 0. With only artistDummy set to true
        // it is 1231, Boolean.TRUE's hash, because no later step multiplies it. Since all fields
        // are public and mutable, changing one, including through unwrap, changes the hash, so an
        // album must not be mutated while it sits in a hash-based collection.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (upc != null ? upc.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (share != null ? share.hashCode() : 0);
        result = 31 * result + (cover != null ? cover.hashCode() : 0);
        result = 31 * result + (genreId != null ? genreId.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (nbTracks != null ? nbTracks.hashCode() : 0);
        result = 31 * result + (durationSec != null ? durationSec.hashCode() : 0);
        result = 31 * result + (fans != null ? fans.hashCode() : 0);
        result = 31 * result + (rating != null ? rating.hashCode() : 0);
        result = 31 * result + (releaseDate != null ? releaseDate.hashCode() : 0);
        result = 31 * result + (recordType != null ? recordType.hashCode() : 0);
        result = 31 * result + (available != null ? available.hashCode() : 0);
        result = 31 * result + (tracklist != null ? tracklist.hashCode() : 0);
        result = 31 * result + (explicitLyrics != null ? explicitLyrics.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (md5Image != null ? md5Image.hashCode() : 0);
        result = 31 * result + (previewMd5 != null ? previewMd5.hashCode() : 0);
        result = 31 * result + (artistId != null ? artistId.hashCode() : 0);
        result = 31 * result + (artistName != null ? artistName.hashCode() : 0);
        result = 31 * result + (artistMd5Image != null ? artistMd5Image.hashCode() : 0);
        result = 31 * result + (artistRoleId != null ? artistRoleId.hashCode() : 0);
        result = 31 * result + (contributors != null ? contributors.hashCode() : 0);
        result = 31 * result + (albumType != null ? albumType.hashCode() : 0);
        result = 31 * result + (favourite != null ? favourite.hashCode() : 0);
        result = 31 * result + (rank != null ? rank.hashCode() : 0);
        result = 31 * result + (windowed != null ? windowed.hashCode() : 0);
        result = 31 * result + (premiumAvailabilityDate != null
                ? premiumAvailabilityDate.hashCode() : 0);
        result = 31 * result + (freemiumAvailabilityDate != null
                ? freemiumAvailabilityDate.hashCode() : 0);
        result = 31 * result + (explicitLyricsStatus != null
                ? explicitLyricsStatus.hashCode() : 0);
        result = 31 * result + (explicitCoverStatus != null
                ? explicitCoverStatus.hashCode() : 0);
        result = 31 * result + (artistDummy != null ? artistDummy.hashCode() : 0);
        return result;
    }

    @Override
    public final Object getValue() {
        // Returns the id itself, which is null whenever id has not been set.
        return id;
    }

    @Override
    public final Object unwrap() {
        // This has a side effect: each call sets favourite to true on this same object, not on a
        // copy, which can change its equals and hashCode results.
        setFavourite(true);
        return this;
    }
}
