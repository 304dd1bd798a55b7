/*
 * Tests the JSON form of LiveMessage. Sub and unsub commands are built as two-element arrays of a
 * command word and a topic. A msg array carries its payload in the third element, keyed by APP,
 * and apps or command words the parser does not know are rejected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveMessageTest {

    @Test
    public void subscribingNamesTheLiveStreamTopic() {
        // The topic joins -1, the first argument and the second around LIVESTREAM, so ("0", "42")
        // gives -1_0_LIVESTREAM_42; only the command word differs between subscribe and
        // unsubscribe.
        assertEquals("[\"sub\",\"-1_0_LIVESTREAM_42\"]", LiveMessage.subscribe("0", "42").toJsonString());
        assertEquals("[\"unsub\",\"-1_0_LIVESTREAM_42\"]", LiveMessage.unsubscribe("0", "42").toJsonString());
    }

    @Test
    public void aLiveStreamEventCarriesTheTrackNowPlaying() throws Exception {
        LiveMessage message = LiveMessage.parse("[\"msg\",\"-1_0_LIVESTREAM_42\",{\"APP\":\"LIVESTREAM\","
                + "\"VALUE\":{\"MEDIA\":{\"ID\":\"9\",\"TYPE\":\"song\",\"TITLE\":\"Song\",\"CREATOR_NAME\":\"Artist\"}}}]");
        // The payload's class follows APP, and its fields come from VALUE.MEDIA, with CREATOR_NAME
        // read into creatorName.
        LiveStreamMessage track = (LiveStreamMessage) message.payload;
        assertEquals("9", track.id);
        assertEquals("Song", track.title);
        assertEquals("Artist", track.creatorName);
        // An ACTION makes the LIVESTREAM message invalid: the builder gives no payload.
        assertNull(LiveMessage.parse("[\"msg\",\"c\",{\"APP\":\"LIVESTREAM\",\"ACTION\":\"x\",\"VALUE\":{}}]").payload);
    }

    @Test
    public void unknownAppsAndCommandsAreRefused() {
        // An unknown APP and an unknown command word both throw IllegalArgumentException instead
        // of giving a message with a null payload.
        assertThrows(IllegalArgumentException.class, () -> LiveMessage.parse("[\"msg\",\"c\",{\"APP\":\"CHAT\"}]"));
        assertThrows(IllegalArgumentException.class, () -> LiveMessage.parse("[\"ack\",\"c\",{}]"));
    }
}
