/*
 * Checks that a cover image written under the covers directory reaches an ImageView when Glide
 * loads a StreamRequest whose key is that directory's name. The test writes the PNG, resets Glide
 * so it is rebuilt for this application, starts the load, then pumps the main looper until a
 * drawable appears or about 30 seconds pass.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoverLoadingTest {

    @Test
    public void storedCoverIsLoadedIntoTheImageViewThroughTheAppModule() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a 4x4 PNG stored as the cover of "abc" (covers/abc/<file>), read by the local-file fetcher
        File dir = new File(CoverFiles.getCoversDir(app), "abc");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "cover.png"))) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg==", 0));
        }
        // Only the key and stream type are given; the key "abc" is the folder created above.
        StreamRequest cover = new StreamRequest() {
            public String getKey() { return "abc"; }
            public int getStreamType() { return 0; }
        };
        Glide.tearDown(); // a Glide of an earlier test's application may still hold its executors
        ImageView view = new ImageView(app);
        Glide.with(app).load(cover).override(4, 4).into(view);
        // Up to 600 rounds of 50 ms; each round idles the main looper so Glide's result, delivered
        // there, can set the drawable, and the loop stops once it has.
        for (int i = 0; i < 600 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }
}
