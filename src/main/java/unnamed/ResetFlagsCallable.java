/*
 * Clears user flags across the cache. First it sets the favourite and banned columns of every
 * track row to 0, then the favourite and loved-track columns of every playlist row, both through
 * updateWhere with a null selection and no arguments. call returns whatever the playlist update
 * returns, and the track update's result is discarded.
 */
package unnamed;

import android.content.ContentValues;

public final class ResetFlagsCallable<T> implements TransactionCallable {

    final CacheOpenHelper database;

    @Override
    public Object call() {
        TrackTable trackDao = database.getTrackDao();
        ContentValues contentValues = new ContentValues();
        Column2 trackFavouriteColumn = TrackTable.Columns.createFavouriteColumn;
        contentValues.put(trackFavouriteColumn.getName(), (int) 0);
        Column2 trackBannedColumn = TrackTable.Columns.isBanned;
        contentValues.put(trackBannedColumn.getName(), (int) 0);
        trackDao.updateWhere(contentValues, null, new String[0]);
        PlaylistDao playlistDao = database.getPlaylistDao();
        ContentValues contentValues2 = new ContentValues();
        Column2 playlistFavouriteColumn = PlaylistDao.PlaylistColumns.isFavouriteColumn;
        contentValues2.put(playlistFavouriteColumn.getName(), (int) 0);
        Column2 lovedTrackColumn = PlaylistDao.PlaylistColumns.isLovedTrackColumn;
        contentValues2.put(lovedTrackColumn.getName(), (int) 0);
        return playlistDao.updateWhere(contentValues2, null, new String[0]);
    }

    public ResetFlagsCallable(CacheOpenHelper database) {
        this.database = database;
    }
}
