/*
 * Maps the current row of an Android Cursor to ArtistForUser objects. The constructor looks up the
 * two extra column indices once. map, create and fill all go through fillArtistForUser, which lets
 * ArtistCursor fill the inherited fields before reading addedTime and userId.
 */
package unnamed;

import android.database.Cursor;

public final class ArtistForUserCursor extends ArtistCursor {
    private int addedTimeIndex;
    private int userIdIndex;


    @Override
    public final Object map() {
        return readArtistForUser();
    }

    @Override
    public final Artist create() {
        return readArtistForUser();
    }

    @Override
    public final void fill(Artist artist) {
        // The cast throws ClassCastException if a plain Artist is passed in.
        fillArtistForUser((ArtistForUser) artist);
    }

    public ArtistForUserCursor(Cursor cursor) {
        super(cursor);


        // getColumnIndex gives -1 when the cursor lacks the named column.
        addedTimeIndex = cursor.getColumnIndex(ArtistsForUserDao.Columns.addedTime.name);
        userIdIndex = cursor.getColumnIndex(ArtistsForUserDao.Columns.userId.name);
    }


    private ArtistForUser readArtistForUser() {
        final ArtistForUser instance = new ArtistForUser();

        fillArtistForUser(instance);

        return instance;
    }

    private void fillArtistForUser(ArtistForUser instance) {
        super.fill(instance);


        instance.addedTime = readAddedTime();
        instance.userId = readUserId();

    }


    private Long readAddedTime() {
        return CursorUtils.getNullableLong(cursor, addedTimeIndex);
    }


    private String readUserId() {
        return CursorUtils.getNullableString(cursor, userIdIndex);
    }

}
