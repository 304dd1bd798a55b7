/*
 * Groups the widget interfaces: a listener for enable and disable, an updater that redraws widgets
 * by id either with given playback state and metadata or with ids alone, and the config that
 * AppWidgetConfig implements.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public interface WidgetContract {

    interface WidgetListener<AContext extends MediaContext> {

        void onEnabled();

        void onDisabled();
    }

    interface WidgetUpdater {

        void updateWidget(PlaybackStateCompat playbackStateCompat, MediaMetadataCompat mediaMetadataCompat, Integer[] widgetsId);

        void updateWidget(Integer[] widgetsId);
    }

    interface WidgetConfig<T extends MediaContext> extends ComponentConfig<T> {

        AppWidgetManager getAppWidgetManager();

        int getWidgetLayoutId();

        WidgetContract.WidgetUpdater getCallbacks();

        ComponentName getComponentName();
    }
}
