package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.media.session.PlaybackStateCompat;

import com.garlemex.stubs.GatewayServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J10's error path: a stream the gateway stand-in answers with an HTTP error fails in the player, and
 * the service shows the error in the media session and sends it to its clients (message 666, the
 * player error the client posts as PlayerErrorEvent).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamErrorTest {

    @Test
    public void aStreamAnsweredWithAnHttpErrorReachesTheClientsAsAPlayerError() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        JukeboxHost host = new JukeboxHost(context);
        List<SessionInfo> errors = new CopyOnWriteArrayList<>();
        Message register = Message.obtain(null, 1);
        register.replyTo = new Messenger(new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 666) {
                message.getData().setClassLoader(SessionInfo.class.getClassLoader());
                errors.add(message.getData().getParcelable("player_error"));
            }
            return true;
        }));
        host.messenger.send(register);

        // No such station on the stand-in: its stream URL answers 404.
        String stream = GatewayServer.start().url("/stream/9999/128.mp3").toString();
        host.play(context, "9999", "Gone radio", stream);
        host.awaitSessionState(PlaybackStateCompat.STATE_ERROR);
        for (int i = 0; i < 100 && errors.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(1, errors.size());
        SessionInfo error = errors.get(0);
        assertEquals("Gone radio", error.track.getTitle());
        assertTrue(error.message, error.message.contains(stream));
        assertEquals(error.message, host.sessionPlayback().getErrorMessage());
    }
}
