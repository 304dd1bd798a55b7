/*
 * Drives the My stations screen in a test activity. Plays are recorded through the host's history
 * and awaited in the station DAO. The fragment is then shown, and the first row of each of its two
 * tabs is tapped. firstPlayed finds a tab's list, waits until it shows both stations, clears the
 * host's record of played items, taps row 0, and returns the value that the played item carries in
 * getCoverUrl, which the assertions compare with a station id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.ScreensHost.await;
import static unnamed.ScreensHost.row;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My stations: the Recent and Most played tabs show the played stations from radio_stations; a tap plays one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyStationsTest {

    private static void play(ScreensHost host, String id, int count) throws InterruptedException {
        host.history.recordPlay(new Album2.AlbumBuilder().setId(id).setTitle("Radio " + id).build());
        await(() -> {
            RadioStation station = host.stationDao.findRadioStation(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
            return station != null && station.playedCount == count;
        });
        // The pause separates each play's time from the next, so the recent order is decided by
        // the order of the calls.
        Thread.sleep(5);
    }

    private static String firstPlayed(ScreensHost host, MyStationsFragment tabs, Class<? extends Fragment> tab) throws InterruptedException {
        RecyclerView list = tabs.getChildFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Clearing first means the entry awaited below comes from this tap, not from the tap on
        // the other tab.
        host.played.clear();
        row(list, 0).performClick();
        await(() -> !host.played.isEmpty());
        return host.played.get(0).getCoverUrl();
    }

    @Test
    public void theRecentTabPutsTheLastPlayFirstAndTheMostPlayedTabTheMostPlayed() throws Exception {
        ScreensHost host = Robolectric.buildActivity(ScreensHost.class).setup().get();
        // Station 1017 gets two plays and 1020 gets one later play, so Recent puts 1020 first and
        // Most played puts 1017 first.
        play(host, "1017", 1);
        play(host, "1017", 2);
        play(host, "1020", 1);
        MyStationsFragment tabs = host.show(new MyStationsFragment());
        // Waiting for both child fragments ensures the two tabs exist before firstPlayed searches
        // for them by class.
        await(() -> tabs.getChildFragmentManager().getFragments().size() == 2);

        assertEquals("1020", firstPlayed(host, tabs, RecentStationsFragment.class));
        assertEquals("1017", firstPlayed(host, tabs, MostPlayedStationsFragment.class));
    }
}
