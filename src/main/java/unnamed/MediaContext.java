package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;

/**
 * The context the media notification and widget components work in: a Context that knows the
 * media session to follow and, when there is one, the service to hold in the foreground.
 */
public abstract class MediaContext extends ContextWrapper {
    /**
     * The notification channel of the player notification (created with the app's channels).
     */
    public static final String NOTIFICATION_CHANNEL_ID = "jukebox_playback";

    protected MediaContext(Context base) {
        super(base);
    }

    public abstract MediaSessionCompat.Token getSessionToken();

    /**
     * @return the service to put in the foreground, or null when the notification is only posted
     */
    public Service getService() {
        return null;
    }

    public NotificationCompat.Builder createNotificationBuilder() {
        return new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
    }
}
