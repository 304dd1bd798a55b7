/*
 * Stores TrackForUser entries, made of a track id, an added time and a user id, in the
 * tracksForUser table, each linked to its user. fillValues and UserTrackCursor convert between
 * entries and rows, and getLinkId with getLinkColumn hand the user id to the LinkCachableDao base.
 * Both upgrade hooks run the base step first and then, below model 26, a migration from
 * DaoMigrations.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the tracks linked to a user.
 */
public final class UserTrackTable extends LinkCachableDao {
    @Override
    protected final Object getLinkId(final Object track) {
        return ((TrackForUser) track).userId;
    }

    @Override
    final void fillValues(final ContentValues values, final Object entity,
                                final boolean isUpdate) {
        // The three fields are written with isUpdate passed through to each ContentValuesUtils
        // call.
        final TrackForUser ufr = (TrackForUser) entity;
        ContentValuesUtils.putString(values, Columns.id.name, ufr.id, isUpdate);
        ContentValuesUtils.putLong(values, Columns.addedTime.name, ufr.addedTime, isUpdate);
        ContentValuesUtils.putString(values, Columns.userId.name, ufr.userId, isUpdate);
    }

    public UserTrackTable(final CacheOpenHelper dbHelper, final AbstractCachedDao usersTable, final CacheColumns column) {
        super(dbHelper, usersTable, column);
    }

    @Override
    public final List<Column2> getColumnList() {
        // A fresh list in Columns order is returned on each call.
        final List<Column2> columns = new ArrayList<>();
        columns.add(Columns.id);
        columns.add(Columns.addedTime);
        columns.add(Columns.userId);
        return columns;
    }

    @Override
    public final Column2 getPrimaryKey() {
        return Columns.id;
    }

    @Override
    public final String getTableName() {
        return "tracksForUser";
    }

    @Override
    public final CursorMapper2<TrackForUser> cursorToModel(final Cursor cursor) {
        return new UserTrackCursor(cursor);
    }

    /**
     * Element column link.
     */
    @Override
    public final Column2 getLinkColumn() {
        return Columns.userId;
    }

    @Override
    public final void onMigrate(final SQLiteDatabase db, final int oldModel) {
        super.onMigrate(db, oldModel);
        // Only databases older than model 26 have their linked rows migrated; newer ones get just
        // the base migration.
        if (oldModel < 26) {
            DaoMigrations.migrateLinkedRows(db, this);
        }
    }

    @Override
    protected final void onUpgradeHelper(final LinkTargetDao entityDao, final SQLiteDatabase db, final int oldModel) {
        super.onUpgradeHelper(entityDao, db, oldModel);
        // Applies only below model 26, after the base upgrade has run.
        if (oldModel < 26) {
            DaoMigrations.migrateLinkTargets(db, entityDao);
        }
    }

    /**
     * id and userId are both built with asPrimaryKey, while getPrimaryKey reports only id.
     */
    public interface Columns {
        Column2 id = new Column2("ID", "TEXT").asPrimaryKey();
        Column2 addedTime = new Column2("ADDED_TIME", "INTEGER");
        Column2 userId = new Column2("USER_ID", "TEXT").asPrimaryKey();
    }
}
