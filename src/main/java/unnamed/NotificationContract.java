package unnamed;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the "appnotifications" table of AppNotification entities.
 */
public final class NotificationContract extends EntityDao {

    public NotificationContract(CacheDatabase database, CacheEntryColumns aCacheEntryColumns) {
        super(database, aCacheEntryColumns);
    }

    @Override
    public final List<CountColumn> getColumnList() {
        final List<CountColumn> list = new ArrayList<CountColumn>();
        list.add(NotificationColumns.NotificationId);
        list.add(NotificationColumns.NotificationType);
        list.add(NotificationColumns.NotificationTitle);
        list.add(NotificationColumns.NotificationSubtitle);
        list.add(NotificationColumns.NotificationActors);
        list.add(NotificationColumns.NotificationAttachments);
        list.add(NotificationColumns.NotificationActions);
        list.add(NotificationColumns.NotificationUrl);
        list.add(NotificationColumns.NotificationTheme);
        list.add(NotificationColumns.NotificationDate);
        list.add(NotificationColumns.NotificationRead);
        list.add(NotificationColumns.NotificationPinned);
        list.add(NotificationColumns.NotificationDismissed);
        return list;
    }

    @Override
    public final CursorReader<AppNotification> cursorToModel(Cursor aCursor) {
        return new NotificationCursor<AppNotification>(aCursor);
    }

    @Override
    public final String keyOf(Object id) {
        // The cache key is the NOTIFICATION pattern filled with the notification ID.
        return String.format(UrlPath.NOTIFICATION.pattern, id);
    }

    @Override
    public final CountColumn getPrimaryKey() {
        return NotificationColumns.NotificationId;
    }

    @Override
    public final String getTableName() {
        return "appnotifications";
    }


    @Override
    protected final Object getId(final Object notificationObject) {
        return ((AppNotification)notificationObject).id;
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int oldVersion) {
        super.onMigrate(db, oldVersion);
        // Below version 19, the table is rebuilt empty, so every cached notification is lost.
        if (oldVersion < 19) {
            dropTable(db);
            createTable(db);
            // Later steps are skipped because a newly created table already has the current
            // columns. New steps for these versions must go before this return or not depend on
            // it.
            return;
        }
    }

    /**
     * @see EntityDao#getGroupBy()
     */
    @Override
    protected final String getGroupBy() {
        final String tableName = getDatabaseName();
        // The group key is the USER_NOTIFICATIONS pattern filled with the database name.
        return String.format(UrlPath.USER_NOTIFICATIONS.pattern, tableName);
    }

    @Override
    final void fillValues(ContentValues aValues, Object aItem, boolean aIsSlim) {
        final AppNotification notification = (AppNotification) aItem;
        // aIsSlim is passed as each call's third argument. Values are keyed by column name, so
        // their order need not match getColumnList.
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationId.name, notification.id, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationType.name, notification.type, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationTitle.name, notification.title, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationSubtitle.name, notification.subtitle, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationActors.name, notification.actors, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationAttachments.name, notification.attachments, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationActions.name, notification.actions, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationTheme.name, notification.theme, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationUrl.name, notification.url, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationDate.name, notification.date, aIsSlim);
        ContentValuesUtils.putBoolean(aValues, NotificationColumns.NotificationRead.name, notification.read, aIsSlim);
        ContentValuesUtils.putBoolean(aValues, NotificationColumns.NotificationPinned.name, notification.pinned, aIsSlim);
        ContentValuesUtils.putBoolean(aValues, NotificationColumns.NotificationDismissed.name, notification.dismissed, aIsSlim);
    }

    /* SQL COLUMNS FOR CURSOR ------------------------------------------------------------------ */

    /**
     * Hard-coded value to get the column from anywhere.
     */
    public interface NotificationColumns {

        CountColumn NotificationId = new CountColumn("ID", "TEXT").asPrimaryKey();

        CountColumn NotificationType = new CountColumn("TYPE", "TEXT");

        /**
         * The stored column name is TITLE_TEXT. Renaming it would need a migration.
         */
        CountColumn NotificationTitle = new CountColumn("TITLE_TEXT", "TEXT");

        CountColumn NotificationSubtitle = new CountColumn("SUBTITLE", "TEXT");

        CountColumn NotificationActors = new CountColumn("ACTORS", "TEXT");

        CountColumn NotificationAttachments = new CountColumn("ATTACHMENTS", "TEXT");

        CountColumn NotificationActions = new CountColumn("ACTIONS", "TEXT");

        CountColumn NotificationTheme = new CountColumn("THEME", "TEXT");

        CountColumn NotificationUrl = new CountColumn("URL", "TEXT");

        /**
         * The date is stored as text, not as an INTEGER.
         */
        CountColumn NotificationDate = new CountColumn("DATE", "TEXT");

        /**
         * Read, pinned and dismissed flags are stored as INTEGER columns.
         */
        CountColumn NotificationRead = new CountColumn("READ", "INTEGER");

        CountColumn NotificationPinned = new CountColumn("PINNED", "INTEGER");

        CountColumn NotificationDismissed = new CountColumn("DISMISSED", "INTEGER");

    }

    public interface NotificationListener<AContext extends MediaContext> {

        void refreshNotification(boolean isPlaying);

        void hideNotification();

        void showNotification();

    }

    /**
     * Icon ids of 0 make DefaultNotificationUpdater leave the matching action or small icon out.
     */
    public interface NotificationSettings<T extends MediaContext> extends ComponentConfig<T> {


        NotificationPresenter getPresenter();

        PendingIntent getPauseIntent();

        PendingIntent getStopIntent();

        PendingIntent getPlayIntent();

        PendingIntent getNextIntent();

        PendingIntent getPreviousIntent();

        PendingIntent getDeleteIntent();

        int getNextIcon();

        int getPreviousIcon();

        int getPlayIcon();

        int getPauseIcon();

        int getStopIcon();

        int getSmallIcon();
    }
}
