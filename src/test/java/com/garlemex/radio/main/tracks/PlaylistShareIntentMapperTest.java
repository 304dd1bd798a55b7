/*
 * Checks PlaylistShareIntentMapper's two outcomes for a playlist with id 42, under a plain
 * Application. With nothing installed, it gives the store page of another app. Once that app's
 * package is installed, it gives an intent bound to that package. The package name is not
 * hard-coded: it is read from the first intent's id parameter and then installed, so the second
 * half depends on the first.
 */
package com.garlemex.radio.main.tracks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import io.reactivex.Maybe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.Playlist;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaylistShareIntentMapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Intent shareIntent() {
        Playlist playlist = new Playlist();
        playlist.setId("42");
        // apply's result is cast to Maybe<Intent>, and blockingGet waits for it; an empty Maybe
        // would give null.
        return ((Maybe<Intent>) new PlaylistShareIntentMapper(context).apply(playlist)).blockingGet();
    }

    @Test
    public void theFavouritesOpenInTheMainAppOrItsStorePage() {
        // Without the maker's main app, the store page of that app.
        Intent storePage = shareIntent();
        String mainApp = storePage.getData().getQueryParameter("id");
        // Compares the whole data string, including its http scheme, with the id parameter
        // appended.
        assertEquals("http://play.google.com/store/apps/details?id=" + mainApp, storePage.getDataString());

        PackageInfo installed = new PackageInfo();
        installed.packageName = mainApp;
        // Installing a PackageInfo under that name makes the package manager report the main app
        // as present for the next mapping.
        shadowOf(context.getPackageManager()).installPackage(installed);
        Intent intent = shareIntent();
        // The data path carries the playlist id 42 set above.
        assertEquals("https://www.streaming.example/playlist/42/tracks", intent.getDataString());
        // The intent is limited to the main app's package, so only that app can handle it.
        assertEquals(mainApp, intent.getPackage());
    }
}
