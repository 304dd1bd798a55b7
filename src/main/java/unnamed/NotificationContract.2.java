package unnamed;

import android.app.PendingIntent;

/**
 * Groups the controller's listener calls and the settings the notification is built from.
 */
public interface NotificationContract {

    interface NotificationListener<AContext extends MediaContext> {

        void refreshNotification(boolean isPlaying);

        void hideNotification();

        void showNotification();

    }

    /**
     * Icon ids of 0 make DefaultNotificationUpdater leave the matching action or small icon out.
     */
    interface NotificationSettings<T extends MediaContext> extends ComponentConfig<T> {


        NotificationPresenter getPresenter();

        PendingIntent getPauseIntent();

        PendingIntent getStopIntent();

        PendingIntent getPlayIntent();

        PendingIntent getNextIntent();

        PendingIntent getPreviousIntent();

        PendingIntent getDeleteIntent();

        int getNextIcon();

        int getPreviousIcon();

        int getPlayIcon();

        int getPauseIcon();

        int getStopIcon();

        int getSmallIcon();
    }
}
