/*
 * Types a query in the home screen's search field and checks that the content container holds the
 * search fragment with a single station row, then clears the query and checks that the home
 * fragment is back and resumed.
 */
package com.garlemex.radio.main;

import static com.garlemex.radio.main.HomeStart.await;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HomeFragment;
import unnamed.SearchFragment;

/** HomeActivity's search field: a query shows the search over the browse tab with its results, an empty one the tab again. */
@RunWith(RobolectricTestRunner.class)
public class SearchFromHomeTest {

    @BeforeClass
    public static void standIns() throws Exception {
        HomeStart.standIns();
    }

    /**
     * Returns whichever fragment the search field has currently placed in the home content
     * container.
     */
    private static Fragment content(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.homeContent);
    }

    @Test
    public void aQueryShowsTheCountrysMatchesAndClearingItShowsTheBrowseTabAgain() throws Exception {
        HomeActivity home = HomeStart.startHome();
        SearchView field = home.findViewById(R.id.searchView);
        // false only sets the text without submitting it, so the search listener reacts to the
        // text change.
        field.setQuery("jazz", false);   // three jazz stations, one of them in the US
        await(() -> content(home) instanceof SearchFragment && content(home).getView() != null);
        RecyclerView list = content(home).getView().findViewById(R.id.recyclerView);
        // One row whose view type equals the station brick layout id, so the match is a station
        // and not some other kind of row.
        await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == R.layout.brick_station);

        field.setQuery("", false);
        await(() -> content(home) instanceof HomeFragment);
        // Resumed and not only present: the returned fragment went through its whole start again.
        assertTrue(content(home).isResumed());
    }
}
