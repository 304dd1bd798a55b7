/*
 * Maps the current row of an Android Cursor to a Podcast. The constructor looks up each column
 * index once by name, so repeated reads while the caller moves the cursor skip name lookups. map
 * and readPodcast build a fresh object, and bindPodcast copies the row into it. The caller must
 * position the cursor on a row before each read, and this class never moves or closes the cursor.
 */
package unnamed;

import android.database.Cursor;

public class PodcastCursor<T extends Podcast>
		implements CursorMapper2 {
	
	@Override
	public Object map() {
		return readPodcast();
	}

	/**
	 * Package-visible so that PodcastForUserCursor can read its extra columns from the same
	 * cursor.
	 */
	Cursor cursor;
	private int idColumn;
	private int titleColumn;
	private int descriptionColumn;
	private int availableColumn;
	private int ratingColumn;
	private int fansColumn;
	private int linkColumn;
	private int shareColumn;
	private int pictureColumn;
	private int typeColumn;
	private int directStreamingColumn;
	private int md5ImageColumn;
	private int adsAllowedColumn;
	private int favouriteColumn;
	private int downloadableColumn;

	public PodcastCursor(Cursor cursor) {
		this.cursor = cursor;
		// getColumnIndex returns -1 when the query's projection lacks a column, so these indexes
		// depend on which columns the query selected.
		idColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.id.name);
		titleColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.title.name);
		descriptionColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.description.name);
		availableColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.available.name);
		ratingColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.rating.name);
		fansColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.fans.name);
		linkColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.link.name);
		shareColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.share.name);
		pictureColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.picture.name);
		typeColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.type.name);
		directStreamingColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.directStreaming.name);
		md5ImageColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.md5Image.name);
		adsAllowedColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.adsAllowed.name);
		// The favourite and downloadable fields read from columns whose names differ from the
		// field names.
		favouriteColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.isFavourite.name);
		downloadableColumn = cursor.getColumnIndex(PodcastDao.PodcastColumns.podcastIsDownloadAllowed.name);
	}

	public T readPodcast() {
		// The unchecked cast creates a plain Podcast whatever T is; PodcastForUserCursor overrides
		// this method to build its own type.
		T podcast = (T) new Podcast();
		bindPodcast(podcast);
		return podcast;
	}

	public void bindPodcast(T podcast) {
		podcast.id = CursorUtils.getNullableString(cursor, idColumn);
		podcast.title = CursorUtils.getNullableString(cursor, titleColumn);
		podcast.description = CursorUtils.getNullableString(cursor, descriptionColumn);
		podcast.available = CursorUtils.getNullableBoolean(cursor, availableColumn);
		podcast.rating = CursorUtils.getNullableInteger(cursor, ratingColumn);
		podcast.fans = CursorUtils.getNullableLong(cursor, fansColumn);
		podcast.link = CursorUtils.getNullableString(cursor, linkColumn);
		podcast.share = CursorUtils.getNullableString(cursor, shareColumn);
		podcast.picture = CursorUtils.getNullableString(cursor, pictureColumn);
		podcast.type = CursorUtils.getNullableString(cursor, typeColumn);
		podcast.directStreaming = CursorUtils.getNullableBoolean(cursor, directStreamingColumn);
		podcast.md5Image = CursorUtils.getNullableString(cursor, md5ImageColumn);
		podcast.adsAllowed = CursorUtils.getNullableBoolean(cursor, adsAllowedColumn);
		// Favourite goes through the non-nullable getter and setFavourite(boolean), unlike its
		// neighbours, so after binding it is always true or false.
		podcast.setFavourite(CursorUtils.getBoolean(cursor, favouriteColumn));
		podcast.downloadable = CursorUtils.getNullableBoolean(cursor, downloadableColumn);
	}

}
