package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The notification presenter of the jukebox service: posts and removes the player notification
 * under the id the service uses for its foreground notification (412).
 */
public final class ResourceProvider implements NotificationPresenter {
    private static final int NOTIFICATION_ID = 412;

    private final Context context;
    private NotificationManagerCompat manager;

    private ResourceProvider(Context context) {
        this.context = context;
    }

    public static ResourceProvider forService(Context service) {
        return new ResourceProvider(service.getApplicationContext());
    }

    @Override
    public final void initialize() {
        manager = NotificationManagerCompat.from(context);
    }

    @Override
    public final void show(Notification notification) {
        manager.notify(NOTIFICATION_ID, notification);
    }

    @Override
    public final void cancel() {
        manager.cancel(NOTIFICATION_ID);
    }
}
