/*
 * Puts a header brick and an error brick into a RecyclerView inside a Robolectric activity, then
 * checks the text each one binds and that clicking the retry text calls back with the error
 * brick's value. A second submit with a new header object checks that the diff rebinds the header
 * with its new title. Nothing draws here, so each wait loop measures and lays out the list by
 * hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;
import com.garlemex.uikit.lego.LegoAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrickListTest {

    @Test
    public void aScreensBricksShowInTheListAndTheRetryButtonCallsBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // As the content view, the list is attached to the activity's window before it is
        // measured.
        activity.setContentView(list);
        LegoAdapter adapter = new LegoAdapter();
        list.setAdapter(adapter);

        HeaderPageBrick header = new HeaderPageBrick();
        header.title = "Rock";
        // A one-element array lets the lambda record a value; -1 means the callback has not run.
        final int[] retried = {-1};
        // The value 7 given here is the one the callback must receive when the retry text is
        // clicked.
        ErrorBrick error = new ErrorBrick(R.drawable.no_connection, R.drawable.sync_16, R.string.dz_offline_text_unabletoloadpage_radio,
                true, R.string.dz_offline_text_unabletoloadpage_radio, R.string.dz_generic_action_retry_radio, true, true,
                value -> retried[0] = value, 7, 0);
        adapter.submit(LegoData.ofBricks(Arrays.asList(header.asBrick(), error.asBrick())));
        // Rows appear only after the diff posted to the main looper has run and a measure and
        // layout pass at 1080 by 1920 follows, so each of up to 2000 rounds does all three steps.
        for (int i = 0; i < 2000 && list.getChildCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
        }

        assertEquals("Rock", ((TextView) list.getChildAt(0).findViewById(R.id.headerPageText)).getText().toString());
        TextView retry = list.getChildAt(1).findViewById(R.id.errorSubText);
        assertEquals(activity.getString(R.string.dz_generic_action_retry_radio), retry.getText().toString());
        // performClick runs the listener at once, so the recorded value can be checked on the next
        // line.
        retry.performClick();
        assertEquals(7, retried[0]);

        // A refresh submits the bricks again: the header, which has no id, is diffed and shows its new title.
        HeaderPageBrick refreshed = new HeaderPageBrick();
        refreshed.title = "Jazz";
        adapter.submit(LegoData.ofBricks(Arrays.asList(refreshed.asBrick(), error.asBrick())));
        // Same pump for up to 500 rounds, stopping as soon as the first row shows the new title.
        for (int i = 0; i < 500 && !"Jazz".equals(headerText(list)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
        }
        assertEquals("Jazz", headerText(list));
    }

    /**
     * Assumes the header is bound to the first child of the list.
     */
    private static String headerText(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.headerPageText)).getText().toString();
    }
}
