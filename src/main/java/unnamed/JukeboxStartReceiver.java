/*
 * Broadcast receiver base class. Whenever the subclass's shouldStart accepts the received intent,
 * it starts JukeboxService with an intent built from that one.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlemex.core.jukebox.JukeboxService;

public abstract class JukeboxStartReceiver extends BroadcastReceiver {

    /** Class name for logging. */
    private static final String TAG = "azo";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object[] args = new Object[1];
        args[0] = intent;
        if (this.shouldStart(intent)) {
            try {
                Intent startAdditionalIntent = JukeboxService.newIntent(context, intent);
                // startService throws IllegalStateException when the platform refuses to start the
                // service. The exception is swallowed, so such a broadcast simply has no effect.
                context.startService(startAdditionalIntent);
            } catch (IllegalStateException e) {
            }
        }
    }

    protected abstract boolean shouldStart(Intent intent);

}
