/*
 * Contract for filling a notification builder from playback state and metadata;
 * NotificationController calls it once per built notification, passing the session token and
 * whether playback counts as active.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.core.app.NotificationCompat;

public interface NotificationUpdater {

    void updateNotification(NotificationCompat.Builder notificationBuilder,
                            Context context,
                            PlaybackStateCompat playbackStateCompat,
                            MediaMetadataCompat mediaMetadataCompat,
                            MediaSessionCompat.Token token,
                            boolean isPlaying);
}
