/*
 * Stores TrackForPlaylist entries as rows of the tracksForPlaylist table, each tied to the
 * playlist it belongs to. fillValues turns an entry into ContentValues, PlaylistTrackCursor maps
 * rows back, and getLinkId with getLinkColumn give the LinkCachableDao base the playlist id that
 * links entries to their parent. onMigrate and onUpgradeHelper first run the base upgrade, then
 * apply the steps this table needs for older model numbers.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the tracks linked to a playlist.
 */
public final class PlaylistTrackTable extends LinkCachableDao {
    public PlaylistTrackTable(final CacheOpenHelper dbHelper, final AbstractCachedDao historyTable, final CacheColumns columns) {
        super(dbHelper, historyTable, columns);
    }

    /**
     * Both id and playlistId are built with asPrimaryKey, while getPrimaryKey reports only id.
     */
    public interface Columns {
        Column2 id = new Column2("ID", "TEXT").asPrimaryKey();
        Column2 addedTime = new Column2("ADDED_TIME", "INTEGER");

        Column2 rankVariation = new Column2("RANK_VARIATION", "INTEGER");
        Column2 trackRank = new Column2("TRACK_RANK", "INTEGER");
        Column2 playlistId = new Column2("PLAYLIST_ID", "TEXT").asPrimaryKey();
    }

    @Override
    protected final Object getLinkId(final Object track) {
        return ((TrackForPlaylist) track).playlistId;
    }

    @Override
    final void fillValues(final ContentValues values, final Object entity,
                                final boolean isUpdate) {
        // The five fields are written in column order, and isUpdate is handed to each
        // ContentValuesUtils call unchanged.
        final TrackForPlaylist ufr = (TrackForPlaylist) entity;
        ContentValuesUtils.putString(values, Columns.id.name, ufr.id, isUpdate);
        ContentValuesUtils.putLong(values, Columns.addedTime.name, ufr.addedTime, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.rankVariation.name, ufr.rankVariation, isUpdate);
        ContentValuesUtils.putInteger(values, Columns.trackRank.name, ufr.trackRank, isUpdate);
        ContentValuesUtils.putString(values, Columns.playlistId.name, ufr.playlistId, isUpdate);
    }


    /**
     * @return list of interesting columns for an TrackForPlaylist
     */
    @Override
    public final List<Column2> getColumnList() {
        // A fresh list is built on every call in the same order as Columns, so a caller that edits
        // it affects no other caller.
        final List<Column2> columns = new ArrayList<>();
        columns.add(Columns.id);
        columns.add(Columns.addedTime);
        columns.add(Columns.rankVariation);
        columns.add(Columns.trackRank);
        columns.add(Columns.playlistId);
        return columns;
    }

    /**
     * Element primary key.
     */
    @Override
    public final Column2 getPrimaryKey() {
        return Columns.id;
    }

    /**
     * Database Table name.
     */
    @Override
    public final String getTableName() {
        return "tracksForPlaylist";
    }

    /**
     * Maps cursor rows to {@link TrackForPlaylist} entries.
     */
    @Override
    public final CursorMapper2<TrackForPlaylist> cursorToModel(final Cursor cursor) {
        return new PlaylistTrackCursor(cursor);
    }

    /**
     * Element column link.
     */
    @Override
    public final Column2 getLinkColumn() {
        return Columns.playlistId;
    }

    @Override
    public final void onMigrate(final SQLiteDatabase db, final int oldModel) {
        super.onMigrate(db, oldModel);
        // The branches exclude each other: oldModel 20 runs only migrateLinkedRows, oldModel 27
        // only adds RANK_VARIATION and TRACK_RANK, and 28 or above adds nothing beyond the base
        // migration.
        if (oldModel < 26) {
            DaoMigrations.migrateLinkedRows(db, this);
        } else if (oldModel < 28) {
            addColumn(db, Columns.rankVariation);
            addColumn(db, Columns.trackRank);
        }
    }

    @Override
    protected final void onUpgradeHelper(final LinkTargetDao entityDao, final SQLiteDatabase db, final int oldModel) {
        super.onUpgradeHelper(entityDao, db, oldModel);
        // Runs after the base upgrade; models 26 and above skip this step.
        if (oldModel < 26) {
            DaoMigrations.migrateLinkTargets(db, entityDao);
        }
    }

}
