/*
 * Mutable theme radio record that joins favourites through its id, in the same way as Podcast.
 * unwrap sets favourite on this same instance and returns it. equals and hashCode compare all six
 * fields, and tags are compared with List.equals, so two radios whose tags differ only in order
 * are unequal.
 */
package unnamed;

import java.util.List;

public class ThemeRadio
		implements FavouritableRadio {

	public String id;
	public String name;
	public String md5Image;
	public List<String> tags;
	public Integer globalRank;
	/**
	 * Starts as null rather than false, so a radio that was never bound has no favourite value at
	 * all until setFavourite runs.
	 */
	public Boolean favourite = null;

	@Override
	public final Object getValue() {
		return id;
	}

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
		return "ThemeRadio{" +
				"mId='" + id + '\'' +
				", mName='" + name + '\'' +
				", mMd5Image='" + md5Image + '\'' +
				", mTags=" + tags +
				", mGlobalRank=" + globalRank +
				", mFavourite=" + favourite +
				'}';
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final ThemeRadio that = (ThemeRadio) o;

		// Each field is compared null-safely in declaration order, and favourite is checked last.
		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		if (name != null ? !name.equals(that.name) : that.name != null) return false;
		if (md5Image != null ? !md5Image.equals(that.md5Image) : that.md5Image != null) return false;
		if (tags != null ? !tags.equals(that.tags) : that.tags != null) return false;
		if (globalRank != null ? !globalRank.equals(that.globalRank) : that.globalRank != null) return false;
		return favourite != null ? favourite.equals(that.favourite) : that.favourite == null;

	}

	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (md5Image != null ? md5Image.hashCode() : 0);
		result = 31 * result + (tags != null ? tags.hashCode() : 0);
		result = 31 * result + (globalRank != null ? globalRank.hashCode() : 0);
		result = 31 * result + (favourite != null ? favourite.hashCode() : 0);
		return result;
	}
}
