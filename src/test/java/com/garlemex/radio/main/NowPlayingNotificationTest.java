/*
 * Plays the first popular station and checks what the playback service publishes: the title, text,
 * large icon and actions of its last foreground notification, then the texts of a newly created
 * home-screen widget after the service handles the update intent started by the widget's provider.
 * Two shadows, registered through @Config, connect sessions to controllers. LinkedSession stores
 * each session's metadata by token and passes it to every controller of that token.
 * LinkedController starts each new controller with the metadata its session already stored, then
 * adds itself to the list that LinkedSession scans.
 */
package com.garlemex.radio.main;

import static com.garlemex.radio.main.HomeStart.await;
import static com.garlemex.radio.main.HomeStart.popularStations;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.view.View;
import android.widget.TextView;

import com.garlemex.core.jukebox.JukeboxService;
import com.garlemex.core.jukebox.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import unnamed.JukeboxWidgetProvider;

/**
 * A station tapped on the home screen reaches the media session (title, artist, art), the foreground notification with its
 * action, and the home-screen widget once it asks the service to redraw (APPWIDGET_UPDATE, then UPDATE_WIDGET_ACTION).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NowPlayingNotificationTest.LinkedSession.class, NowPlayingNotificationTest.LinkedController.class})
public class NowPlayingNotificationTest {

    @BeforeClass
    public static void standIns() throws Exception {
        HomeStart.standIns();
    }

    @Test
    public void aTappedStationShowsOnTheNotificationAndTheWidget() throws Exception {
        HomeActivity home = HomeStart.startHome();
        // Waits until the popular list holds its eleven stations, so that row 0 exists to click.
        await(() -> popularStations(home) != null && popularStations(home).getAdapter().getItemCount() == 11);
        popularStations(home).getChildAt(0).performClick();   // Prairie Radio

        // startHome kept each manifest service it set up, by class name, so this is the same
        // instance the app binds to, and its shadow holds the notifications it posted.
        JukeboxService service = (JukeboxService) HomeStart.services.get(JukeboxService.class.getName());
        // Playback starts in the background, so the notification is awaited instead of read at
        // once.
        await(() -> shadowOf(service).getLastForegroundNotification() != null);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Prairie Radio", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Country radio from US", notification.extras.getString(Notification.EXTRA_TEXT));
        // Only the presence of the large icon is checked; the bitmap itself is not compared.
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_LARGE_ICON));
        assertTrue(notification.actions.length > 0);

        // A widget placed now asks the service to draw it.
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Clearing the earlier starts makes the provider's start the next one that
        // getNextStartedService returns.
        shadowOf(app).clearStartedServices();
        // createWidget runs the provider's update for the new widget id, and that update is where
        // the service start comes from.
        int widget = shadowOf(widgets).createWidget(JukeboxWidgetProvider.class, R.layout.widget_jukebox);
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals("com.garlemex.jukebox.action.UPDATE_WIDGET_ACTION", update.getAction());
        // The shadowed application does not deliver started-service intents, so the test hands
        // this one to the running service with flags 0 and start id 1.
        service.onStartCommand(update, 0, 1);
        // This is the view the shadow inflated for the widget, and the service's later updates for
        // the widget are applied to it.
        View view = shadowOf(widgets).getViewFor(widget);
        // The widget's views are drawn off the main thread: both texts are awaited.
        await(() -> "Prairie Radio".equals(((TextView) view.findViewById(R.id.widget_title)).getText().toString())
                && "Country radio from US".equals(((TextView) view.findViewById(R.id.widget_artist)).getText().toString()));
    }

    /** Robolectric keeps a media session apart from its controllers; as the platform does, this hands a session's metadata to them. */
    @Implements(MediaSession.class)
    public static class LinkedSession extends ShadowMediaSession {
        static final Map<MediaSession.Token, MediaMetadata> metadata = new HashMap<>();
        @RealObject MediaSession session;

        @Implementation
        protected void setMetadata(MediaMetadata given) {
            // @Direct calls MediaSession's own setMetadata, so the session still holds the
            // metadata as it would without this shadow.
            reflector(SessionReflector.class, session).setMetadata(given);
            // Stored by token so that controllers created later can start from the latest
            // metadata.
            metadata.put(session.getSessionToken(), given);
            // Loops over a copy, so a callback that creates a controller cannot change the list
            // during the loop.
            for (MediaController controller : new ArrayList<>(LinkedController.controllers)) {
                // Only controllers of this session's token are told, and a token with no
                // controllers changes nothing.
                if (controller.getSessionToken().equals(session.getSessionToken())) {
                    ((ShadowMediaController) Shadow.extract(controller)).executeOnMetadataChanged(given);
                }
            }
        }
    }

    // Reflector for MediaSession's own setMetadata; without @Direct the call would come back into
    // LinkedSession and repeat without end.
    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setMetadata(MediaMetadata metadata);
    }

    /** A controller reads the metadata its session holds. */
    @Implements(MediaController.class)
    public static class LinkedController extends ShadowMediaController {
        /**
         * Every controller created during the test, in order of creation, which LinkedSession
         * scans on each change of metadata.
         */
        static final List<MediaController> controllers = new ArrayList<>();
        @RealObject MediaController controller;

        @Implementation
        @Override
        protected void __constructor__(Context context, MediaSession.Token token) {
            // The usual shadow construction runs first, so the controller exists before it is
            // given any metadata.
            super.__constructor__(context, token);
            // The map returns null for a session that has not yet set any metadata.
            setMetadata(LinkedSession.metadata.get(token));
            controllers.add(controller);
        }
    }
}
