/*
 * Checks that the browse tab's popular-stations page comes back with its eleven stations each time
 * the tab is rebuilt: after switching to two other bottom tabs and back, and after a search query
 * is typed and then cleared. Each step waits first for popularStations to return null and then for
 * a bound list, which shows the page was torn down and built again. At the end it checks that the
 * genre tab strip still changes pages and that tapping the first popular station reaches the mini
 * player.
 */
package com.garlemex.radio.main;

import static com.garlemex.radio.main.HomeStart.await;
import static com.garlemex.radio.main.HomeStart.popularStations;
import static com.garlemex.radio.main.HomeStart.text;

import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The browse tab built again (back from another tab, or from a cleared search) shows its genre pages, and a tile plays. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTabReturnTest {

    @BeforeClass
    public static void standIns() throws Exception {
        HomeStart.standIns();
    }

    @Test
    public void theGenrePagesShowAgainAfterAnotherTabOrASearch() throws Exception {
        HomeActivity home = HomeStart.startHome();
        await(() -> popularStations(home) != null && popularStations(home).getAdapter().getItemCount() == 11);
        for (int tab : new int[] {R.id.navigation_favorites, R.id.navigation_my_stations}) {
            home.findViewById(tab).performClick();
            // Waiting for null first proves the other tab replaced the browse content, so the next
            // wait sees a rebuilt page and not the old one.
            await(() -> popularStations(home) == null);
            home.findViewById(R.id.navigation_browse).performClick();
            await(() -> popularStations(home) != null && popularStations(home).getAdapter().getItemCount() == 11);
        }
        SearchView field = home.findViewById(R.id.searchView);
        // A non-empty query replaces the browse content with search, which removes the popular
        // list; the empty query brings it back.
        field.setQuery("jazz", false);
        await(() -> popularStations(home) == null);
        field.setQuery("", false);
        await(() -> popularStations(home) != null && popularStations(home).getAdapter().getItemCount() == 11);

        // The tab bar still pages: Pop's page is made and shows its stations.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.viewPagerTab)).getChildAt(0);
        // Child 0 of the tab strip holds the tab views, and index 2 is the third tab, which
        // matches pager position 2.
        tabs.getChildAt(2).performClick();
        Fragment browse = home.getSupportFragmentManager().findFragmentById(R.id.homeContent);
        await(() -> {
            // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the
            // position, so position 2 finds the page the click selected.
            Fragment pop = browse.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
            return pop != null && pop.getView() != null && pop.getView().isAttachedToWindow()
                    && ((RecyclerView) pop.getView()).getAdapter().getItemCount() > 0;
        });
        // Going back to the first tab lets popularStations find its page attached again before the
        // tap.
        tabs.getChildAt(0).performClick();
        popularStations(home).getChildAt(0).performClick();
        // The first row's station must reach the mini player title, which shows that a tile still
        // plays after the rebuilds.
        await(() -> "Prairie Radio".equals(text(home, R.id.miniplayerMainTitle)));
    }
}
