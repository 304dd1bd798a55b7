/*
 * Runs CacheOpenHelper on a Robolectric database. A playlist saved under a cache key with two TTLs
 * is read back until their sum has passed, and the episodes table is rebuilt in an older layout
 * and migrated with its rows kept. The helper uses a supplier that returns "1234", a clock fixed
 * at 0, no logging and no extra DAOs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheOpenHelperTest {
    private final CacheOpenHelper helper = CacheOpenHelper.create(RuntimeEnvironment.getApplication(),
            () -> "1234", () -> 0L, Logger.NONE, new AutoCloser(Logger.NONE), Collections.<DaoHolder>emptyList());

    @Test
    public void aSavedPlaylistIsReadBackByItsKeyUntilSoftPlusHardTtlIsPassed() {
        Playlist playlist = new Playlist();
        playlist.id = "42";
        playlist.title = "Road trip";
        // Saved at clock 0 with TTLs 1000 and 500: 1000 + 500 = 1500, so a read at 1500 still
        // succeeds and a read at 1501 throws CacheExpiredException.
        CacheEntry2 query = new CacheEntry2("/playlist/42", null, 1000, 500);
        helper.playlistDao.saveEntity(playlist, query);

        assertEquals("Road trip", ((Playlist) helper.playlistDao.loadByKey("/playlist/42", 1500)).title);
        try {
            helper.playlistDao.loadByKey("/playlist/42", 1501);
            fail("expected the entry to be expired");
        } catch (Exception e) {
            assertTrue(e instanceof CacheExpiredException);
        }
        try {
            // A key that was never saved throws NoDataFoundException, even at time 0.
            helper.playlistDao.loadByKey("/playlist/7", 0);
            fail("expected no data");
        } catch (Exception e) {
            assertTrue(e instanceof NoDataFoundException);
        }
    }

    @Test
    public void migratingEpisodesFromVersion28AddsTheNewColumnsAndKeepsTheRows() {
        EpisodeDao dao = new EpisodeDao(helper, new CacheColumns(helper));
        // initTable creates the current table; it is then dropped and rebuilt with only the old
        // columns and one row.
        dao.initTable();
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("DROP TABLE episodes");
        db.execSQL("CREATE TABLE episodes(ID TEXT NOT NULL PRIMARY KEY, TITLE TEXT, STATUS_IS_LIGHT INTEGER)");
        db.execSQL("INSERT INTO episodes(ID, TITLE) VALUES ('e1', 'Pilot')");

        // Migrating from 28 must add DIRECT_STREAMING and both token columns, otherwise the SELECT
        // below fails; the count confirms the single row survived.
        dao.migrate(db, 28);

        try (Cursor c = db.rawQuery("SELECT TITLE, DIRECT_STREAMING, TRACK_TOKEN, TRACK_TOKEN_EXPIRATION_TIME_MILLIS FROM episodes", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Pilot", c.getString(0));
            assertEquals(1, c.getCount());
        }
    }
}
