/*
 * Mutable record of one podcast whose public fields are filled directly, for example by
 * PodcastCursor, and which takes part in favourites through its id. getValue exposes the id as the
 * key, and unwrap marks this same instance as a favourite before handing it back. equals and
 * hashCode cover all fifteen fields, favourite included. So the same podcast read once as a
 * favourite and once not compares unequal and usually hashes differently.
 */
package unnamed;

public class Podcast
		 implements Favouritable {
	
	
	public String id;
	public String title;
	public String description;
	public Boolean available;
	public Integer rating;
	public Long fans;
	public String link;
	public String share;
	public String picture;
	public String type;
	public Boolean adsAllowed;
	public String md5Image;
	public Boolean directStreaming;
	/**
	 * Boxed, so it stays null until setFavourite runs; after that it holds true or false, never
	 * null.
	 */
	public Boolean favourite;
	public Boolean downloadable;

	@Override
	public final Object getValue() {
		return id;
	}

	/**
	 * Mutates this instance rather than returning a copy, so every holder of the reference sees
	 * favourite become true.
	 */
	@Override
	public final Object unwrap() {
		this.setFavourite(true);
		return this;
	}

	public final void setFavourite(boolean favourite) {
		this.favourite = favourite;
	}

	@Override
	public String toString() {
		// The labels carry an m prefix, so a log line shows mId or mTitle rather than the field
		// names used in code.
		return "Podcast{" +
				"mId='" + id + '\'' +
				", mTitle='" + title + '\'' +
				", mDescription='" + description + '\'' +
				", mAvailable=" + available +
				", mRating=" + rating +
				", mFans=" + fans +
				", mLink='" + link + '\'' +
				", mShare='" + share + '\'' +
				", mPicture='" + picture + '\'' +
				", mType='" + type + '\'' +
				", mAdsAllowed=" + adsAllowed +
				", mMd5Image='" + md5Image + '\'' +
				", mDirectStreaming=" + directStreaming +
				", mFavourite=" + favourite +
				", mDownloadable=" + downloadable +
				'}';
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final Podcast podcast = (Podcast) o;

		// Each nullable field is compared null-safely: two nulls match, while one null and one
		// value do not.
		if (id != null ? !id.equals(podcast.id) : podcast.id != null) return false;
		if (title != null ? !title.equals(podcast.title) : podcast.title != null) return false;
		if (description != null ? !description.equals(podcast.description) : podcast.description != null) return false;
		if (available != null ? !available.equals(podcast.available) : podcast.available != null) return false;
		if (rating != null ? !rating.equals(podcast.rating) : podcast.rating != null) return false;
		if (fans != null ? !fans.equals(podcast.fans) : podcast.fans != null) return false;
		if (link != null ? !link.equals(podcast.link) : podcast.link != null) return false;
		if (share != null ? !share.equals(podcast.share) : podcast.share != null) return false;
		if (picture != null ? !picture.equals(podcast.picture) : podcast.picture != null) return false;
		if (type != null ? !type.equals(podcast.type) : podcast.type != null) return false;
		if (adsAllowed != null ? !adsAllowed.equals(podcast.adsAllowed) : podcast.adsAllowed != null) return false;
		if (md5Image != null ? !md5Image.equals(podcast.md5Image) : podcast.md5Image != null) return false;
		if (directStreaming != null ? !directStreaming.equals(podcast.directStreaming) : podcast.directStreaming != null)
			return false;
		if (downloadable != null ? !downloadable.equals(podcast.downloadable) : podcast.downloadable != null)
			return false;
		// Favourite is checked last and decides the result only once every other field has
		// matched.
		return favourite != null ? favourite.equals(podcast.favourite) : podcast.favourite == null;

	}

	@Override
	public int hashCode() {
		// Folds the fields with the multiplier 31 in the same order as equals, and a null adds 0,
		// so equal objects share a hash; with only id set to "a" (hash 97), the result is 97
		// multiplied by 31 fourteen times, wrapping on int overflow.
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (available != null ? available.hashCode() : 0);
		result = 31 * result + (rating != null ? rating.hashCode() : 0);
		result = 31 * result + (fans != null ? fans.hashCode() : 0);
		result = 31 * result + (link != null ? link.hashCode() : 0);
		result = 31 * result + (share != null ? share.hashCode() : 0);
		result = 31 * result + (picture != null ? picture.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (adsAllowed != null ? adsAllowed.hashCode() : 0);
		result = 31 * result + (md5Image != null ? md5Image.hashCode() : 0);
		result = 31 * result + (directStreaming != null ? directStreaming.hashCode() : 0);
		result = 31 * result + (favourite != null ? favourite.hashCode() : 0);
		result = 31 * result + (downloadable != null ? downloadable.hashCode() : 0);
		return result;
	}
}
