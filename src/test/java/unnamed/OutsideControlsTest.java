package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.garlemex.core.jukebox.JukeboxService;
import com.garlemex.core.jukebox.receivers.JukeboxMediaButtonReceiver;
import com.garlemex.stubs.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A playing station is paused, stopped and resumed from outside the
 * app: audio focus lost, headphones unplugged (the service's BecomingNoisyReceiver) and the media keys
 * that a headset, the widget's play/pause button and the notification's actions send
 * (JukeboxMediaButtonReceiver, then the media session callback).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OutsideControlsTest {

    @Test
    public void focusLossUnpluggedHeadphonesAndMediaKeysPauseStopAndResumeTheStation() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        JukeboxHost host = new JukeboxHost(context);
        host.play(context, "1001", "Radio One", GatewayServer.start().url("/stream/1001/128.mp3").toString());
        host.awaitSessionState(PlaybackStateCompat.STATE_PLAYING);

        // Another app takes the audio focus the service asked for when it began to play.
        shadowOf(context.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener
                .onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        host.awaitSessionState(PlaybackStateCompat.STATE_PAUSED);

        // The widget's play/pause button and a headset's key send this media key.
        mediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        deliverStartIntent(host.service);
        host.awaitSessionState(PlaybackStateCompat.STATE_PLAYING);

        context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        deliverStartIntent(host.service);
        host.awaitSessionState(PlaybackStateCompat.STATE_PAUSED);

        mediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY);
        deliverStartIntent(host.service);
        host.awaitSessionState(PlaybackStateCompat.STATE_PLAYING);

        // The notification's stop action sends this key (the app's stop reaches the same session callback); play resumes.
        mediaKey(context, KeyEvent.KEYCODE_MEDIA_STOP);
        deliverStartIntent(host.service);
        host.awaitSessionState(PlaybackStateCompat.STATE_STOPPED);

        mediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY);
        deliverStartIntent(host.service);
        host.awaitSessionState(PlaybackStateCompat.STATE_PLAYING);
    }

    private static void mediaKey(Application context, int keyCode) {
        new JukeboxMediaButtonReceiver().onReceive(context, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
    }

    /** Hands the service the intent a receiver started it with, as Android would. */
    private static void deliverStartIntent(JukeboxService service) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(JukeboxService.class.getName(), intent.getComponent().getClassName());
        service.onStartCommand(intent, 0, 1);
    }
}
