/*
 * Mutable playlist record with public fields. PlaylistCursorMapper fills it one row at a time, and
 * PlaylistForUser extends it. It has two identities: getValue returns the id, while getKey returns
 * the checksum. equals and hashCode both cover the same thirty fields, so equal playlists always
 * hash alike. Changing any field value, including the change unwrap makes, can change both
 * results.
 */
package unnamed;

public class Playlist implements Searchable {
    public String id;
    public String title;
    public String description;
    public Long durationSec;
    public Boolean isPublic;
    /**
     * Independent of favourite: the mapper fills loved from the loved-track column and favourite
     * from the favourite column.
     */
    public Boolean loved;
    public Boolean collaborative;
    public Integer rating;
    public Long fans;
    public String link;
    public String share;
    public String picture;
    public String tracklist;
    public String type;
    public String checksum;
    public String md5Image;
    public String md5ImageType;
    public Integer nbTracks;
    public String creatorId;
    public String creatorName;
    public String creatorMd5Image;
    public String previewMd5;
    public Long creationDate;
    public Long lastUpdateTime;
    public Integer unseenTrackCount;
    /**
     * Filled by PlaylistCursorMapper. It is distinct from the private isTopChart below, and the
     * two are compared and hashed separately.
     */
    public Boolean topChart;
    /**
     * Boxed, so it can be null on a playlist built directly. After setFavourite it always holds a
     * value, because that setter takes a primitive.
     */
    public Boolean favourite;
    public String linkedArtistId;
    public String linkedArtistName;
    /**
     * In this class only toString, equals and hashCode read it, and it counts in them exactly like
     * the public fields.
     */
    private Boolean isTopChart;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Keyed lookups use the checksum. Two playlists with different ids but the same checksum share
     * a key, and a null checksum gives a null key.
     */
    @Override
    public final String getKey() {
        return this.checksum;
    }

    /**
     * The primitive parameter autoboxes to a non-null Boolean.
     */
    public final void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * Not a plain accessor: it marks this playlist as a favourite before returning it. Afterwards
     * favourite is TRUE, so equals and hashCode may give new results. A playlist stored in a
     * hash-based set or map under its old hash can then no longer be found there.
     */
    @Override
    public final Object unwrap() {
        this.setFavourite(true);
        return this;
    }

    /**
     * Prints every field, including the private isTopChart. The labels use an m prefix that
     * differs from the field names.
     */
    @Override
    public String toString() {
        return "Playlist{" +
            "mId='" + this.id + '\'' +
            ", mTitle='" + this.title + '\'' +
            ", mDescription='" + this.description + '\'' +
            ", mDurationSec=" + this.durationSec +
            ", mPublic=" + this.isPublic +
            ", mLoved=" + this.loved +
            ", mIsTopChart=" + this.isTopChart +
            ", mCollaborative=" + this.collaborative +
            ", mRating=" + this.rating +
            ", mFans=" + this.fans +
            ", mLink='" + this.link + '\'' +
            ", mShare='" + this.share + '\'' +
            ", mPicture='" + this.picture + '\'' +
            ", mTracklist='" + this.tracklist + '\'' +
            ", mType='" + this.type + '\'' +
            ", mChecksum='" + this.checksum + '\'' +
            ", mMd5Image='" + this.md5Image + '\'' +
            ", mMd5ImageType='" + this.md5ImageType + '\'' +
            ", mNbTracks=" + this.nbTracks +
            ", mCreatorId='" + this.creatorId + '\'' +
            ", mCreatorName='" + this.creatorName + '\'' +
            ", mCreatorMd5Image='" + this.creatorMd5Image + '\'' +
            ", mPreviewMd5='" + this.previewMd5 + '\'' +
            ", mCreationDate=" + this.creationDate +
            ", mLastUpdateTime=" + this.lastUpdateTime +
            ", mUnseenTrackCount=" + this.unseenTrackCount +
            ", mTopChart=" + this.topChart +
            ", mFavourite=" + this.favourite +
            ", mLinkedArtistId=" + this.linkedArtistId +
            ", mLinkedArtistName=" + this.linkedArtistName +
            '}';
    }

    /**
     * Requires exactly the same runtime class, so a Playlist never equals a PlaylistForUser. It
     * then checks the thirty fields in a fixed order and returns false at the first mismatch.
     * Example: two playlists that are identical except for checksum "x" versus null fail at the
     * checksum check, even though their ids match.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object equals itself whatever its fields hold.
        if (this == o) {
            return true;
        }
        else if (o != null && this.getClass() == o.getClass()) {
            // The cast cannot fail, because the runtime classes were just matched.
            Playlist other = (Playlist) o;
            // Every field block follows one rule. A non-null field must be equals() to the other
            // object's field. A null field requires the other object's field to be null too, so
            // two nulls count as equal.
            if (this.id != null) {
                if (!this.id.equals(other.id)) {
                    return false;
                }
            }
            else if (other.id != null) {
                return false;
            }

            if (this.title != null) {
                if (!this.title.equals(other.title)) {
                    return false;
                }
            }
            else if (other.title != null) {
                return false;
            }

            if (this.description != null) {
                if (!this.description.equals(other.description)) {
                    return false;
                }
            }
            else if (other.description != null) {
                return false;
            }

            if (this.durationSec != null) {
                if (!this.durationSec.equals(other.durationSec)) {
                    return false;
                }
            }
            else if (other.durationSec != null) {
                return false;
            }

            if (this.isPublic != null) {
                if (!this.isPublic.equals(other.isPublic)) {
                    return false;
                }
            }
            else if (other.isPublic != null) {
                return false;
            }

            if (this.loved != null) {
                if (!this.loved.equals(other.loved)) {
                    return false;
                }
            }
            else if (other.loved != null) {
                return false;
            }

            if (this.collaborative != null) {
                if (!this.collaborative.equals(other.collaborative)) {
                    return false;
                }
            }
            else if (other.collaborative != null) {
                return false;
            }

            // The private isTopChart is compared here, separately from topChart further down.
            if (this.isTopChart != null) {
                if (!this.isTopChart.equals(other.isTopChart)) {
                    return false;
                }
            }
            else if (other.isTopChart != null) {
                return false;
            }

            if (this.rating != null) {
                if (!this.rating.equals(other.rating)) {
                    return false;
                }
            }
            else if (other.rating != null) {
                return false;
            }

            if (this.fans != null) {
                if (!this.fans.equals(other.fans)) {
                    return false;
                }
            }
            else if (other.fans != null) {
                return false;
            }

            if (this.link != null) {
                if (!this.link.equals(other.link)) {
                    return false;
                }
            }
            else if (other.link != null) {
                return false;
            }

            if (this.share != null) {
                if (!this.share.equals(other.share)) {
                    return false;
                }
            }
            else if (other.share != null) {
                return false;
            }

            if (this.picture != null) {
                if (!this.picture.equals(other.picture)) {
                    return false;
                }
            }
            else if (other.picture != null) {
                return false;
            }

            if (this.tracklist != null) {
                if (!this.tracklist.equals(other.tracklist)) {
                    return false;
                }
            }
            else if (other.tracklist != null) {
                return false;
            }

            if (this.type != null) {
                if (!this.type.equals(other.type)) {
                    return false;
                }
            }
            else if (other.type != null) {
                return false;
            }

            if (this.checksum != null) {
                if (!this.checksum.equals(other.checksum)) {
                    return false;
                }
            }
            else if (other.checksum != null) {
                return false;
            }

            if (this.md5Image != null) {
                if (!this.md5Image.equals(other.md5Image)) {
                    return false;
                }
            }
            else if (other.md5Image != null) {
                return false;
            }

            if (this.md5ImageType != null) {
                if (!this.md5ImageType.equals(other.md5ImageType)) {
                    return false;
                }
            }
            else if (other.md5ImageType != null) {
                return false;
            }

            if (this.nbTracks != null) {
                if (!this.nbTracks.equals(other.nbTracks)) {
                    return false;
                }
            }
            else if (other.nbTracks != null) {
                return false;
            }

            if (this.creatorId != null) {
                if (!this.creatorId.equals(other.creatorId)) {
                    return false;
                }
            }
            else if (other.creatorId != null) {
                return false;
            }

            if (this.creatorName != null) {
                if (!this.creatorName.equals(other.creatorName)) {
                    return false;
                }
            }
            else if (other.creatorName != null) {
                return false;
            }

            if (this.creatorMd5Image != null) {
                if (!this.creatorMd5Image.equals(other.creatorMd5Image)) {
                    return false;
                }
            }
            else if (other.creatorMd5Image != null) {
                return false;
            }

            if (this.previewMd5 != null) {
                if (!this.previewMd5.equals(other.previewMd5)) {
                    return false;
                }
            }
            else if (other.previewMd5 != null) {
                return false;
            }

            if (this.creationDate != null) {
                if (!this.creationDate.equals(other.creationDate)) {
                    return false;
                }
            }
            else if (other.creationDate != null) {
                return false;
            }

            // The same null-aware rule, written in reverse. A match breaks out of the labelled
            // block and moves on; every other case falls through to return false.
            lastUpdateCheck:
            {
                if (this.lastUpdateTime != null) {
                    if (this.lastUpdateTime.equals(other.lastUpdateTime)) {
                        break lastUpdateCheck;
                    }
                }
                else if (other.lastUpdateTime == null) {
                    break lastUpdateCheck;
                }

                return false;
            }

            if (this.unseenTrackCount != null) {
                if (!this.unseenTrackCount.equals(other.unseenTrackCount)) {
                    return false;
                }
            }
            else if (other.unseenTrackCount != null) {
                return false;
            }

            if (this.topChart != null) {
                if (!this.topChart.equals(other.topChart)) {
                    return false;
                }
            }
            else if (other.topChart != null) {
                return false;
            }

            if (this.linkedArtistName != null) {
                if (!this.linkedArtistName.equals(other.linkedArtistName)) {
                    return false;
                }
            }
            else if (other.linkedArtistName != null) {
                return false;
            }

            if (this.linkedArtistId != null) {
                if (!this.linkedArtistId.equals(other.linkedArtistId)) {
                    return false;
                }
            }
            else if (other.linkedArtistId != null) {
                return false;
            }

            // favourite is checked last, so once every earlier field matches, its result is the
            // method's result. Boolean.TRUE and null differ here, so calling unwrap on only one of
            // two otherwise equal playlists makes them unequal.
            if (this.favourite != null) {
                return this.favourite.equals(other.favourite);
            }
            else {
                return other.favourite == null;
            }
        }
        else {
            // Reached for null or for an object of another class.
            return false;
        }
    }

    /**
     * Folds the hashes of the same thirty fields that equals checks, as result = result × 31 +
     * fieldHash. Nulls count as 0 and int overflow wraps around. The result is the sum of each
     * field's hash times 31 raised to the number of fields after it. Example: a new playlist after
     * unwrap has only favourite set. Boolean.TRUE hashes to 1231, and with two fields after it the
     * result is 1231 × 961 = 1,182,991.
     */
    @Override
    public int hashCode() {
        int fieldHash;
        // Zero default for the last field, used when linkedArtistName is null.
        byte noHash = 0;
        int hash;
        // Seeds the total with id's hash: 0 when id is null, or 97 for id "a".
        if (this.id != null) {
            hash = this.id.hashCode();
        }
        else {
            hash = 0;
        }

        hash *= 31;
        if (this.title != null) {
            fieldHash = this.title.hashCode();
        }
        else {
            fieldHash = 0;
        }

        // hash and nextHash take turns holding the running total, while fieldHash holds the
        // current field's hash. Each step adds the field's hash and multiplies by 31 before the
        // next field is read. Reordering the steps would change every hash value, though not the
        // results of equals.
        fieldHash = (hash + fieldHash) * 31;
        int nextHash;
        if (this.description != null) {
            nextHash = this.description.hashCode();
        }
        else {
            nextHash = 0;
        }

        hash = (fieldHash + nextHash) * 31;
        if (this.durationSec != null) {
            fieldHash = this.durationSec.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.isPublic != null) {
            fieldHash = this.isPublic.hashCode();
        }
        else {
            fieldHash = 0;
        }

        hash = (nextHash + fieldHash) * 31;
        if (this.loved != null) {
            fieldHash = this.loved.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.collaborative != null) {
            fieldHash = this.collaborative.hashCode();
        }
        else {
            fieldHash = 0;
        }

        hash = (nextHash + fieldHash) * 31;
        if (this.isTopChart != null) {
            fieldHash = this.isTopChart.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.rating != null) {
            fieldHash = this.rating.hashCode();
        }
        else {
            fieldHash = 0;
        }

        hash = (nextHash + fieldHash) * 31;
        if (this.fans != null) {
            fieldHash = this.fans.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.link != null) {
            fieldHash = this.link.hashCode();
        }
        else {
            fieldHash = 0;
        }

        hash = (nextHash + fieldHash) * 31;
        if (this.share != null) {
            fieldHash = this.share.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.picture != null) {
            fieldHash = this.picture.hashCode();
        }
        else {
            fieldHash = 0;
        }

        hash = (nextHash + fieldHash) * 31;
        if (this.tracklist != null) {
            fieldHash = this.tracklist.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.type != null) {
            fieldHash = this.type.hashCode();
        }
        else {
            fieldHash = 0;
        }

        hash = (nextHash + fieldHash) * 31;
        if (this.checksum != null) {
            fieldHash = this.checksum.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.md5Image != null) {
            fieldHash = this.md5Image.hashCode();
        }
        else {
            fieldHash = 0;
        }

        hash = (nextHash + fieldHash) * 31;
        if (this.md5ImageType != null) {
            fieldHash = this.md5ImageType.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.nbTracks != null) {
            fieldHash = this.nbTracks.hashCode();
        }
        else {
            fieldHash = 0;
        }

        hash = (nextHash + fieldHash) * 31;
        if (this.creatorId != null) {
            fieldHash = this.creatorId.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.creatorName != null) {
            fieldHash = this.creatorName.hashCode();
        }
        else {
            fieldHash = 0;
        }

        hash = (nextHash + fieldHash) * 31;
        if (this.creatorMd5Image != null) {
            fieldHash = this.creatorMd5Image.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.previewMd5 != null) {
            fieldHash = this.previewMd5.hashCode();
        }
        else {
            fieldHash = 0;
        }

        hash = (nextHash + fieldHash) * 31;
        if (this.creationDate != null) {
            fieldHash = this.creationDate.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.lastUpdateTime != null) {
            fieldHash = this.lastUpdateTime.hashCode();
        }
        else {
            fieldHash = 0;
        }

        hash = (nextHash + fieldHash) * 31;
        if (this.unseenTrackCount != null) {
            fieldHash = this.unseenTrackCount.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.topChart != null) {
            fieldHash = this.topChart.hashCode();
        }
        else {
            fieldHash = 0;
        }

        hash = (nextHash + fieldHash) * 31;
        // favourite is folded in before the two linked-artist fields, while equals checks it last.
        // Only the set of fields has to match equals, not their order.
        if (this.favourite != null) {
            fieldHash = this.favourite.hashCode();
        }
        else {
            fieldHash = 0;
        }

        nextHash = (hash + fieldHash) * 31;
        if (this.linkedArtistId != null) {
            fieldHash = this.linkedArtistId.hashCode();
        }
        else {
            fieldHash = 0;
        }

        // linkedArtistId is added without the trailing multiply; that multiply happens on the next
        // line, before linkedArtistName is added.
        hash = nextHash + fieldHash;
        int shifted = hash * 31;
        fieldHash = noHash;
        if (this.linkedArtistName != null) {
            fieldHash = this.linkedArtistName.hashCode();
        }

        // linkedArtistName is added without scaling. With every other field null, linkedArtistName
        // "a" gives a hash of 97, while linkedArtistId "a" alone gives 97 × 31 = 3007.
        return shifted + fieldHash;
    }

    /**
     * Supplies the id as this playlist's value, whereas getKey supplies the checksum.
     */
    @Override
    public final Object getValue() {
        return this.id;
    }
}
