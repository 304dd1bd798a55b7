package com.garlemex.radio.main;

import static com.garlemex.radio.main.HomeStart.await;
import static com.garlemex.radio.main.HomeStart.popularStations;
import static com.garlemex.radio.main.HomeStart.text;

import android.widget.ImageView;

import java.util.Map;

import com.garlemex.radio.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mini player of HomeActivity: a tapped station plays through the app's player, and the bar shows it playing with its song on air. */
@RunWith(RobolectricTestRunner.class)
public class MiniPlayerTest {

    @BeforeClass
    public static void standIns() throws Exception {
        HomeStart.standIns();
    }

    @Test
    public void aTappedStationPlaysAndShowsInTheMiniPlayer() throws Exception {
        HomeActivity home = HomeStart.startHome();
        await(() -> popularStations(home) != null && popularStations(home).getAdapter().getItemCount() == 11);
        popularStations(home).getChildAt(0).performClick();   // Prairie Radio, the country's most listened station

        ImageView play = home.findViewById(R.id.miniplayerPlayButton);
        await(() -> "Prairie Radio".equals(text(home, R.id.miniplayerMainTitle)) && play.getDrawable().getLevel() == 1);
        // The song on air at Prairie Radio changes with the clock: any of its songs, with its own artist.
        Map<String, String> songs = Map.of("Song Ten (Remix)", "Maya Stone", "Song One (Live)", "The Lanterns",
                "Song Two (Live)", "Mira Vale", "Song Three (Live)", "Northbound", "Song Four (Live)", "Ocean Kites");
        await(() -> text(home, R.id.miniplayerArtist).equals(songs.get(text(home, R.id.miniplayerTitle))));
    }
}
