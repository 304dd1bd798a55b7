/*
 * Holds one artist row as public fields tied to ArtistContract columns. ArtistCursor fills it from
 * the current cursor row, and ArtistForAlbum extends it with a role and an album id. getValue
 * returns mId, while unwrap sets mFavourite to true and returns the same instance. Equality and
 * hashing cover all sixteen fields, flags included, so any flag change, including the one unwrap
 * makes, changes both results.
 */
package unnamed;

public class Artist implements CompositeSource {

    /**
     * Map to {@link unnamed.ArtistContract.ArtistColumns#ArtistId}
     */
    public String mId;

	// Map to {@link ArtistContract.ArtistColumns#ArtistName}
    public String mName;

     // Map to {@link ArtistContract.ArtistColumns#ArtistLink}
    public String mLink;

	// Map to {@link ArtistContract.ArtistColumns#ArtistShare}
    public String mShare;

	// Map to {@link ArtistContract.ArtistColumns#ArtistPicture}
    public String mPicture;

	// Map to {@link ArtistContract.ArtistColumns#ArtistRadio}
    public Boolean mRadio;

	// Map to {@link ArtistContract.ArtistColumns#ArtistTracklist}
    public String mTracklist;

	// Map to {@link ArtistContract.ArtistColumns#ArtistNbFans}
    public Integer mNbFans;

	// Map to {@link ArtistContract.ArtistColumns#ArtistNbAlbums}
    public Integer mNbAlbums;

	// Map to {@link ArtistContract.ArtistColumns#ArtistType}
    public String mType;

	// Map to {@link ArtistContract.ArtistColumns#ArtistMd5Image}
    public String mMd5Image;

	// Map to {@link ArtistContract.ArtistColumns#ArtistBioPreview}
    public String mBioPreview;

	// Map to {@link ArtistContract.ArtistColumns#ArtistBioUrl}
    public String mBioUrl;

	// Map to {@link ArtistContract.ArtistColumns#ArtistFavourite}
	public Boolean mFavourite;

	// Map to {@link ArtistContract.ArtistColumns#ArtistBanned}
	public Boolean mBanned;

	// Map to {@link ArtistContract.ArtistColumns#ArtistDummy}
	public Boolean mArtistDummy;

	/**
	 * Boxes the primitive argument, so mFavourite is never null after a call; ArtistCursor sets
	 * the flag through here.
	 */
	public final void setFavourite(boolean isFavourite) {
		mFavourite = isFavourite;
	}

	/**
	 * Works like setFavourite but for mArtistDummy: the stored Boolean is never null after a call.
	 */
	public final void setArtistDummy(boolean isDummy) {
		mArtistDummy = isDummy;
	}

	/**
	 * Of the Boolean fields, only mFavourite is printed inside quotes; the counts and the other
	 * flags are printed bare.
	 */
	@Override
	public String toString() {
		return "Artist{" +
				"mId='" + mId + '\'' +
				", mName='" + mName + '\'' +
				", mLink='" + mLink + '\'' +
				", mShare='" + mShare + '\'' +
				", mPicture='" + mPicture + '\'' +
				", mRadio=" + mRadio +
				", mTracklist='" + mTracklist + '\'' +
				", mNbFans=" + mNbFans +
				", mNbAlbums=" + mNbAlbums +
				", mType='" + mType + '\'' +
				", mMd5Image='" + mMd5Image + '\'' +
				", mBioPreview='" + mBioPreview + '\'' +
				", mBioUrl='" + mBioUrl + '\'' +
				", mFavourite='" + mFavourite + '\'' +
				", mBanned=" + mBanned +
				", mArtistDummy=" + mArtistDummy +
				'}';
	}

	/**
	 * Compares all sixteen fields null-safely, one by one. Because it tests getClass, an
	 * ArtistForAlbum never equals a plain Artist even when every shared field matches.
	 * ArtistForAlbum calls this method first and then compares its own two fields.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Artist artist = (Artist) o;

		if (mId != null ? !mId.equals(artist.mId) : artist.mId != null) return false;
		if (mName != null ? !mName.equals(artist.mName) : artist.mName != null) return false;
		if (mLink != null ? !mLink.equals(artist.mLink) : artist.mLink != null) return false;
		if (mShare != null ? !mShare.equals(artist.mShare) : artist.mShare != null) return false;
		if (mPicture != null ? !mPicture.equals(artist.mPicture) : artist.mPicture != null)
			return false;
		if (mRadio != null ? !mRadio.equals(artist.mRadio) : artist.mRadio != null) return false;
		if (mTracklist != null ? !mTracklist
				.equals(artist.mTracklist) : artist.mTracklist != null) return false;
		if (mNbFans != null ? !mNbFans.equals(artist.mNbFans) : artist.mNbFans != null)
			return false;
		if (mNbAlbums != null ? !mNbAlbums.equals(artist.mNbAlbums) : artist.mNbAlbums != null)
			return false;
		if (mType != null ? !mType.equals(artist.mType) : artist.mType != null) return false;
		if (mMd5Image != null ? !mMd5Image.equals(artist.mMd5Image) : artist.mMd5Image != null)
			return false;
		if (mBioPreview != null ? !mBioPreview
				.equals(artist.mBioPreview) : artist.mBioPreview != null)
			return false;
		if (mBioUrl != null ? !mBioUrl.equals(artist.mBioUrl) : artist.mBioUrl != null)
			return false;
		if (mFavourite != null ? !mFavourite.equals(artist.mFavourite) : artist.mFavourite != null)
			return false;
		if (mArtistDummy != null ? !mArtistDummy
				.equals(artist.mArtistDummy) : artist.mArtistDummy != null)
			return false;
		// mBanned is compared last, after mArtistDummy, while hashCode takes them in the opposite
		// order; the order does not change either result.
		return mBanned != null ? mBanned.equals(artist.mBanned) : artist.mBanned == null;

	}

	/**
	 * Combines the same sixteen fields as equals with a multiplier of 31, counting null as 0, so
	 * equal artists hash alike. For example, an artist whose only non-null field is mFavourite =
	 * true hashes to Boolean.TRUE's 1231 times 31 twice (for mBanned and mArtistDummy), which is
	 * 1231 × 961 = 1,182,991.
	 */
	@Override
	public int hashCode() {
		int result = mId != null ? mId.hashCode() : 0;
		result = 31 * result + (mName != null ? mName.hashCode() : 0);
		result = 31 * result + (mLink != null ? mLink.hashCode() : 0);
		result = 31 * result + (mShare != null ? mShare.hashCode() : 0);
		result = 31 * result + (mPicture != null ? mPicture.hashCode() : 0);
		result = 31 * result + (mRadio != null ? mRadio.hashCode() : 0);
		result = 31 * result + (mTracklist != null ? mTracklist.hashCode() : 0);
		result = 31 * result + (mNbFans != null ? mNbFans.hashCode() : 0);
		result = 31 * result + (mNbAlbums != null ? mNbAlbums.hashCode() : 0);
		result = 31 * result + (mType != null ? mType.hashCode() : 0);
		result = 31 * result + (mMd5Image != null ? mMd5Image.hashCode() : 0);
		result = 31 * result + (mBioPreview != null ? mBioPreview.hashCode() : 0);
		result = 31 * result + (mBioUrl != null ? mBioUrl.hashCode() : 0);
		result = 31 * result + (mFavourite != null ? mFavourite.hashCode() : 0);
		result = 31 * result + (mBanned != null ? mBanned.hashCode() : 0);
		result = 31 * result + (mArtistDummy != null ? mArtistDummy.hashCode() : 0);
		return result;
	}

	/**
	 * Returns only mId, so the result is null until mId is set.
	 */
	@Override
	public final Object getValue() {
		return mId;
	}

	/**
	 * Changes this object before returning it: mFavourite becomes true, so equals and hashCode
	 * give new results after the call. An instance placed in a hash-based collection before the
	 * call is then stored under its old hash.
	 */
	@Override
	public final Object unwrap() {
		setFavourite(true);
		return this;
	}
}
