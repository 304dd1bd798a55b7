package unnamed;

/**
 * An artist as credited on an album, with its role and the id of that album.
 */
public class ArtistForAlbum extends Artist implements SpecialSource {
	// Map to {@link ArtistForAlbumContract.ArtistForAlbumColumns#ArtistForAlbumRole}
	public String mRole;

	// Map to {@link ArtistForAlbumContract.ArtistForAlbumColumns#ArtistForAlbumAlbumId}
	public String mAlbumId;


	@Override
	public String toString() {
		return "ArtistForAlbum{"
				+ super.toString()
				+ "mRole='" + mRole + '\''
				+ ", mAlbumId='" + mAlbumId + '\''
				+ '}';
	}

	/**
	 * Calls Artist.equals first so the sixteen inherited fields count, then adds role and album
	 * ID.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		ArtistForAlbum that = (ArtistForAlbum) o;

		if (mRole != null ? !mRole.equals(that.mRole) : that.mRole != null) return false;
		return mAlbumId != null ? mAlbumId.equals(that.mAlbumId) : that.mAlbumId == null;

	}

	/**
	 * Extends the parent hash with role and album ID, matching equals.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (mRole != null ? mRole.hashCode() : 0);
		result = 31 * result + (mAlbumId != null ? mAlbumId.hashCode() : 0);
		return result;
	}
}
