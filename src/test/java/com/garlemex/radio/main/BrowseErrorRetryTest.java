package com.garlemex.radio.main;

import static com.garlemex.radio.main.HomeStart.await;
import static com.garlemex.radio.main.HomeStart.popularStations;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Browse from HomeActivity: with no network the popular page shows the error brick; with the network back its retry lists the stations. */
@RunWith(RobolectricTestRunner.class)
public class BrowseErrorRetryTest {

    @BeforeClass
    public static void standIns() throws Exception {
        HomeStart.standIns();
    }

    @Test
    public void withoutANetworkThePopularPageShowsTheErrorBrickAndItsRetryLoadsTheStations() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity home = HomeStart.startHome();
        await(() -> popularStations(home) != null && popularStations(home).findViewById(R.id.errorActionRow) != null);
        RecyclerView list = popularStations(home);
        assertEquals(1, list.getAdapter().getItemCount());
        // The brick of a network error (its no-connection icon), not the generic one.
        assertEquals(R.drawable.no_connection, shadowOf(((ImageView) list.findViewById(R.id.errorIcon)).getDrawable()).getCreatedFromResId());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        list.findViewById(R.id.errorSubText).performClick();   // Retry
        // The stations of the device's country (US), every genre: eleven in the stand-in's catalogue.
        await(() -> popularStations(home).getAdapter().getItemCount() == 11 && popularStations(home).findViewById(R.id.errorActionRow) == null);
    }
}
