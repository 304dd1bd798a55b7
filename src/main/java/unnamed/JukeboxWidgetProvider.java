/*
 * Refreshes the jukebox home-screen widget by asking JukeboxService to redraw it whenever widgets
 * are updated or removed. If the service cannot be started, the widget is drawn in place with no
 * media session and no playback state.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import com.garlemex.core.jukebox.JukeboxService;

public class JukeboxWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        updateWidget(context);
    }

    @Override
    public void onDeleted(Context context, int[] iArr) {
        super.onDeleted(context, iArr);
        updateWidget(context);
    }

    /**
     * The explicit intent targets the service class, and its package is set from the class's Java
     * package name.
     */
    private static void updateWidget(Context context) {
        try {
            Intent intent = new Intent(context.getApplicationContext(), JukeboxService.class);
            intent.setPackage(JukeboxService.class.getPackage().getName());
            intent.setAction("com.garlemex.jukebox.action.UPDATE_WIDGET_ACTION");
            context.startService(intent);
        } catch (RuntimeException e) {
            // The service could not be started: render the widget directly without a media session.
            new MediaWidgetPresenter(WidgetConfigFactory.createBuilder(new EmptyMediaSessionProvider(context), AppWidgetManager.getInstance(context), new ComponentName(context, JukeboxWidgetProvider.class))).onPlaybackChanged(null, null);
        }
    }

    /**
     * Session provider that always reports a null token.
     */
    static final class EmptyMediaSessionProvider extends MediaSessionProvider {
        public EmptyMediaSessionProvider(Context context) {
            super(context);
        }

        @Override
        public final MediaSessionCompat.Token getSessionToken() {
            return null;
        }
    }
}
