package com.garlemex.radio.main;

import static com.garlemex.radio.main.HomeStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.garlemex.radio.R;
import com.garlemex.radio.main.consent.ConsentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HomeActivity on a device in Brazil: the consent notice comes once a launch; from the next launch the genre tabs are those of the country the gateway gave. */
@RunWith(RobolectricTestRunner.class)
public class HomeGenreTabsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        HomeStart.standIns();
    }

    @Test
    public void theTabsFollowTheDevicesCountryAndTheConsentNoticeComesOncePerLaunch() throws Exception {
        Locale.setDefault(new Locale("pt", "BR"));
        HomeActivity first = HomeStart.startHome();
        await(() -> "BR".equals(first.getSharedPreferences(first.getPackageName(), 0).getString("API_COUNTRY", null)));   // AuthSession's
        assertEquals(ConsentActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // Back from the notice without a choice: the screen starts again, and the notice does not come again on this launch.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(first);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(first);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(shadowOf(first).getNextStartedActivity());

        ViewPager pager = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.viewPager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) titles.add(pager.getAdapter().getPageTitle(i).toString());
        assertEquals(List.of("Popular", "Brazilian", "Pop", "Talk", "Hip-Hop", "Electro", "Rock", "Jazz", "Classical"), titles);
    }
}
