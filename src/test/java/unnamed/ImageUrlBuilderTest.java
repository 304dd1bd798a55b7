package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageUrlBuilderTest {

    @Test
    public void coverUrlsAskForTheNextSquareBucket() {
        ImageUrlBuilder builder = ImageUrlBuilder.getInstance();
        assertEquals("/images/cover/abc/200x200-000000-80-0-0.jpg",
                path(builder.buildUrl("abc", 0, 150, 90, "-000000-80-0-0.jpg")));
        assertEquals("/images/artist/abc/60x60.png", path(builder.buildUrl("abc", 1, 60, 10, ".png")));
        // Larger than the largest bucket, or Glide's original size: 720.
        assertEquals("/images/misc/abc/720x720.png", path(builder.buildUrl("abc", 6, 2000, 10, ".png")));
        assertEquals("/images/user/abc/720x720.png", path(builder.buildUrl("abc", 2, Integer.MIN_VALUE, 0, ".png")));
        assertNull(builder.buildUrl("", 0, 100, 100, ".png"));
    }

    /** The path under the image server, which the gateway stand-in of an earlier test may have set (garlemex.images.url). */
    private static String path(String url) {
        return url.substring(url.indexOf("/images/"));
    }
}
