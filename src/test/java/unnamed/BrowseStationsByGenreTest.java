/*
 * Drives HomeFragment inside ScreensHost with US as the session's country, checks the genre tab
 * titles, then opens the Country tab, waits for its station list and taps the first row. The
 * played item is read from host.played.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.ScreensHost.await;
import static unnamed.ScreensHost.row;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlemex.radio.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home: the genre tabs of the user's country, a genre's stations from charts_getlivestreams, a tap plays one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowseStationsByGenreTest {

    @Test
    public void theCountryTabListsItsStationsMostListenedFirstAndATapPlaysOne() throws Exception {
        ScreensHost host = Robolectric.buildActivity(ScreensHost.class).setup().get();
        // The country in the session's API auth data decides which genre tabs HomeFragment builds.
        host.authSession.setApiAuthData(new AuthSession.ApiAuthData("US", null));
        HomeFragment home = new HomeFragment();
        host.show(home);

        ViewPager pager = host.findViewById(R.id.viewPager);
        await(() -> pager.getAdapter() != null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) titles.add(pager.getAdapter().getPageTitle(i).toString());
        // Popular leads, followed by the US genres in the same order as the seeded genre table.
        assertEquals(List.of("Popular", "Pop", "Talk", "Hip-Hop", "Electro", "Rock", "Country", "Latin", "Jazz", "Classical"), titles);

        pager.setCurrentItem(titles.indexOf("Country"), false);
        // More than two child fragments means the pager has created the Country page.
        await(() -> home.getChildFragmentManager().getFragments().size() > 2);
        RecyclerView list = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExploreFragment && f.getArguments().getInt("GENRE_ID_KEY") == 84).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
        // The Country genre is expected to list exactly three stations.
        await(() -> list.getAdapter().getItemCount() == 3);

        row(list, 0).performClick();
        await(() -> !host.played.isEmpty());
        assertEquals("1027", host.played.get(0).getCoverUrl());   // Prairie Radio, the most listened of the three
    }
}
