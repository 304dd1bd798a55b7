package unnamed;

import android.app.Notification;

/**
 * Posts the player notification when no service holds it in the foreground.
 */
public interface NotificationPresenter {
    void initialize();

    void show(Notification notification);

    void cancel();
}
