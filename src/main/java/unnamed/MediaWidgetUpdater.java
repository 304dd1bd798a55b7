/*
 * Builds RemoteViews for media app widgets and pushes them to AppWidgetManager, one set per widget
 * id. A state other than none or stopped gets title, artist and album text, controls whose click
 * intents match the supported actions, and scaled artwork. Any other state, including a null
 * playback state, gets the placeholder from bindPlaceholder. Each widget is handled inside its own
 * try, so one failing update does not stop the rest. A failure whose cause the RetryPolicy accepts
 * and which is a TransactionTooLargeException is pushed once more with artwork at a quarter scale.
 * The Context is held weakly, and once it is gone every update returns without doing anything.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.TransactionTooLargeException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.lang.ref.WeakReference;

/**
 * Media widget implementation that pushes widget views to the
 * {@link AppWidgetManager}.
 * <p>
 * While the session is active, the widget shows title, artist and album
 * from the metadata, the artwork and the play/pause, skip next and skip
 * previous controls that the current playback actions support. Otherwise
 * a placeholder is shown.
 * <p>
 * An update that fails with {@link TransactionTooLargeException} may be
 * retried, as the {@link RetryPolicy} decides, with the artwork scaled down
 * to a quarter. Scaled artwork is taken from the {@link BitmapPool} when possible.
 */
final class MediaWidgetUpdater implements WidgetContract.WidgetUpdater {

    private static final String TAG = WidgetContract.WidgetUpdater.class.getSimpleName();

    /**
     * Held weakly so this updater does not keep the context alive; getContext returns null once it
     * is collected.
     */
    private final WeakReference<Context> contextRef;
    private final AppWidgetManager appWidgetManager;
    private final RemoteViewsFactory viewFactory;
    private final IntentProvider intentProvider;
    private final MetadataChangeChecker artworkChecker;
    private final RetryPolicy retryPolicy;
    private final BitmapPoolHolder bitmapOptions;
    private final PendingIntent skipNextIntent;
    private final PendingIntent skipPreviousIntent;
    private final PendingIntent playPauseIntent;
    private final int layoutId;
    private final int skipPreviousViewId;
    private final int skipNextViewId;
    private final int playPauseViewId;
    private final int titleViewId;
    private final int albumViewId;
    private final int artistViewId;
    private final int emptyStateViewId;
    private final int albumArtViewId;
    private final int secondaryViewId;
    private final int pauseIconRes;
    private final int playIconRes;
    private final int defaultArtRes;
    private final String defaultTitle;
    /**
     * Scale factor for artwork on the first attempt; the retry after a too-large transaction uses
     * 0.25 instead.
     */
    private final float artScale;

    /**
     * Last metadata the artwork checker reported as changed; it only feeds the next hasChanged
     * call.
     */
    private MediaMetadataCompat lastMetadata;

    public MediaWidgetUpdater(
            WidgetViewConfig widgetConfig,
            RemoteViewsFactory viewFactory,
            IntentProvider intentProvider,
            RetryPolicy retryPolicy,
            MetadataChangeChecker artworkChecker,
            BitmapPoolHolder bitmapOptions) {
        super();
        
        this.artworkChecker = artworkChecker;
        this.bitmapOptions = bitmapOptions;
        this.contextRef = new WeakReference<>(widgetConfig.getContext());
        this.appWidgetManager = widgetConfig.getAppWidgetManager();
        this.layoutId = widgetConfig.getLayoutId();
        this.skipNextIntent = widgetConfig.getSkipNextIntent();
        this.skipPreviousIntent = widgetConfig.getSkipPreviousIntent();
        this.playPauseIntent = widgetConfig.getPlayPauseIntent();
        this.skipPreviousViewId = widgetConfig.getSkipPreviousViewId();
        this.skipNextViewId = widgetConfig.getSkipNextViewId();
        this.playPauseViewId = widgetConfig.getPlayPauseViewId();
        this.titleViewId = widgetConfig.getTitleViewId();
        this.albumViewId = widgetConfig.getAlbumViewId();
        this.artistViewId = widgetConfig.getArtistViewId();
        this.emptyStateViewId = widgetConfig.getEmptyStateViewId();
        this.albumArtViewId = widgetConfig.getAlbumArtViewId();
        this.secondaryViewId = widgetConfig.getSecondaryViewId();
        this.pauseIconRes = widgetConfig.getPauseIconRes();
        this.playIconRes = widgetConfig.getPlayIconRes();
        this.defaultArtRes = widgetConfig.getDefaultArtRes();
        this.defaultTitle = widgetConfig.getDefaultTitle();
        this.artScale = widgetConfig.getArtScale();
        this.viewFactory = viewFactory;
        this.intentProvider = intentProvider;
        this.retryPolicy = retryPolicy;
    }
    
    @Override
    public final void updateWidget(
            PlaybackStateCompat playbackState, 
            MediaMetadataCompat metadata,
            Integer[] inviationWidgetIds) {
        
        Context context = getContext();
        if (context == null)
            return;

        // A null state keeps 0, which is PlaybackStateCompat.STATE_NONE, so it falls to the
        // placeholder just like none and stopped.
        int stateValue = 0;
        if (playbackState != null)
            stateValue = playbackState.getState();

        // Every other state, for example paused or buffering, counts as playing here and gets the
        // full views.
        boolean isPlaying = stateValue != PlaybackStateCompat.STATE_NONE
                && stateValue != PlaybackStateCompat.STATE_STOPPED;

        if (!isPlaying) {
            updateWidgetViews(inviationWidgetIds, context);
            return;
        }
        
        // Each widget gets a fresh RemoteViews and UpdateRequest, so retryCount starts at 0 for
        // every widget.
        for (int widgetId : inviationWidgetIds) {
            UpdateRequest request = new UpdateRequest(
                    widgetId, 
                    viewFactory.createRemoteViews(context, layoutId), 
                    retryPolicy, 
                    metadata, 
                    playbackState);
            RemoteViews viewsWithoutArt = null;
            try {
                RemoteViews views = request.views;
                String title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
                String album = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM);
                String artist = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);

                // With a title, an empty artist or album is written as "" so all three text views
                // are set; without a title, the empty-state view shows defaultTitle.
                if (!TextUtils.isEmpty(title)) {
                    views.setTextViewText(titleViewId, title);
                    views.setTextViewText(artistViewId, TextUtils.isEmpty(artist) ? "" : artist);
                    views.setTextViewText(albumViewId, TextUtils.isEmpty(album) ? "" : album);
                } else {
                    views.setTextViewText(emptyStateViewId, defaultTitle);
                    views.setViewVisibility(emptyStateViewId, View.VISIBLE);
                }

                // The description title decides empty-state and secondary visibility and overrides
                // the VISIBLE set above; for example, a metadata title with an empty description
                // title still ends with the empty state shown.
                if (metadata.getDescription() == null
                        || TextUtils.isEmpty(metadata.getDescription().getTitle())) {
                    views.setViewVisibility(emptyStateViewId, View.VISIBLE);
                    views.setViewVisibility(secondaryViewId, View.INVISIBLE);
                } else {
                    views.setViewVisibility(emptyStateViewId, View.INVISIBLE);
                    views.setViewVisibility(secondaryViewId, View.VISIBLE);
                }

                final long allActions = playbackState.getActions();
                // The != 0 test here and the == mask tests below agree because each action
                // constant is a single bit.
                views.setViewVisibility(skipNextViewId, (allActions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0
                        ? View.VISIBLE : View.INVISIBLE);
                views.setViewVisibility(skipPreviousViewId, (allActions & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0
                        ? View.VISIBLE : View.INVISIBLE);
                views.setViewVisibility(playPauseViewId, View.VISIBLE);
                // playIconRes is shown while the state is STATE_PLAYING, and pauseIconRes in every
                // other state that reaches this point.
                views.setImageViewResource(playPauseViewId,
                        playbackState.getState() == PlaybackStateCompat.STATE_PLAYING ? playIconRes : pauseIconRes);

                // A click intent is attached only for actions the state supports; play/pause needs
                // either ACTION_PLAY or ACTION_PAUSE.
                if ((allActions & PlaybackStateCompat.ACTION_PAUSE) == PlaybackStateCompat.ACTION_PAUSE
                        || (allActions & PlaybackStateCompat.ACTION_PLAY) == PlaybackStateCompat.ACTION_PLAY)
                    views.setOnClickPendingIntent(playPauseViewId, playPauseIntent);
                if ((allActions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) == PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
                    views.setOnClickPendingIntent(skipNextViewId, skipNextIntent);
                if ((allActions & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) == PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                    views.setOnClickPendingIntent(skipPreviousViewId, skipPreviousIntent);

                views.setOnClickPendingIntent(albumArtViewId, intentProvider.createIntent(context));
                // The clone is taken before artwork is bound, so a retry can start from views that
                // hold no full-size bitmap.
                viewsWithoutArt = views.clone();

                // Each widget gets fresh views, so artwork is bound on every update; the checker
                // only tracks the last bound metadata.
                if (artworkChecker.hasChanged(metadata, lastMetadata)) {
                    lastMetadata = metadata;
                }
                bindArtwork(metadata, views, artScale);

                // An exception from this push or any step above is caught for this widget only,
                // and the loop moves on to the next id.
                pushUpdate(widgetId, views);
            } catch (Exception ex) {
                // Only the cause is examined; an exception with no cause is dropped without a
                // retry.
                Throwable actualError = ex.getCause();
                if (actualError != null) {
                    boolean isRetryable = request.retryPolicy.isRetryableException(actualError);
                    // With DefaultRetryPolicy the first failure sees retryCount 0, so
                    // shouldRetryCount(0) is true and one retry is allowed.
                    boolean willRetry = isRetryable && request.retryPolicy.shouldRetryCount(request.retryCount);
                    // Both branches leave the counter at 1 here, since it starts at 0 for each
                    // widget: 0 + 1 when retrying, 1 otherwise.
                    request.retryCount = willRetry ? request.retryCount + 1 : 1;

                    if (willRetry
                            && actualError instanceof TransactionTooLargeException) {
                        try {
                            // If the failure came before the clone, viewsWithoutArt is still null
                            // and the original views are reused.
                            RemoteViews retryViews = viewsWithoutArt != null ? viewsWithoutArt : request.views;
                            // At 0.25 scale a 400x400 artwork becomes 100x100, a sixteenth of the
                            // pixels, which shrinks the data sent with the update.
                            bindArtwork(request.metadata, retryViews, 0.25f)
                                    .pushUpdate(request.widgetId, retryViews);
                        } catch (Exception ignored) {
                            // The retry is best effort
                        }
                    }
                }
            }
        } // widget ids cycle end
    }

    // Shows the placeholder on all given widgets
    @Override
    public final void updateWidget(Integer[] inviationWidgetIds) {
        Context context = getContext();
        if (context == null)
            return;
        updateWidgetViews(inviationWidgetIds, context);
    }

    private MediaWidgetUpdater bindArtwork(MediaMetadataCompat metadata, RemoteViews views, float scale) {
        MediaDescriptionCompat description = metadata.getDescription();
        // Without a description or icon bitmap the art view is hidden; a recycled bitmap instead
        // leaves the art view as the layout has it.
        if (description == null || description.getIconBitmap() == null) {
            views.setViewVisibility(albumArtViewId, View.GONE);
        } else {
            Bitmap srcBitmap = description.getIconBitmap();
            if (srcBitmap.isRecycled())
                srcBitmap = null;

            if (srcBitmap != null) {
                try {
                    views.setViewVisibility(albumArtViewId, View.VISIBLE);

                    int artViewId = albumArtViewId;
                    // Sizes are truncated to int, so 401 px at 0.25 gives 100 px; scaleX and
                    // scaleY are then recomputed from the truncated sizes (100/401) so that the
                    // drawing fills the buffer exactly.
                    int nextWidth = (int) (srcBitmap.getWidth() * scale);
                    int nextHeight = (int) (srcBitmap.getHeight() * scale);
                    BitmapPoolHolder holder = bitmapOptions;
                    BitmapPool pool = holder.bitmapPool;
                    android.graphics.Bitmap.Config config = srcBitmap.getConfig();
                    
                    Bitmap buffer = null;
                    // The pool is optional; a null pool or a null result from it falls back to
                    // Bitmap.createBitmap.
                    if (pool != null) {
                        buffer = pool.get(nextWidth, nextHeight, config);
                    }
                    if (buffer == null) {
                        // Bitmap.createBitmap throws for a zero width or height, as a 3 px side at
                        // 0.25 would give; the catch below then skips the artwork.
                        buffer = android.graphics.Bitmap.createBitmap(nextWidth, nextHeight, config);
                    }

                    float scaleX = (float) nextWidth / (float) srcBitmap.getWidth();
                    float scaleY = (float) nextHeight / (float) srcBitmap.getHeight();
                    Canvas canvas = new Canvas(buffer);
                    canvas.scale(scaleX, scaleY);
                    Paint paint = new Paint();
                    // The canvas is scaled, so drawing at 0,0 maps the whole source onto the
                    // buffer.
                    canvas.drawBitmap(srcBitmap, 0, 0, paint);
                    views.setImageViewBitmap(artViewId, buffer);
                } catch (Exception exc) {
                    // Artwork is optional, the update goes on without it
                }
            }
        }
        // Returns this so that callers can chain pushUpdate.
        return this;
    }

    private MediaWidgetUpdater bindPlaceholder(RemoteViews views) {
        views.setTextViewText(emptyStateViewId, defaultTitle);
        views.setViewVisibility(emptyStateViewId, View.VISIBLE);
        views.setViewVisibility(secondaryViewId, View.INVISIBLE);
        // The placeholder shows pauseIconRes and defaultArtRes whatever the last state was.
        views.setImageViewResource(playPauseViewId, pauseIconRes);
        views.setImageViewResource(albumArtViewId, defaultArtRes);
        Context context = contextRef.get();
        // The empty-state click intent is attached only while the context is still reachable.
        if (context != null) {
            views.setOnClickPendingIntent(emptyStateViewId, intentProvider.createIntent(context));
        }
        return this;
    }
    
    private Context getContext() {
        return contextRef.get();
    }

    /**
     * Each widget gets fresh views from the factory, so nothing from an earlier playing update
     * carries over.
     */
    private void updateWidgetViews(Integer[] inviationWidgetIds, Context context) {
        for (int widgetId : inviationWidgetIds) {
            RemoteViews views = viewFactory.createRemoteViews(context, layoutId);
            bindPlaceholder(views).pushUpdate(widgetId, views);
        }
    }
    
    private void pushUpdate(int widgetId, RemoteViews views) {
        // An exception thrown here is caught per widget on the playing path, but reaches the
        // caller when it comes from updateWidgetViews.
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    /**
     * Carries one widget's views, retry policy, metadata and retry counter into the catch block of
     * updateWidget.
     */
    public static final class UpdateRequest {
        final int widgetId;
        final RemoteViews views;
        final RetryPolicy retryPolicy;
        final MediaMetadataCompat metadata;
        private final PlaybackStateCompat playbackState;

        int retryCount = 0;

        UpdateRequest(
                int widgetId,
                RemoteViews views,
                RetryPolicy retryPolicy,
                MediaMetadataCompat metadata,
                PlaybackStateCompat playbackState) {
            super();
            this.widgetId = widgetId;
            this.views = views;
            this.retryPolicy = retryPolicy;
            this.metadata = metadata;
            this.playbackState = playbackState;
        }
    }

    /**
     * {@link PendingIntent} provider for remote views.
     *
     */
    interface IntentProvider {
        /**
         * Creates the intent fired when the widget is clicked.
         * 
         * @param context context to create the intent with
         * @return the {@link PendingIntent} to attach to the view
         */
        PendingIntent createIntent(Context context);
    }
    
    interface RetryPolicy {
        /**
         * Checks whether the specified exception can be retried.
         * 
         * @param thrown cause of the failed update
         * @return true if the update may be retried
         */
        boolean isRetryableException(Throwable thrown);

        /**
         * Decides whether to retry the request.
         * 
         * @param count current retry counter of the request
         * @return true if the update should be retried
         */
        boolean shouldRetryCount(int count);
    }
    
    interface RemoteViewsFactory {
        RemoteViews createRemoteViews(Context context, int layoutId);
    }

    /**
     * Default implementation that opens the player activity.
     *
     */
    public static final class ActivityIntentProvider implements IntentProvider {

        @Override
        public final PendingIntent createIntent(Context context) {
            // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls return the same
            // PendingIntent, with its extras replaced by those of the latest player intent.
            return PendingIntent.getActivity(context, 0,
                    PlayerIntents.createPlayerIntent(context),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Default implementation that creates {@link RemoteViews} instances providing
     * appropriate widget resource id.
     *
     */
    public static final class PackageRemoteViewsFactory implements RemoteViewsFactory {

        @Override
        public final RemoteViews createRemoteViews(Context context, int layoutResId) {
            // Views are inflated from the context's own package with the given layout id.
            return new RemoteViews(context.getPackageName(), layoutResId);
        }
    }

    /**
     * Default policy implementation.
     * <p>
     * Retries only on {@link TransactionTooLargeException}, and at most once.
     *
     */
    public static final class DefaultRetryPolicy implements RetryPolicy {
        @Override
        public final boolean isRetryableException(Throwable thrown) {
            // True when the thrown class is TransactionTooLargeException or one of its
            // subclasses.
            return thrown instanceof TransactionTooLargeException;
        }
        
        @Override
        public final boolean shouldRetryCount(int count) {
            // Allows counts 0 and 1, so a first failure with counter 0 is retried; updateWidget
            // makes at most one retry per widget in any case.
            return count <= 1;
        }
    }
}
