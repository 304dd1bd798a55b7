/*
 * Stores AppNotification objects in the appnotifications table, using the same cache DAO pattern
 * as the album table: a column list, field-to-ContentValues mapping, a cursor mapper and
 * ApiPath-based keys. Its migration does not add columns; any database older than version 19 has
 * its table dropped and rebuilt. Two nested interfaces describe a playback notification:
 * NotificationListener holds refresh, hide and show callbacks, and NotificationSettings supplies
 * the presenter, the PendingIntents for each control and int icon values.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class NotificationContract extends AbstractCachedDao {

    public NotificationContract(CacheOpenHelper database, CacheColumns aCacheEntryColumns) {
        super(database, aCacheEntryColumns);
    }

    /**
     * A new list on each call, holding all thirteen NotificationColumns. The order here does not
     * need to match fillValues, because ContentValues is keyed by column name.
     */
    @Override
    public final List<Column2> getColumnList() {
        final List<Column2> list = new ArrayList<Column2>();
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
    public final CursorMapper2<AppNotification> cursorToModel(Cursor aCursor) {
        return new NotificationCursor<AppNotification>(aCursor);
    }

    @Override
    public final String keyOf(Object id) {
        // The notification id is substituted into the NOTIFICATION path template to form its cache
        // key.
        return String.format(ApiPath.NOTIFICATION.path, id);
    }

    @Override
    public final Column2 getPrimaryKey() {
        return NotificationColumns.NotificationId;
    }

    @Override
    public final String getTableName() {
        return "appnotifications";
    }


    @Override
    protected final Object getId(final Object notificationObject) {
        // Returns mId, the same field fillValues writes to the ID primary key column; a
        // non-AppNotification throws ClassCastException.
        return ((AppNotification)notificationObject).mId;
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int oldVersion) {
        super.onMigrate(db, oldVersion);
        // A database older than 19 loses every stored notification, because the table is rebuilt
        // empty. The early return skips anything after it, so a later gate must go before this
        // block or those databases will miss it.
        if (oldVersion < 19) {
            dropTable(db);
            createTable(db);
            return;
        }
    }

    /**
     * @see EntityDao#getGroupBy()
     */
    @Override
    protected final String getGroupBy() {
        final String tableName = getDatabaseName();
        // The group key is the USER_NOTIFICATIONS template with the database name substituted.
        return String.format(ApiPath.USER_NOTIFICATIONS.path, tableName);
    }

    @Override
    final void fillValues(ContentValues aValues, Object aItem, boolean aIsSlim) {
        final AppNotification notification = (AppNotification) aItem;
        // aIsSlim is forwarded to every put, in the same position where AlbumDao forwards
        // insertNulls.
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationId.name, notification.mId, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationType.name, notification.mType, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationTitle.name, notification.mTitle, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationSubtitle.name, notification.mSubtitle, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationActors.name, notification.mActors, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationAttachments.name, notification.mAttachments, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationActions.name, notification.mActions, aIsSlim);
        // Theme is written before URL, unlike the column list; the order has no effect because
        // each value is keyed by name.
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationTheme.name, notification.mTheme, aIsSlim);
        ContentValuesUtils.putString(aValues, NotificationColumns.NotificationUrl.name, notification.mUrl, aIsSlim);
        ContentValuesUtils.putLong(aValues, NotificationColumns.NotificationDate.name, notification.mDate, aIsSlim);
        // The read, pinned and dismissed flags go through putBoolean into INTEGER columns.
        ContentValuesUtils.putBoolean(aValues, NotificationColumns.NotificationRead.name, notification.mRead, aIsSlim);
        ContentValuesUtils.putBoolean(aValues, NotificationColumns.NotificationPinned.name, notification.mPinned, aIsSlim);
        ContentValuesUtils.putBoolean(aValues, NotificationColumns.NotificationDismissed.name, notification.mDismissed, aIsSlim);
    }

    /* SQL COLUMNS FOR CURSOR ------------------------------------------------------------------ */

    /**
     * Hard-coded value to get the column from anywhere.
     */
    public interface NotificationColumns {

        Column2 NotificationId = new Column2("ID", "TEXT").asPrimaryKey();

        Column2 NotificationType = new Column2("TYPE", "TEXT");

        Column2 NotificationTitle = new Column2("TITLE_TEXT", "TEXT");

        Column2 NotificationSubtitle = new Column2("SUBTITLE", "TEXT");

        Column2 NotificationActors = new Column2("ACTORS", "TEXT");

        Column2 NotificationAttachments = new Column2("ATTACHMENTS", "TEXT");

        Column2 NotificationActions = new Column2("ACTIONS", "TEXT");

        Column2 NotificationTheme = new Column2("THEME", "TEXT");

        Column2 NotificationUrl = new Column2("URL", "TEXT");

        Column2 NotificationDate = new Column2("DATE", "TEXT");

        Column2 NotificationRead = new Column2("READ", "INTEGER");

        Column2 NotificationPinned = new Column2("PINNED", "INTEGER");

        Column2 NotificationDismissed = new Column2("DISMISSED", "INTEGER");

    }

    /**
     * Three callbacks: refresh takes the current playing state, while hide and show take no
     * arguments.
     */
    public interface NotificationListener<AContext extends MediaContext> {

        void refreshNotification(boolean isPlaying);

        void hideNotification();

        void showNotification();

    }

    /**
     * Supplies one PendingIntent for each control (pause, stop, play, next, previous, delete) and
     * an int icon for each button plus a small icon.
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
