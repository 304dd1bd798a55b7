/*
 * Fills an AppWidgetBuilder for the given media context with the jukebox widget's layout, its view
 * ids and its drawables, then returns what the builder's build produces.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import com.garlemex.core.jukebox.R;

/**
 * Builds the settings of the jukebox home screen widget (layout widget_jukebox) for a media
 * context.
 */
public final class WidgetConfigFactory {
    /**
     * Not instantiable; createBuilder is the only entry point.
     */
    private WidgetConfigFactory() {
    }

    public static <T extends MediaContext> WidgetContract.WidgetConfig<T> createBuilder(T context, AppWidgetManager appWidgetManager, ComponentName componentName) {
        AppWidgetConfig.AppWidgetBuilder<T> builder = new AppWidgetConfig.AppWidgetBuilder<>(context, appWidgetManager, componentName);
        builder.layoutId = R.layout.widget_jukebox;
        builder.coverImageId = R.id.widget_album_art;
        builder.titleTextId = R.id.widget_title;
        builder.artistTextId = R.id.widget_artist;
        builder.albumTextId = R.id.widget_album;
        // The builder's status text slot is bound to the empty-state view, and its app icon slot
        // is bound to the secondary view.
        builder.statusTextId = R.id.widget_empty_state;
        builder.appIconId = R.id.widget_secondary;
        builder.prevButtonId = R.id.widget_skip_previous;
        builder.playPauseButtonId = R.id.widget_play_pause;
        builder.nextButtonId = R.id.widget_skip_next;
        builder.playButtonDrawableId = R.drawable.player_play_ext;
        builder.pauseButtonDrawableId = R.drawable.player_pause_ext;
        builder.defaultCoverDrawableId = R.drawable.hidden_cover_placeholder;
        // The returned config holds only what the builder makes of the fields set above, in the
        // same call.
        return builder.build();
    }
}
