/*
 * Starts the jukebox service only on the platform's AUDIO_BECOMING_NOISY broadcast.
 */
package unnamed;

import android.content.Intent;

public final class BecomingNoisyReceiver extends JukeboxStartReceiver {

    @Override
    protected final boolean shouldStart(Intent intent) {
        return "android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction());
    }

}
