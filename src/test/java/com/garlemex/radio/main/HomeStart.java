package com.garlemex.radio.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;
import com.garlemex.stubs.GatewayServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.ExploreFragment;

/**
 * Test host: HomeActivity as the system starts it, in the real App, over the gateway stand-in (started before the App,
 * from each test class's @BeforeClass: {@link #standIns()}).
 */
final class HomeStart {

    /** The services startHome bound, by class name (a test hands them the intents receivers start them with). */
    static final Map<String, android.app.Service> services = new HashMap<>();

    static void standIns() throws Exception {
        GatewayServer.start();
    }

    /** As Android starts the process: the manifest's providers, and each service bound by the intents that name it. */
    static HomeActivity startHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        // The stations' streams: an hour of audio, which the platform player does not finish during a test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        for (ServiceInfo service : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            ComponentName name = new ComponentName(app, service.name);
            services.put(service.name, Robolectric.setupService(Class.forName(service.name).asSubclass(android.app.Service.class)));
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name,
                    services.get(service.name).onBind(new Intent()));
        }
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds (background answers arrive on it), thirty seconds at most (the whole suite loads the machine). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The list of the browse tab's first page, the popular stations (ExploreFragment without a genre) on the screen, laid out. */
    static RecyclerView popularStations(FragmentActivity home) {
        List<Fragment> fragments = new ArrayList<>(home.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ExploreFragment && fragment.getArguments().getInt("GENRE_ID_KEY") == 0 && fragment.getView() != null
                    && fragment.getView().isAttachedToWindow()) {
                RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                return list;
            }
            if (fragment.isAdded()) fragments.addAll(fragment.getChildFragmentManager().getFragments());
        }
        return null;
    }

    static String text(FragmentActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
