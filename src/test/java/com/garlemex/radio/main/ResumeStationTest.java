package com.garlemex.radio.main;

import static com.garlemex.radio.main.HomeStart.await;
import static com.garlemex.radio.main.HomeStart.popularStations;
import static com.garlemex.radio.main.HomeStart.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.garlemex.core.jukebox.JukeboxService;
import com.garlemex.core.jukebox.receivers.JukeboxMediaButtonReceiver;
import com.garlemex.radio.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Media keys pause and stop a tapped station, its song on air identified (and queued by the player), and PLAY resumes the
 * station's stream; the keys come in quick succession (a double press to the session, which skips where there is a next).
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeStationTest {

    @BeforeClass
    public static void standIns() throws Exception {
        HomeStart.standIns();
    }

    @Test
    public void playAfterPauseAndAfterStopResumesTheStation() throws Exception {
        HomeActivity home = HomeStart.startHome();
        await(() -> popularStations(home) != null && popularStations(home).getAdapter().getItemCount() == 11);
        popularStations(home).getChildAt(0).performClick();   // Prairie Radio
        ImageView play = home.findViewById(R.id.miniplayerPlayButton);
        await(() -> play.getDrawable().getLevel() == 1 && !text(home, R.id.miniplayerArtist).isEmpty());   // its song on air identified
        JukeboxService service = (JukeboxService) HomeStart.services.get(JukeboxService.class.getName());

        for (int key : new int[] {KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_STOP}) {
            mediaKey(service, key);
            await(() -> play.getDrawable().getLevel() == 0);
            mediaKey(service, KeyEvent.KEYCODE_MEDIA_PLAY);
            await(() -> play.getDrawable().getLevel() == 1 && "Prairie Radio".equals(service.currentTrack().getTitle()));
        }
    }

    /** A headset's key: the receiver starts the service with it, and the service takes it as Android would hand it on. */
    private static void mediaKey(JukeboxService service, int keyCode) {
        while (shadowOf(service.getApplication()).getNextStartedService() != null) { }   // the app's own starts, before the key
        new JukeboxMediaButtonReceiver().onReceive(service, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        service.onStartCommand(shadowOf(service.getApplication()).getNextStartedService(), 0, 1);
    }
}
