package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ScreensHost.await;
import static unnamed.ScreensHost.row;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Search: search_music on the gateway stand-in, the matches of the device's country, a tap plays; no match shows the empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchStationsTest {

    @Test
    public void aQueryListsTheCountrysMatchesAndNoMatchShowsTheEmptyState() throws Exception {
        ActivityController<ScreensHost> screen = Robolectric.buildActivity(ScreensHost.class).setup();
        ScreensHost host = screen.get();
        SearchFragment search = host.show(new SearchFragment());
        RecyclerView list = search.getView().findViewById(R.id.recyclerView);

        search.searchFor("jazz");   // three jazz stations, one of them in the US
        await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == R.layout.brick_station);
        row(list, 0).performClick();
        await(() -> !host.played.isEmpty());
        assertEquals("1020", host.played.get(0).getCoverUrl());

        // A station tapped as the screen stops can be tapped again once it is back.
        row(list, 0).performClick();
        screen.pause().stop().start().resume();
        assertTrue(row(list, 0).isEnabled());

        search.searchFor("polka");
        await(() -> list.getAdapter().getItemViewType(0) == R.layout.brick_no_stations_found);
    }
}
