package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Creates the notification channels the app posts to (Android O and up): the player's channel,
 * {@link MediaContext#NOTIFICATION_CHANNEL_ID}. Creating an existing channel again changes nothing.
 */
public final class NotificationChannels {

    private NotificationChannels() {
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void create(Context context) {
        NotificationChannel playback = new NotificationChannel(MediaContext.NOTIFICATION_CHANNEL_ID,
                context.getString(com.garlemex.radio.R.string.app_name), NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(playback);
    }
}
