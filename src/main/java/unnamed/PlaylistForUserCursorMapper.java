/*
 * Maps a row of a user-playlist cursor to a PlaylistForUser. It reuses PlaylistCursorMapper for
 * the inherited columns and reads two more. newItem, map and bindItem all go through
 * bindPlaylistForUser.
 */
package unnamed;

import android.database.Cursor;

public final class PlaylistForUserCursorMapper extends PlaylistCursorMapper {
    private int addedTimeIndex;
    private int userIdIndex;

    @Override
    public final Playlist newItem() {
        return this.newPlaylistForUser();
    }

    private PlaylistForUser newPlaylistForUser() {
        PlaylistForUser playlist = new PlaylistForUser();
        this.bindPlaylistForUser(playlist);
        return playlist;
    }

    private void bindPlaylistForUser(PlaylistForUser playlist) {
        // Must call super.bindItem: this class's own bindItem calls back into this method, so
        // calling it here would recurse without end.
        super.bindItem(playlist);
        playlist.addedTime = this.readAddedTime();
        playlist.userId = this.readUserId();
    }

    private Long readAddedTime() {
        return CursorUtils.getNullableLong(this.cursor, this.addedTimeIndex);
    }

    private String readUserId() {
        return CursorUtils.getNullableString(this.cursor, this.userIdIndex);
    }

    /**
     * The cast throws ClassCastException for a plain Playlist, so callers must pass a
     * PlaylistForUser.
     */
    @Override
    public final void bindItem(Playlist playlist) {
        this.bindPlaylistForUser((PlaylistForUser) playlist);
    }

    @Override
    public final Object map() {
        return this.newPlaylistForUser();
    }

    public PlaylistForUserCursorMapper(Cursor cursor) {
        // The superclass resolves the playlist columns first; the two user columns are then looked
        // up on the same cursor.
        super(cursor);
        this.addedTimeIndex = cursor.getColumnIndex(PlaylistsForUserDao.PlaylistsForUserColumns.addedTime.name);
        this.userIdIndex = cursor.getColumnIndex(PlaylistsForUserDao.PlaylistsForUserColumns.userId.name);
    }
}
