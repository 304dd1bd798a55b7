/*
 * Checks that recorded plays feed both the recent list and the most played station list. Each test
 * first resets the held database instance. play records one station play, then polls the DAO until
 * that station's play count reaches the expected value, so the next play or query sees the write.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.garlemex.repositories.cache.LocalDatabaseConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyStationsHistoryTest {
    private RadioStationDao dao;
    private LiveStreamRepository repository;

    @Before
    public void freshDatabase() {
        // Clearing the held instance before calling getDatabase keeps each test from reusing the
        // database held from an earlier test.
        LocalDatabaseConfig.setInstance(null);
        dao = LocalDatabaseConfig.companion.getDatabase(RuntimeEnvironment.getApplication()).getStationDao();
        repository = new RecentRadioStationRepository(dao, new RadioStationMapper());
    }

    private void play(String id, int expectedCount) throws InterruptedException {
        repository.recordPlay(new Album2.AlbumBuilder().setId(id).setTitle("Radio " + id).build());
        // The write is awaited by polling up to 2000 times, 10 ms apart, about 20 seconds in all;
        // if the count never matches, the method throws an AssertionError naming the station.
        for (int i = 0; i < 2000; i++) {
            RadioStation station = dao.findRadioStation(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
            if (station != null && station.playedCount == expectedCount) return;
            Thread.sleep(10);
        }
        throw new AssertionError("play of " + id + " not recorded");
    }

    private static List<String> names(List<Album2> stations) {
        List<String> names = new ArrayList<>();
        for (Album2 station : stations) names.add(station.getAlbumName());
        return names;
    }

    @Test
    public void playsFillTheRecentAndMostPlayedLists() throws InterruptedException {
        play("1", 1);
        play("2", 1);
        play("2", 2);
        play("2", 3);
        // The pause keeps the second play of station 1 later than the plays of station 2, so Radio
        // 1 leads the recent list.
        Thread.sleep(5);
        play("1", 2);
        assertEquals(List.of("Radio 1", "Radio 2"), names(repository.getRecentStations().blockingFirst()));
        // Station 2 has three plays against two for station 1, so it leads the popular list.
        assertEquals(List.of("Radio 2", "Radio 1"), names(repository.getPopularStations().blockingFirst()));
    }
}
