/*
 * Maps rows of an Android Cursor to AppNotification objects, making one new object per map call.
 * The constructor resolves each NotificationColumns index once by name. map reads the row the
 * cursor currently points at without moving it, so the caller positions the cursor before each
 * call. Every column, the date and the three flags included, goes through a CursorUtils
 * getNullable reader, unlike ArtistCursor, which uses getBoolean for its flags.
 */
package unnamed;

import android.database.Cursor;

import unnamed.NotificationContract.NotificationColumns;

public final class NotificationCursor<T extends AppNotification> implements CursorMapper2 {

    /**
     * Kept for the mapper's lifetime; map reads whichever row it points at when called.
     */
    private Cursor cursor;
    private int idIndex;
    private int typeIndex;
    private int titleIndex;
    private int subtitleIndex;
    private int actorsIndex;
    private int attachmentsIndex;
    private int actionsIndex;
    private int themeIndex;
    private int urlIndex;
    private int dateIndex;
    private int readIndex;
    private int pinnedIndex;
    private int dismissedIndex;

    /**
     * Create a new mapper for the given cursor. It will map attributes to the right columns using
     * cursor metadata
     *
     * @param cursor
     *            a managed {@link Cursor}
     */
    public NotificationCursor(Cursor cursor) {
        this.cursor = cursor;

        // getColumnIndex returns -1 when the query did not select that column, and the index is
        // stored as it is.
        this.idIndex = cursor
                .getColumnIndex(NotificationColumns.NotificationId.name);
        this.typeIndex = cursor
                .getColumnIndex(NotificationColumns.NotificationType.name);
        this.titleIndex = cursor
                .getColumnIndex(NotificationColumns.NotificationTitle.name);
        this.subtitleIndex = cursor
				.getColumnIndex(NotificationColumns.NotificationSubtitle.name);
		this.actorsIndex = cursor
				.getColumnIndex(NotificationColumns.NotificationActors.name);
        this.attachmentsIndex = cursor
				.getColumnIndex(NotificationColumns.NotificationAttachments.name);
        this.actionsIndex = cursor
				.getColumnIndex(NotificationColumns.NotificationActions.name);
        this.themeIndex = cursor
                .getColumnIndex(NotificationColumns.NotificationTheme.name);
        this.urlIndex = cursor
                .getColumnIndex(NotificationColumns.NotificationUrl.name);
        this.dateIndex = cursor
                .getColumnIndex(NotificationColumns.NotificationDate.name);
        this.readIndex = cursor
                .getColumnIndex(NotificationColumns.NotificationRead.name);
        this.pinnedIndex = cursor
                .getColumnIndex(NotificationColumns.NotificationPinned.name);
        this.dismissedIndex = cursor
				.getColumnIndex(NotificationColumns.NotificationDismissed.name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object map() {
        // A new instance on each call, so objects returned earlier are not changed by reading
        // later rows.
        AppNotification notification = new AppNotification();

		notification.mId = CursorUtils.getNullableString(cursor, idIndex);
		notification.mType = CursorUtils.getNullableString(cursor, typeIndex);
		notification.mTitle = CursorUtils.getNullableString(cursor, titleIndex);
		notification.mSubtitle = CursorUtils.getNullableString(cursor, subtitleIndex);
		notification.mActors = CursorUtils.getNullableString(cursor, actorsIndex);
		notification.mAttachments = CursorUtils.getNullableString(cursor, attachmentsIndex);
		notification.mActions = CursorUtils.getNullableString(cursor, actionsIndex);
		notification.mTheme = CursorUtils.getNullableString(cursor, themeIndex);
		notification.mUrl = CursorUtils.getNullableString(cursor, urlIndex);
		// The date is read as a Long, matching the type of AppNotification.mDate.
		notification.mDate = CursorUtils.getNullableLong(cursor, dateIndex);
		notification.mRead = CursorUtils.getNullableBoolean(cursor, readIndex);
		notification.mPinned = CursorUtils.getNullableBoolean(cursor, pinnedIndex);
		notification.mDismissed = CursorUtils.getNullableBoolean(cursor, dismissedIndex);

		return notification;
	}
}
