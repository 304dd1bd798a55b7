/*
 * Checks the consent-detail screen's switch list over a real consent store, with ConsentApp set as
 * the application so that the test injects the screen's view-model factory itself. The first
 * activity turns row 1 on and saves. The test then reads the store kept on the app, and a second
 * activity built over the same app must show the saved state. Rows are reached through switchAt,
 * which forces a layout so that the RecyclerView has row views to return.
 */
package com.garlemex.radio.main.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;
import com.garlemex.radio.main.consent.detail.ConsentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import unnamed.AppModule;
import unnamed.ConsentData;
import unnamed.ConsentDataRepository;
import unnamed.ConsentDetailModule;
import unnamed.ConsentItemsFactory;
import unnamed.ConsentItemsViewModel;
import unnamed.ConsentStoreProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = ConsentSwitchesTest.ConsentApp.class)
public class ConsentSwitchesTest {

    /** Injects the consent-detail screen the way AppComponent2 does, over the real store. */
    public static class ConsentApp extends Application implements HasActivityInjector {
        /**
         * Created lazily on the first injection and then kept on the app, so both activities and
         * the assertion that reads it share one store instance.
         */
        ConsentDataRepository store;

        @Override
        public AndroidInjector<Activity> activityInjector() {
            if (store == null) store = (ConsentDataRepository) new ConsentStoreProvider(new AppModule(), () -> this).get();
            // Each injection assigns viewModelFactory directly on the activity, so the injector
            // only works for ConsentDetailActivity; any other activity type fails the cast.
            return activity -> ((ConsentDetailActivity) activity).viewModelFactory =
                    (ConsentItemsViewModel.ConsentItemsViewModelFactory) new ConsentItemsFactory(new ConsentDetailModule(), () -> this, () -> store).get();
        }
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out, so the explicit 1000 by
     * 2000 layout is what makes getChildAt return rows here. Row indices count visible children
     * from the top, so they match list positions only while the list is unscrolled.
     */
    private static SwitchCompat switchAt(Activity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(row).findViewById(R.id.switchView);
    }

    @Test
    public void theStatisticsSwitchIsSavedAndComesBack() {
        Activity first = Robolectric.buildActivity(ConsentDetailActivity.class).setup().get();
        assertFalse(switchAt(first, 0).isEnabled());            // necessary: locked on
        assertTrue(switchAt(first, 0).isChecked());
        assertFalse(switchAt(first, 1).isChecked());            // nothing recorded yet
        // Clicking the switch toggles row 1 from off to on before the save.
        switchAt(first, 1).performClick();
        // The save button is child index 3 of the list's parent, found by position rather than by
        // id.
        View save = ((ViewGroup) first.findViewById(R.id.recyclerview).getParent()).getChildAt(3);
        save.performClick();
        assertTrue(first.isFinishing());

        ConsentApp app = (ConsentApp) first.getApplication();
        // Row 1 on and row 2 untouched give ConsentData(true, false). Row 0 is the locked
        // necessary switch and is not part of the stored pair.
        assertEquals(new ConsentData(true, false), app.store.getConsentData());

        // Built over the same ConsentApp and therefore the same store, so its switches must come
        // from the saved data rather than from the defaults.
        Activity second = Robolectric.buildActivity(ConsentDetailActivity.class).setup().get();
        assertTrue(switchAt(second, 1).isChecked());
        assertFalse(switchAt(second, 2).isChecked());
    }
}
