/*
 * Checks that JukeboxService.postMetadata puts a track's title, artist and album on the media
 * session and sends the music metachanged broadcast. The service runs under a plain Application,
 * with RecordingMediaSession shadowing MediaSession so that the last metadata set lands in a
 * static field. The test posts the metadata, idles the service's message handler looper, then
 * reads that field and the last broadcast intent.
 */
package com.garlemex.core.jukebox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.support.v4.media.MediaMetadataCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSession;

import java.util.List;

import unnamed.QueueTrackEntity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = NowPlayingMetadataTest.RecordingMediaSession.class)
public class NowPlayingMetadataTest {

    /** Keeps the metadata the session publishes (Robolectric's controllers do not read it back). */
    @Implements(MediaSession.class)
    public static class RecordingMediaSession extends ShadowMediaSession {
        /**
         * The field is static, so the test can read it without reaching the shadow instance; it
         * holds only the last metadata set, and it persists across tests in this class.
         */
        static MediaMetadata published;

        /**
         * This replaces setMetadata for every MediaSession while the shadow is active.
         */
        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            published = metadata;
        }
    }

    @Test
    public void theNowPlayingTrackReachesTheMediaSessionAndTheMusicBroadcast() {
        JukeboxService service = Robolectric.buildService(JukeboxService.class).create().get();
        QueueTrackEntity track = new QueueTrackEntity();
        track.uniqueId = "8801";
        track.setTitles("Morning show", null);
        track.artistName = "Radio One";
        track.albumName = "Live";

        // The results are checked only after the handler's looper is idled on the next line.
        service.postMetadata(track, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), null, true);
        shadowOf(service.messageHandler.getLooper()).idle();

        // Converting to the compat type lets the fields be read with the MediaMetadataCompat key
        // constants.
        MediaMetadataCompat metadata = MediaMetadataCompat.fromMediaMetadata(RecordingMediaSession.published);
        assertEquals("Morning show", metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        assertEquals("Radio One", metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        assertEquals("Live", metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
        List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is taken, so a broadcast sent after the metachanged one would
        // make this check fail.
        Intent changed = sent.get(sent.size() - 1);
        assertEquals("com.android.music.metachanged", changed.getAction());
        assertEquals("Morning show", changed.getStringExtra("track"));
    }
}
