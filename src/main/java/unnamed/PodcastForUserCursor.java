/*
 * Extends PodcastCursor so that each read also fills in the added time and the user id, and it
 * returns a PodcastForUser. readPodcast, map and bindPodcast all route to bindPodcastForUser,
 * which binds the parent's columns first and then the two extra columns.
 */
package unnamed;

import android.database.Cursor;

public final class PodcastForUserCursor extends PodcastCursor {

	private int addedTimeColumn;

	private int userIdColumn;

	@Override
	public final Podcast readPodcast() {
		return newPodcastForUser();
	}

	@Override
	public final void bindPodcast(Podcast podcast) {
		// A plain Podcast fails this cast, so callers must pass a PodcastForUser.
		bindPodcastForUser((PodcastForUser) podcast);
	}

	@Override
	public final Object map() {
		return newPodcastForUser();
	}

	public PodcastForUserCursor(Cursor cursor) {
		super(cursor);
		addedTimeColumn = cursor.getColumnIndex(PodcastsForUserDao.PodcastsForUserColumns.addedTime.name);
		userIdColumn = cursor.getColumnIndex(PodcastsForUserDao.PodcastsForUserColumns.userId.name);
	}

	private PodcastForUser newPodcastForUser() {
		PodcastForUser podcastForUser = new PodcastForUser();
		bindPodcastForUser(podcastForUser);
		return podcastForUser;
	}

	private void bindPodcastForUser(PodcastForUser podcastForUser) {
		// It must be super here: an unqualified bindPodcast would reach this class's override,
		// which calls back into this method and recurses without end.
		super.bindPodcast(podcastForUser);
		podcastForUser.addedTime = readAddedTime();
		podcastForUser.userId = readUserId();
	}

	private Long readAddedTime() {
		return CursorUtils.getNullableLong(cursor, addedTimeColumn);
	}

	private String readUserId() {
		return CursorUtils.getNullableString(cursor, userIdColumn);
	}

}
