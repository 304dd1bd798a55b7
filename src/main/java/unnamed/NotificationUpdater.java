package unnamed;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Fills a fresh notification builder each time NotificationController rebuilds the notification.
 */
public interface NotificationUpdater {

    void updateNotification(Notifications.Builder notificationBuilder,
                            Context context,
                            PlaybackStateCompat playbackStateCompat,
                            MediaMetadataCompat mediaMetadataCompat,
                            MediaSessionCompat.Token token,
                            boolean isPlaying);
}
