/*
 * Checks that ResetFlagsCallable clears two kinds of flags in the cache database: the favourite
 * and banned flags of a track row, and the favourite and loved-track flags of a playlist row. Its
 * call is expected to return 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResetFlagsCallableTest {
    /**
     * The helper is built with fixed suppliers, loggers that do nothing, and an empty list of DAO
     * holders.
     */
    private final CacheOpenHelper helper = CacheOpenHelper.create(RuntimeEnvironment.getApplication(),
            () -> "1234", () -> 0L, Logger.NONE, new AutoCloser(Logger.NONE), Collections.<DaoHolder>emptyList());

    @Test
    public void clearsTheFavouriteAndBannedFlagsOfTracksAndTheFavouriteAndLovedFlagsOfPlaylists() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Both rows start with every flag set to 1, so a zero sum below shows that each flag was
        // cleared.
        db.execSQL("INSERT INTO tracks(ID, IS_FAVOURITE, IS_BANNED) VALUES ('t1', 1, 1)");
        db.execSQL("INSERT INTO playlists(ID, IS_FAVOURITE, IS_LOVED_TRACK) VALUES ('p1', 1, 1)");

        // Only the return value is compared here; the row contents are checked by the queries
        // below.
        assertEquals(1, new ResetFlagsCallable<Object>(helper).call());

        // Adding the two flags reads both in one column, so the sum is 0 only if both were reset.
        try (Cursor c = db.rawQuery("SELECT IS_FAVOURITE + IS_BANNED FROM tracks WHERE ID = 't1'", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
        try (Cursor c = db.rawQuery("SELECT IS_FAVOURITE + IS_LOVED_TRACK FROM playlists WHERE ID = 'p1'", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
    }
}
