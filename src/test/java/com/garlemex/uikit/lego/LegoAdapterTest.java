/*
 * Submits brick lists to LegoAdapter one after another and records each insert, remove and change
 * notification it sends to observers, checking that every list is diffed against the previous one.
 * The diff result arrives asynchronously, so after each submit the test idles the main looper
 * until the item count settles, and only then compares the recorded events.
 */
package com.garlemex.uikit.lego;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.garlemex.radio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.Brick;
import unnamed.LegoData;
import unnamed.SectionBrick;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegoAdapterTest {

    @Test
    public void submittedBricksAreDiffedIntoTheAdapter() throws Exception {
        LegoAdapter adapter = new LegoAdapter();
        final List<String> events = new ArrayList<>();
        // Each notification becomes text of the form "kind start+count", so the whole sequence can
        // be compared as a list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { events.add("insert " + start + "+" + count); }
            @Override public void onItemRangeRemoved(int start, int count) { events.add("remove " + start + "+" + count); }
            @Override public void onItemRangeChanged(int start, int count, Object payload) { events.add("change " + start + "+" + count); }
        });
        // The adapter is attached to a RecyclerView before anything is submitted, as it would be
        // on screen.
        adapter.onAttachedToRecyclerView(new RecyclerView(RuntimeEnvironment.getApplication()));

        Brick a = new SectionBrick("a").asBrick();
        adapter.submit(LegoData.ofBricks(Arrays.asList(a, new SectionBrick("b").asBrick())));
        awaitCount(adapter, 2);
        assertEquals(Arrays.asList("insert 0+2"), events);
        // The view type of a brick is its layout resource, here the section layout.
        assertEquals(R.layout.brick_section, adapter.getItemViewType(1));

        // The same brick stays, a new brick under an old id is bound again, a new id is inserted.
        events.clear();
        adapter.submit(LegoData.ofBricks(Arrays.asList(a, new SectionBrick("b").asBrick(), new SectionBrick("c").asBrick())));
        awaitCount(adapter, 3);
        // Trace from [a, b] to [a, b', c]: c has a new id at index 2, so it is inserted; b' shares
        // b's id but is a new object, so position 1 is changed; a is the same brick, so it sends
        // no event.
        assertEquals(Arrays.asList("insert 2+1", "change 1+1"), events);

        events.clear();
        adapter.submit(LegoData.ofBricks(Arrays.asList(a)));
        awaitCount(adapter, 1);
        // Going from three bricks to [a] drops positions 1 and 2 as a single range, start 1 and
        // count 2.
        assertEquals(Arrays.asList("remove 1+2"), events);
    }

    /**
     * Tries up to 2000 rounds of 10 ms (about 20 s), idling the main looper so the posted diff
     * reaches the adapter; the final assert fails if the count never arrives.
     */
    private static void awaitCount(LegoAdapter adapter, int count) throws InterruptedException {
        for (int i = 0; i < 2000 && adapter.getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, adapter.getItemCount());
    }
}
