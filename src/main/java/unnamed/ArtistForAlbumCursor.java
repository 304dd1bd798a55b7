package unnamed;

import android.database.Cursor;

import unnamed.ArtistsForAlbumDao;

public final class ArtistForAlbumCursor<T extends ArtistForAlbum> extends ArtistCursor {
	private int roleIndex;
	private int albumIdIndex;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Artist create() {
		return createAlbumArtist();
	}

	@Override
	public final void fill(Artist artist) {
		// Bridges the raw parent signature to the private fill below. A plain Artist passed here
		// fails the cast with a ClassCastException.
		fill((T) artist);
	}

	@Override
	public final Object map() {
		return createAlbumArtist();
	}

	/**
	 * Create a new mapper for the given cursor. It will map attributes to the right columns using
	 * cursor metadata
	 *
	 * @param cursor a managed {@link Cursor}
	 */
	public ArtistForAlbumCursor(Cursor cursor) {
		// The parent resolves its indices on the same cursor before the two extra columns are
		// looked up.
		super(cursor);

		this.roleIndex = cursor
				.getColumnIndex(ArtistsForAlbumDao.Columns.role.name);
		this.albumIdIndex = cursor
				.getColumnIndex(ArtistsForAlbumDao.Columns.albumId.name);
	}

	/**
	 * Creating artist from cursor
	 * @return new Artist created from cursor
	 */
	@SuppressWarnings("unchecked")
	private T createAlbumArtist() {
		ArtistForAlbum artistForAlbum = new ArtistForAlbum();
		fill((T) artistForAlbum);
		return (T) artistForAlbum;
	}

	/**
	 * Fill artist from cursor
	 * @param artistForAlbum new artist to fill
	 */
	private void fill(T artistForAlbum) {
		// This must stay a super call. An unqualified fill here would pick this same method and
		// recurse forever.
		super.fill(artistForAlbum);

		artistForAlbum.mRole = readRole();
		artistForAlbum.mAlbumId = readAlbumId();
	}

	private String readRole() {
		return CursorUtils.getNullableString(cursor, roleIndex);
	}

	private String readAlbumId() {
		return CursorUtils.getNullableString(cursor, albumIdIndex);
	}
}
