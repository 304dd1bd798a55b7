/*
 * Holds the settings of a home screen media widget and assembles the object that redraws it.
 * AppWidgetBuilder collects view ids, drawable ids, optional PendingIntents and helpers. Its
 * build() checks the required ids, fills in fallback intents and a Glide bitmap pool, creates a
 * MediaWidgetUpdater and stores it on the builder. Only after that does it construct
 * AppWidgetConfig, whose constructor copies the manager, component, updater and one int from the
 * builder. After construction the config only hands these values out through the
 * WidgetContract.WidgetConfig getters.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class AppWidgetConfig<AContext extends MediaContext> extends BaseConfig<AContext> implements WidgetContract.WidgetConfig<AContext> {

    /**
     * Copied from builder.callbacks, which only build() assigns, so constructing directly from a
     * builder whose build() never ran leaves this null.
     */
    private final WidgetContract.WidgetUpdater callbacks;

    private final AppWidgetManager appWidgetManager;

    private final int widgetLayoutId;
    private final ComponentName componentName;

    public AppWidgetConfig(AppWidgetBuilder<AContext> builder) {
        super(builder);
        callbacks = builder.callbacks;
        appWidgetManager = builder.appWidgetManager;
        // getWidgetLayoutId reports this value, taken from the builder's defaultIconId (0 unless
        // assigned), not from layoutId, which only goes into WidgetViewConfig.
        widgetLayoutId = builder.defaultIconId;
        componentName = builder.componentName;
    }


    @Override
    public final AppWidgetManager getAppWidgetManager() {
        return appWidgetManager;
    }

    @Override
    public final int getWidgetLayoutId() {
        return widgetLayoutId;
    }

    @Override
    public final WidgetContract.WidgetUpdater getCallbacks() {
        return callbacks;
    }

    @Override
    public final ComponentName getComponentName() {
        return componentName;
    }


    /**
     * Public int fields are filled in directly by the caller; 0 counts as unassigned, and build()
     * rejects 0 for every required id.
     */
    public static final class AppWidgetBuilder<AContext extends MediaContext> extends BaseConfig.Builder<AContext, WidgetContract.WidgetConfig<AContext>, AppWidgetConfig.AppWidgetBuilder<AContext>> {

        public int pauseButtonDrawableId;
        public int nextButtonId;
        public int prevButtonId;
        public int playPauseButtonId;
        public int coverImageId;
        public int appIconId;
        public int titleTextId;
        public int artistTextId;
        public int statusTextId;
        public int albumTextId;

        public int layoutId;

        public int playButtonDrawableId;
        public int defaultCoverDrawableId;
        /**
         * Defaults passed through when build() runs: the title text for WidgetViewConfig, the
         * retry policy and change checker for MediaWidgetUpdater, and a cover ratio of 0.5.
         */
        private String defaultTitle = "Open Player";

        /**
         * A null intent here makes build() fall back to a media button intent for that control.
         */
        private PendingIntent nextIntent;
        private PendingIntent previousIntent;
        private PendingIntent playPauseIntent;
        public int defaultIconId = 0;
        private MediaWidgetUpdater.RetryPolicy textFormatter = new MediaWidgetUpdater.DefaultRetryPolicy();
        private MetadataChangeChecker bitmapLoader = new DefaultMetadataChangeChecker();

        private float coverRatio = 0.5F;
        final AppWidgetManager appWidgetManager;
        final ComponentName componentName;
        /**
         * Package-private so the AppWidgetConfig constructor can read it; assigned by build() just
         * before the config is created.
         */
        WidgetContract.WidgetUpdater callbacks;
        /**
         * Null unless supplied, in which case build() wraps Glide's pool in a new holder.
         */
        private BitmapPoolHolder bitmapPoolHolder;

        public AppWidgetBuilder(AContext context, AppWidgetManager appWidgetManager, ComponentName componentName) {
            super(context);
            this.appWidgetManager = appWidgetManager;
            this.componentName = componentName;
        }

        @Override
        public final WidgetContract.WidgetConfig<AContext> build() {

            // Required ids are checked for zero before any intent or helper is created;
            // coverImageId and appIconId are not checked, so either may stay 0.
            Preconditions.checkNonZero(this.defaultCoverDrawableId, "You must assign a default cover drawable id");
            Preconditions.checkNonZero(this.pauseButtonDrawableId, "You must assign a pause button drawable id");
            Preconditions.checkNonZero(this.playButtonDrawableId, "You must assign a play button drawable id");

            // The same zero test, written as a boolean condition instead of checkNonZero.
            Preconditions.checkArgument(this.layoutId != 0, "You must assign an id for the widget layout");

            Preconditions.checkNonZero(this.albumTextId, "You must assign an id for the album text view");
            Preconditions.checkNonZero(this.artistTextId, "You must assign an id for the artist text view");
            Preconditions.checkNonZero(this.titleTextId, "You must assign an id for the title text view");
            Preconditions.checkNonZero(this.statusTextId, "You must assign an id for the status text view");
            Preconditions.checkNonZero(this.nextButtonId, "You must assign an id for the next button view");
            Preconditions.checkNonZero(this.prevButtonId, "You must assign an id for the prev button view");
            Preconditions.checkNonZero(this.playPauseButtonId, "You must assign an id for the play/pause button view");

            AppWidgetManager appWidgetManager = this.appWidgetManager;
            MediaContext c = context;


            // fall back to media key intents when no custom intent is set
            PendingIntent nextPendingIntent;

            // A non-null custom intent wins; the same pattern repeats for previous and play/pause,
            // so a widget can mix custom and fallback intents.
            if (this.nextIntent != null) {
                nextPendingIntent = this.nextIntent;
            } else {
                nextPendingIntent = MediaButtonIntents.create(context, 87);
            }

            PendingIntent prevPendingIntent;

            if (this.previousIntent != null) {
                prevPendingIntent = this.previousIntent;
            } else {
                prevPendingIntent = MediaButtonIntents.create(context, 88);
            }

            PendingIntent playPausePendingIntent;

            if (this.playPauseIntent != null) {
                playPausePendingIntent = this.playPauseIntent;
            } else {
                playPausePendingIntent = MediaButtonIntents.create(context, 85);
            }

            int layoutId = this.layoutId;
            int playPauseButtonId = this.playPauseButtonId;
            int nextButtonId = this.nextButtonId;
            int prevButtonId = this.prevButtonId;
            int titleTextId = this.titleTextId;
            int albumTextId = this.albumTextId;
            int artistTextId = this.artistTextId;
            int statusTextId = this.statusTextId;
            int coverImageId = this.coverImageId;
            int appIconId = this.appIconId;
            int playButtonDrawableId = this.playButtonDrawableId;
            int pauseButtonDrawableId = this.pauseButtonDrawableId;
            int defaultCoverDrawableId = this.defaultCoverDrawableId;
            String defaultTitle = this.defaultTitle;
            float coverRatio = this.coverRatio;

            // Argument order must match the WidgetViewConfig constructor exactly; most arguments
            // are ints, so swapping two ids still compiles and only shows up as wrong views.
            WidgetViewConfig widgetConfiguration = new WidgetViewConfig(appWidgetManager, c, nextPendingIntent, prevPendingIntent, playPausePendingIntent, layoutId, playPauseButtonId, nextButtonId, prevButtonId, titleTextId, albumTextId, artistTextId, statusTextId, coverImageId, appIconId, playButtonDrawableId, pauseButtonDrawableId, defaultCoverDrawableId, defaultTitle, coverRatio);

            // Fresh helper instances on each build; the updater receives them together with the
            // retry policy and change checker held by the builder.
            MediaWidgetUpdater.PackageRemoteViewsFactory appViewFactory = new MediaWidgetUpdater.PackageRemoteViewsFactory();
            MediaWidgetUpdater.ActivityIntentProvider playerIntentProvider = new MediaWidgetUpdater.ActivityIntentProvider();

            MediaWidgetUpdater.RetryPolicy retryPolicy = this.textFormatter;
            MetadataChangeChecker metadataChangeChecker = this.bitmapLoader;

            BitmapPoolHolder poolHolder = this.bitmapPoolHolder;

            // Without a supplied holder, Glide's bitmap pool for the context is used; a null
            // context yields a holder with a null pool rather than failing here.
            if (poolHolder == null) {
                MediaContext glideContext = context;

                BitmapPool bitmapPool = null;

                if (glideContext != null) {
                    bitmapPool = Glide.get(glideContext).getBitmapPool();
                }

                poolHolder = new BitmapPoolHolder(bitmapPool);
            }
            // Must run before the AppWidgetConfig constructor below, which copies this field from
            // the builder.
            this.callbacks = new MediaWidgetUpdater(widgetConfiguration, appViewFactory, playerIntentProvider, retryPolicy, metadataChangeChecker, poolHolder);

            return new AppWidgetConfig<>(this);
        }
    }
}
