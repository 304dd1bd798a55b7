/*
 * Keeps a media session notification in step with playback and moves the owning service into and
 * out of the foreground. showNotification connects to the session once, shows the first
 * notification and marks the controller started; onPlaybackChanged then rebuilds the notification
 * on a main-thread handler for each change. When playback is not active, a delayed runnable calls
 * refreshNotification(true) after five seconds to leave the foreground while keeping the
 * notification. refreshNotification(false), reached from hideNotification and from the
 * stop-foreground broadcast, disconnects and removes the notification.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.concurrent.TimeUnit;
import androidx.core.app.NotificationCompat;

public final class NotificationController<AContext extends MediaContext> extends MediaComponent<AContext, NotificationContract.NotificationSettings<AContext>> implements NotificationContract.NotificationListener<AContext> {

    /**
     * How long an inactive notification stays in the foreground before updateRunnable runs.
     */
    public static final Duration updateDelay;
    static final String TAG;

    static {
        TAG = "bcq";
        updateDelay = Duration.of(5L, TimeUnit.SECONDS);
    }

    private final NotificationUpdater notificationUpdater;
    private final NotificationPresenter notificationPresenter;
    /**
     * Set after a successful startForeground and cleared by stopForegroundService, so
     * startForegroundNotification calls startForeground once per foreground period.
     */
    private boolean isForeground = false;
    /**
     * Main-looper handler, so every rebuild and delayed refresh runs on the main thread;
     * removeCallbacksAndMessages(null) clears all of them at once.
     */
    final Handler handler;

    /**
     * Leaves the foreground but keeps the notification shown; posted after updateDelay whenever
     * the state is not active.
     */
    Runnable updateRunnable = new Runnable() {
        @Override
        public final void run() {
            NotificationController.this.refreshNotification(true);
        }
    };

    private NotificationController(NotificationUpdater notificationUpdater, NotificationContract.NotificationSettings<AContext> notificationSettings) {
        super(notificationSettings);
        this.notificationUpdater = notificationUpdater;
        handler = new Handler(Looper.getMainLooper());
        notificationPresenter = notificationSettings.getPresenter();

        // If the presenter throws during initialize, the exception is ignored and the controller
        // is still created.
        try {
            notificationPresenter.initialize();
        } catch (final Exception e) {
        }
    }

    public NotificationController(NotificationContract.NotificationSettings<AContext> notificationSettings) {
        this(new DefaultNotificationUpdater(notificationSettings), notificationSettings);
    }

    @Override
    public final void showNotification() {
        // Runs only until markStarted; a missing context or session token returns without marking
        // started, so a later call can try again.
        if (!isStarted()) {

            AContext context = getMediaContext();


            if (context == null) {
                return;
            }

            MediaSessionCompat.Token token = context.getSessionToken();

            if (token == null) {
                return;
            }

            prepare();

            // playbackState and metadata are read only after connectSession succeeds; on failure
            // nothing is marked started.
            if (connectSession(token)) {
                Object[] args = {playbackState, metadata};


                if (playbackState != null && metadata != null) {

                    Object[] args1 = {playbackState, metadata};

                    Notification notification = buildNotification(context, playbackState, metadata, false);

                    if (notification != null) {
                        // Reset so startForegroundNotification proceeds even if an earlier
                        // foreground period was never ended through stopForegroundService.
                        isForeground = false;


                        Service service = context.getService();


                        if (service != null) {
                            startForegroundNotification(service, notification);
                            // States 3 through 11, except 7, count as active here: the same set
                            // that onPlaybackChanged lists case by case.
                            int state = playbackState.getState();
                            // Leave the foreground state later if playback is not active.
                            if (!(state >= 3 && state <= 11 && state != 7)) {
                                handler.postDelayed(updateRunnable, updateDelay.toMillis());
                            }
                        } else {
                            // Without a service, the presenter shows the notification and no
                            // foreground state is involved.
                            postNotification(notification);
                        }
                    }
                }
                // The controller is marked started even when state or metadata was null and
                // nothing was shown.
                markStarted();
            }
        }
    }

    private void postNotification(Notification notification) {
        notificationPresenter.show(notification);
    }

    @Override

    public final void onPlaybackChanged(final PlaybackStateCompat playbackState, final MediaMetadataCompat mediaMetadata) {

        if (playbackState == null || mediaMetadata == null) {
            return;
        }

        // Changes that arrive before showNotification has run, or after a stop, are dropped.
        if (isStarted()) {
            // Clearing every pending message merges rapid changes, so only the runnable for the
            // latest state stays queued; it also cancels a pending delayed exit from the
            // foreground.
            handler.removeCallbacksAndMessages(null);
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        AContext context = getMediaContext();

                        if (context == null) {
                            return;
                        }

                        handler.removeCallbacks(updateRunnable);

                        boolean isActiveState = false;

                        int state = playbackState.getState();

                        Object[] args = {state};

                        switch (state) {
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                isActiveState = true;
                                break;
                        }

                        // leave the foreground state later if playback is not active
                        if (!isActiveState) {
                            handler.postDelayed(updateRunnable, updateDelay.toMillis());
                        }

                        // isActiveState is passed as isPlaying, so the notification for an active
                        // state becomes ongoing.
                        Notification notification = buildNotification(context, playbackState, mediaMetadata, isActiveState);

                        if (notification != null) {

                            // The presenter always shows the update; the service only enters the
                            // foreground for active states, and startForegroundNotification does
                            // nothing if the service is already there.
                            postNotification(notification);

                            final Service service = context.getService();

                            if (service != null && isActiveState) {
                                startForegroundNotification(service, notification);
                            }
                        } else {
                            return;
                        }
                    } catch (final Exception e) {
                        String tag = TAG;
                    }
                }
            });
        }
    }

    @Override
    public final void hideNotification() {
        // Stops and disconnects first, then lets the base class finish hiding.
        refreshNotification(false);
        super.hideNotification();
    }

    /**
     * keep true only drops foreground status and leaves the notification shown. keep false, when
     * started, also clears pending work, disconnects and marks stopped; it then cancels through
     * the presenter when there is no service, or removes the foreground notification when there is
     * one.
     */
    @Override
    public final void refreshNotification(boolean keep) {

        Object[] args = {keep};

        AContext context = getMediaContext();

        if (context == null) {
            return;
        }

        Service service = context.getService();

        if (!keep && isStarted()) {
            handler.removeCallbacksAndMessages(null);

            disconnectSession();
            markStopped();

            if (service == null) {
                notificationPresenter.cancel();
                return;
            }
        }

        if (service != null) {
            stopForegroundService(service, !keep);
        }
    }

    private void startForegroundNotification(Service service, Notification notification) {
        if (!isForeground) {
            try {
                Object[] args = {notification};
                // Notification id 412 is used for the foreground notification. A failed
                // startForeground is swallowed and isForeground stays false, so the next active
                // update tries again.
                service.startForeground(412, notification);
                isForeground = true;
            } catch (final Exception e) {

            }
        }
    }

    private void stopForegroundService(Service service, boolean stopForeground) {
        Object[] args = {service, stopForeground};

        // stopForeground(true) also removes the notification; false leaves it shown.
        service.stopForeground(stopForeground);
        isForeground = false;
    }


    final Notification buildNotification(AContext context, PlaybackStateCompat playbackState, MediaMetadataCompat mediaMetadata, boolean showAction) {

        Bitmap bitmap = mediaMetadata.getDescription().getIconBitmap();

        // A recycled cover cannot be drawn, so no notification is built and both callers skip the
        // update when they get null.
        if (bitmap != null && bitmap.isRecycled()) {
            return null;
        }

        NotificationCompat.Builder builder = context.createNotificationBuilder();

        notificationUpdater.updateNotification(builder, context.getApplicationContext(), playbackState, mediaMetadata, sessionToken, showAction);

        return builder.build();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        // Compares the hash first, then equals. This is the action fired when the notification is
        // dismissed: it stops and disconnects as refreshNotification(false) does, then pauses
        // playback through the media controller if one exists.
        if ("com.garlemex.jukebox.stop_foreground".hashCode() == action.hashCode() && "com.garlemex.jukebox.stop_foreground".equals(action)) {
            refreshNotification(false);
            if (mediaController != null) {
                mediaController.pause();
            }
        }
    }
}
