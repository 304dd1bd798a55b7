/*
 * Keeps app widgets in step with a media session. Each playback or metadata change is handed to an
 * AsyncTask that calls the WidgetUpdater for every widget id of the provider component.
 * pendingTask holds the latest task so that a newer change or onEnabled can cancel it, since only
 * the latest state matters. onEnabled clears stored state and shows the placeholder. When a
 * session token is available, onDisabled follows it while widgets remain, or disconnects and
 * releases once none are left. executorMode decides which executor runs the tasks.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.concurrent.Executor;

/**
 * Widget presenter that binds the playback state and metadata of the
 * {@link MediaSessionCompat} to the widgets through a
 * {@link WidgetContract.WidgetUpdater}. Updates run in an {@link AsyncTask}.
 *
 * @param <AContext> the media session provider specific type
 */
public final class MediaWidgetPresenter<
        AContext extends MediaSessionProvider>
        extends PresenterBase<AContext, WidgetContract.WidgetConfig<AContext>>
        implements WidgetContract.WidgetListener<AContext> {

    private final AppWidgetManager appWidgetManager;
    private final ComponentName componentName;
    private final WidgetContract.WidgetUpdater updater;
    /**
     * Read in selectExecutor: 0 picks the serial executor, 1 the thread pool, and any other value
     * a DirectExecutor.
     */
    private final int executorMode;
    
    // Latest update task, cancelled when a new one starts or on reset
    private UpdateTask pendingTask;
    // Created lazily for the custom executor mode
    private Executor executor;

    /**
     * @param config widget configuration
     */
    public MediaWidgetPresenter(WidgetContract.WidgetConfig<AContext> config) {
        super(config);
        
        this.appWidgetManager = config.getAppWidgetManager();
        this.componentName = config.getComponentName();
        this.updater = config.getCallbacks();
        this.executorMode = config.getWidgetLayoutId();
    }

    @Override
    public final void onDisabled() {
        AContext con = getContext();
        if (con == null)
            return;
        
        MediaSessionCompat.Token currentToken = con.getSessionToken();
        if (currentToken == null)
            return;
        
        // The ids are read from AppWidgetManager on each call, so they reflect widgets added or
        // removed since the last update.
        int[] widgetsIds = getWidgetIds();
        if (widgetsIds != null && widgetsIds.length > 0) {
            // Widgets are left: follow the new token
            if (updateToken(currentToken)) {
                connect();
                onPlaybackChanged(playbackState, metadata);
            }
        } else {
            // No widgets are left
            disconnect();
            release();
        }
    }

    @Override
    public final void onEnabled() {
        // Cancelling first means a task that has not yet started returns at its isCancelled check
        // instead of drawing the old state after the reset.
        if (pendingTask != null) {
            pendingTask.cancel(true);
            pendingTask = null;
        }
        
        super.onEnabled();
        
        // State reset
        metadata = null;
        playbackState = null;
        
        int[] widgetIds = getWidgetIds();
        if (widgetIds != null && widgetIds.length > 0) {
            // The placeholder is pushed directly on the calling thread, not through an UpdateTask.
            updater.updateWidget(IdArrayWrapper.box(widgetIds));
        }
    }

    @Override
    public final void onPlaybackChanged(PlaybackStateCompat source, MediaMetadataCompat mediaMetadata) {
        super.onPlaybackChanged(source, mediaMetadata);

        if (pendingTask != null) {
            // Only the latest state is worth showing
            if (!pendingTask.getStatus().equals(UpdateTask.Status.FINISHED)) {
                pendingTask.cancel(true);
            }
        }

        MediaMetadataCompat metadataCopy = MediaCompats.copy(mediaMetadata);
        PlaybackStateCompat playbackStateCopy = MediaCompats.copy(source);
        
        UpdateTask.Builder builder = new UpdateTask.Builder(updater);
        builder.metadata = metadataCopy;
        builder.playbackState = playbackStateCopy;
        
        pendingTask = builder.build();

        // Widget ids are boxed because the task takes Integer varargs; they are read now, so a
        // widget added after this call is not part of this task.
        pendingTask
                .executeOnExecutor(selectExecutor(),
                        IdArrayWrapper.box(getWidgetIds()));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    private Executor selectExecutor() {
        switch (executorMode) {
            case 0:
                // The serial executor runs tasks one at a time in submission order, so widget
                // updates land in order.
                return AsyncTask.SERIAL_EXECUTOR;
            case 1:
                // The thread pool may run several tasks at once, so a later state can finish
                // before an earlier one.
                return AsyncTask.THREAD_POOL_EXECUTOR;
            default:
                // Created on first use and reused for later tasks.
                if (executor == null) {
                    executor = new DirectExecutor();
                }
                return executor;
        }
    }
    
    /**
     * @return widget id array for the widget component
     */
    private int[] getWidgetIds() {
        return appWidgetManager.getAppWidgetIds(componentName);
    }

    static final class UpdateTask extends AsyncTask<Integer, Void, Boolean> {

        public static final class Builder {
            final WidgetContract.WidgetUpdater updater;
            MediaMetadataCompat metadata;
            PlaybackStateCompat playbackState;

            public Builder(WidgetContract.WidgetUpdater updater) {
                super();
                
                this.updater = updater;
            }

            public final UpdateTask build() {
                return new UpdateTask(this);
            }
        }
        
        private final MediaMetadataCompat metadata;
        private final PlaybackStateCompat playbackState;

        private WidgetContract.WidgetUpdater updater;

        private UpdateTask(Builder b) {
            super();
            this.metadata = b.metadata;
            this.playbackState = b.playbackState;
            this.updater = b.updater;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        private static final String TAG = "bcy$a";

        @Override
        protected Boolean doInBackground(Integer... inviationWidgetIds) {
            // Returns false without touching the widgets when cancelled before it started; a
            // cancel after this check does not stop the update.
            if (isCancelled()) {
                return false;
            }

            // Full views need both metadata and playbackState plus at least one id; otherwise the
            // placeholder overload runs, which with no ids updates nothing.
            if (metadata != null 
                    && playbackState != null
                    && inviationWidgetIds.length > 0) {
                updater.updateWidget(playbackState, metadata, inviationWidgetIds);
            } else {
                updater.updateWidget(inviationWidgetIds);
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            result.booleanValue();
        }
    }
}
