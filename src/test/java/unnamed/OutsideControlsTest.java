package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Messenger;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.garlemex.core.jukebox.JukeboxService;
import com.garlemex.core.jukebox.receivers.JukeboxMediaButtonReceiver;
import com.garlemex.stubs.GatewayServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * J23 (and J10's stop and resume): a playing station is paused, stopped and resumed from outside the app: headphones unplugged (the
 * service's BecomingNoisyReceiver) and the media keys that a headset, the widget's play/pause button
 * and the notification's actions send (JukeboxMediaButtonReceiver, then the media session callback).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OutsideControlsTest {

    @Test
    public void headphonesUnpluggedAndMediaKeysPauseStopAndResumeTheStation() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.garlemex.core.jukebox.provider.AudioQueueProvider.class, new AudioQueueUris(context).baseUri.getAuthority());
        // An hour of audio: a stream the stand-in player does not finish during the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        JukeboxService service = Robolectric.buildService(JukeboxService.class, new Intent()).create().get();
        Messenger messenger = new Messenger(service.onBind(new Intent()));

        // The rights policy the client player sends on connecting: without one the service plays nothing.
        QueueConfig rights = new QueueConfig();
        rights.mode = 15;
        android.os.Message policy = android.os.Message.obtain(null, 300);
        policy.getData().putParcelable("user_rights_policy", rights);
        messenger.send(policy);

        SelectableTrack track = new SelectableTrack("6", "1001", "");
        track.setTitle("Radio One");
        track.putQuality(AudioCodecs.MP3_128, new CompositeKey(GatewayServer.start().url("/stream/1001/128.mp3").toString()));
        TrackContainer.Builder container = new TrackContainer.Builder(PlayableContext.ListenContext.search_livestream, "1001");
        container.listenTypeValue = PlayableContext.ListenType.LIVE_STREAM;
        QueueUpdateRequest request = new QueueUpdateRequest();
        request.position = -1;
        request.clearQueue = true;
        new AudioQueueProvider(context.getContentResolver(), new AudioQueueUris(context)).loadTracks(new TrackBatch<>(Arrays.asList((Track3) track)),
                container.setContainer(PlayableContext.ContainerType.Livestream, "1001").build(), request, System::currentTimeMillis);
        messenger.send(MessageFactory.createLoadMessage(true, 0, 0, request.repeatMode, "", request.type));
        awaitSessionState(service, PlaybackStateCompat.STATE_PLAYING);

        context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        deliverStartIntent(service);
        awaitSessionState(service, PlaybackStateCompat.STATE_PAUSED);

        // The widget's play/pause button and a headset's key send this media key.
        mediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        deliverStartIntent(service);
        awaitSessionState(service, PlaybackStateCompat.STATE_PLAYING);

        // The notification's stop action sends this key (the app's stop reaches the same session callback); play resumes.
        mediaKey(context, KeyEvent.KEYCODE_MEDIA_STOP);
        deliverStartIntent(service);
        awaitSessionState(service, PlaybackStateCompat.STATE_STOPPED);

        mediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY);
        deliverStartIntent(service);
        awaitSessionState(service, PlaybackStateCompat.STATE_PLAYING);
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

    private static void awaitSessionState(JukeboxService service, int state) throws InterruptedException {
        for (int i = 0; i < 1000 && sessionState(service) != state; i++) {
            shadowOf(service.messageHandler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(state, sessionState(service));
    }

    private static int sessionState(JukeboxService service) {
        PlaybackStateCompat playback = service.mediaSession.getController().getPlaybackState();
        return playback == null ? -1 : playback.getState();
    }
}
