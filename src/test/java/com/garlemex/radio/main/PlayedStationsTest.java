/*
 * Plays four popular stations in turn, rows 0, 1, 0 and 2, each time waiting for the mini player
 * to show a new title playing with an artist. It then opens My stations and reads the station
 * names from two of its lists. Recently played must show the three stations newest first, and Most
 * played must put first the station that was played twice. play returns the title it showed, so
 * the next call can wait until the title changes.
 */
package com.garlemex.radio.main;

import static com.garlemex.radio.main.HomeStart.await;
import static com.garlemex.radio.main.HomeStart.popularStations;
import static com.garlemex.radio.main.HomeStart.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MostPlayedStationsFragment;
import unnamed.MyStationsFragment;
import unnamed.RecentStationsFragment;

/** Stations tapped on the browse tab, each playing with its song on air, show on My stations: Recently played newest first, Most played by count. */
@RunWith(RobolectricTestRunner.class)
public class PlayedStationsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        HomeStart.standIns();
    }

    @Test
    public void playedStationsShowOnRecentlyPlayedAndMostPlayed() throws Exception {
        HomeActivity home = HomeStart.startHome();
        await(() -> popularStations(home) != null && popularStations(home).getAdapter().getItemCount() == 11);
        // Each call gets the title before it; the first gets the empty string, which the non-empty
        // check already rules out, and replaying row 0 waits for a title other than the second.
        String first = play(home, 0, ""), second = play(home, 1, first);
        play(home, 0, second);
        // After row 0 is replayed, the first station's title is on screen, so row 2 waits for a
        // different one.
        String third = play(home, 2, first);

        // Selecting the item through the bottom bar runs its listener as a tap would.
        home.<BottomNavigationView>findViewById(R.id.bottomNavigation).setSelectedItemId(R.id.navigation_my_stations);
        // Two child fragments means both the recent and most-played lists are attached before they
        // are read.
        await(() -> home.getSupportFragmentManager().findFragmentByTag("HOME_CONTENT") instanceof MyStationsFragment
                && ((MyStationsFragment) home.getSupportFragmentManager().findFragmentByTag("HOME_CONTENT")).getChildFragmentManager().getFragments().size() == 2);
        MyStationsFragment tabs = (MyStationsFragment) home.getSupportFragmentManager().findFragmentByTag("HOME_CONTENT");
        // The first station was played twice but appears once, at its latest place: third, first,
        // second.
        assertEquals(List.of(third, first, second), names(tabs, RecentStationsFragment.class, 3));
        // Only the head of Most played is checked: the first station, with two plays, comes before
        // the others with one.
        assertEquals(first, names(tabs, MostPlayedStationsFragment.class, 3).get(0));
    }

    /** Taps a popular station and waits until it plays with its song on air, and PlaybackErrorHandler's 300 ms have passed. */
    private static String play(HomeActivity home, int row, String before) throws InterruptedException {
        // Row numbers are child views of the laid-out list, so row 0 is the first station shown.
        popularStations(home).getChildAt(row).performClick();
        ImageView play = home.findViewById(R.id.miniplayerPlayButton);
        // Waits for a new non-empty title, the play drawable at level 1 and an artist, which means
        // the song on air is known.
        await(() -> !text(home, R.id.miniplayerMainTitle).isEmpty() && !before.equals(text(home, R.id.miniplayerMainTitle))
                && play.getDrawable().getLevel() == 1 && !text(home, R.id.miniplayerArtist).isEmpty());
        // A real sleep gives the background thread time to deliver; idling the main looper alone
        // would not wait for it.
        Thread.sleep(500);   // the events reach PlaybackErrorHandler on a background thread
        // Moves the main looper's clock forward 300 ms, so work posted with that delay runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return text(home, R.id.miniplayerMainTitle);
    }

    /**
     * Returns the texts of the first count rows of the given child tab's list, after waiting until
     * its adapter holds exactly count items.
     */
    private static List<String> names(MyStationsFragment tabs, Class<? extends Fragment> tab, int count) throws InterruptedException {
        RecyclerView list = tabs.getChildFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == count);
        // A fixed 1080 by 4000 layout makes the RecyclerView create its row views, so getChildAt
        // finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        // Each row's stationSubtitle text is what the test compares with the mini player titles it
        // recorded.
        for (int i = 0; i < count; i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.stationSubtitle)).getText().toString());
        return names;
    }
}
