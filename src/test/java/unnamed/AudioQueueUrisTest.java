/*
 * Checks that AudioQueueUris builds content URIs under the package's audio queue provider
 * authority and that its UriMatcher maps each kind of URI to its own code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.UriMatcher;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioQueueUrisTest {

    @Test
    public void urisUseThePackageAuthorityAndMatchTheirTables() {
        AudioQueueUris uris = new AudioQueueUris(RuntimeEnvironment.getApplication());
        UriMatcher matcher = uris.getUriMatcher();

        assertEquals("content://com.garlemex.radio.audioqueue.provider/infos/current", uris.getInfosUri("current").toString());
        assertEquals(101, matcher.match(uris.getInfosUri("current")));
        // A path two segments below the infos table fits no registered pattern, so the matcher
        // returns NO_MATCH.
        assertEquals(UriMatcher.NO_MATCH, matcher.match(Uri.withAppendedPath(uris.infosUri, "a/b")));
        Uri insert = uris.getTracksInsertUri(4, true);
        assertEquals(301, matcher.match(insert));
        // The insert position travels as the insertAtPosition query parameter, which the matcher
        // ignores when it returns 301.
        assertEquals("4", insert.getQueryParameter("insertAtPosition"));
        assertEquals(400, matcher.match(uris.channelsUri));
    }
}
