/*
 * Maps a row that carries the columns named by AlbumDao and UserAlbumDao to an AlbumForUser. It
 * reuses the parent's column lookups and populate, then reads addedTime and userId from two extra
 * indexes resolved in its constructor. createAlbum and map both return a freshly built object.
 */
package unnamed;

import android.database.Cursor;

/**
 * Cursor allowing the generation of a {@link AlbumForUser} from a cursor on UserAlbum table.
 */
public final class AlbumForUserCursor
        extends AlbumCursor {

    private int addedTimeColumn;
    private int userIdColumn;

    public AlbumForUserCursor(Cursor cursor) {
        super(cursor);
        this.addedTimeColumn = cursor.getColumnIndex(UserAlbumDao.UserAlbumColumns.AddedTimeColumn.name);
        this.userIdColumn = cursor.getColumnIndex(UserAlbumDao.UserAlbumColumns.UserIdColumn.name);
    }

    @SuppressWarnings("unchecked")

    @Override
    public final Album createAlbum() {
        return readId();
    }

    @Override
    public final Object map() {
        return readId();
    }


    private AlbumForUser readId() {
        // Each call builds a new instance, so two calls on the same row give distinct but equal
        // objects.
        AlbumForUser item = new AlbumForUser();
        super.populate(item);
        item.addedTime = CursorUtils.getNullableLong(
                super.cursor,
                this.addedTimeColumn
        );
        item.userId = CursorUtils.getNullableString(
                super.cursor,
                this.userIdColumn
        );
        return item;
    }
}
