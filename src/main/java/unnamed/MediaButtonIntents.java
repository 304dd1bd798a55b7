package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

/**
 * Pending intents that send a media button key to the app (its media button receiver starts the
 * jukebox with it), e.g. 126 play, 127 pause, 86 stop, 87 next, 88 previous.
 */
public final class MediaButtonIntents {
    private MediaButtonIntents() {
    }

    public static PendingIntent create(Context context, int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setPackage(context.getPackageName());
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        // The key code as request code keeps one pending intent per key.
        return PendingIntent.getBroadcast(context, keyCode, intent, flags);
    }
}
