/*
 * Checks that the header brick's title reaches its TextView through TextBinding, both at first
 * bind and after a change notice. The change is written on a later frame, so the test advances the
 * main looper's clock before checking the text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlemex.radio.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextBindingTest {

    @Test
    public void theHeaderShowsItsTitleAndFollowsItsChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.brick_header_page, null);
        // The root is attached to the window here. A rebind that starts while the root is
        // unattached waits for attachment, so without this the text would not follow the change.
        activity.setContentView(root);
        TextBinding binding = new TextBinding(null, root);
        TextView text = root.findViewById(R.id.headerPageText);

        HeaderPageBrick brick = new HeaderPageBrick();
        brick.title = "Genres";
        brick.bind(binding);
        // The first bind is run at once instead of waiting for a frame.
        binding.executePendingBindings();
        assertEquals("Genres", text.getText().toString());

        // The bound brick reports a change: the text follows before the next frame is drawn.
        brick.title = "Rock";
        brick.notifyChange();
        // The rebind that notifyChange schedules runs as a frame callback, so advancing the clock
        // by 50 ms lets that frame run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("Rock", text.getText().toString());
    }
}
