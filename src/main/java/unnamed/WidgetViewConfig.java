/*
 * An immutable bundle of everything the widget drawing code reads: the AppWidgetManager and
 * Context, the intents of the three transport buttons, the layout and the ids of its views, the
 * icon and fallback-art resources, a default title and an artwork scale. Each value is set once
 * through the package-private constructor and read back unchanged through the getter of the same
 * name. Nothing is computed or checked, so a null intent or a zero id passes straight through to
 * whoever draws.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;

/**
 * Everything the widget updater draws with: the widget manager, the layout and its view ids, the
 * button intents, the icons and the default title and cover, and the scale of the artwork.
 */
final class WidgetViewConfig {
    /**
     * All fields are final and set only in the constructor, so an instance never changes after it
     * is built.
     */
    private final AppWidgetManager appWidgetManager;
    private final Context context;
    /**
     * These are the intents fired by the skip next, skip previous and play/pause buttons, stored
     * exactly as passed.
     */
    private final PendingIntent skipNextIntent;
    private final PendingIntent skipPreviousIntent;
    private final PendingIntent playPauseIntent;
    /**
     * This is the layout resource that the view ids below refer into.
     */
    private final int layoutId;
    private final int playPauseViewId;
    private final int skipNextViewId;
    private final int skipPreviousViewId;
    private final int titleViewId;
    private final int albumViewId;
    private final int artistViewId;
    private final int emptyStateViewId;
    private final int albumArtViewId;
    private final int secondaryViewId;
    /**
     * These are drawable resource ids for the play icon, the pause icon and the fallback artwork.
     */
    private final int playIconRes;
    private final int pauseIconRes;
    private final int defaultArtRes;
    private final String defaultTitle;
    /**
     * This is the scale factor for the artwork, stored as given with no range check.
     */
    private final float artScale;

    /**
     * Twenty positional arguments, most of them adjacent ints: swapping two view ids at a call
     * site still compiles, so each caller's order must match this one exactly.
     */
    WidgetViewConfig(AppWidgetManager appWidgetManager, Context context, PendingIntent skipNextIntent,
                     PendingIntent skipPreviousIntent, PendingIntent playPauseIntent, int layoutId,
                     int playPauseViewId, int skipNextViewId, int skipPreviousViewId, int titleViewId,
                     int albumViewId, int artistViewId, int emptyStateViewId, int albumArtViewId,
                     int secondaryViewId, int playIconRes, int pauseIconRes, int defaultArtRes,
                     String defaultTitle, float artScale) {
        this.appWidgetManager = appWidgetManager;
        this.context = context;
        this.skipNextIntent = skipNextIntent;
        this.skipPreviousIntent = skipPreviousIntent;
        this.playPauseIntent = playPauseIntent;
        this.layoutId = layoutId;
        this.playPauseViewId = playPauseViewId;
        this.skipNextViewId = skipNextViewId;
        this.skipPreviousViewId = skipPreviousViewId;
        this.titleViewId = titleViewId;
        this.albumViewId = albumViewId;
        this.artistViewId = artistViewId;
        this.emptyStateViewId = emptyStateViewId;
        this.albumArtViewId = albumArtViewId;
        this.secondaryViewId = secondaryViewId;
        this.playIconRes = playIconRes;
        this.pauseIconRes = pauseIconRes;
        this.defaultArtRes = defaultArtRes;
        this.defaultTitle = defaultTitle;
        this.artScale = artScale;
    }

    /**
     * Every getter returns the constructor's value as is; none of them copies anything or supplies
     * a default.
     */
    AppWidgetManager getAppWidgetManager() {
        return appWidgetManager;
    }

    Context getContext() {
        return context;
    }

    PendingIntent getSkipNextIntent() {
        return skipNextIntent;
    }

    PendingIntent getSkipPreviousIntent() {
        return skipPreviousIntent;
    }

    PendingIntent getPlayPauseIntent() {
        return playPauseIntent;
    }

    int getLayoutId() {
        return layoutId;
    }

    int getPlayPauseViewId() {
        return playPauseViewId;
    }

    int getSkipNextViewId() {
        return skipNextViewId;
    }

    int getSkipPreviousViewId() {
        return skipPreviousViewId;
    }

    int getTitleViewId() {
        return titleViewId;
    }

    int getAlbumViewId() {
        return albumViewId;
    }

    int getArtistViewId() {
        return artistViewId;
    }

    int getEmptyStateViewId() {
        return emptyStateViewId;
    }

    int getAlbumArtViewId() {
        return albumArtViewId;
    }

    int getSecondaryViewId() {
        return secondaryViewId;
    }

    int getPlayIconRes() {
        return playIconRes;
    }

    int getPauseIconRes() {
        return pauseIconRes;
    }

    int getDefaultArtRes() {
        return defaultArtRes;
    }

    String getDefaultTitle() {
        return defaultTitle;
    }

    float getArtScale() {
        return artScale;
    }
}
