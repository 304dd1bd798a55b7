/*
 * Lets a JukeboxStartReceiver start the jukebox only for broadcasts whose action is
 * ACTION_MEDIA_BUTTON.
 */
package com.garlemex.core.jukebox.receivers;

import android.content.Intent;

import unnamed.JukeboxStartReceiver;

public class JukeboxMediaButtonReceiver extends JukeboxStartReceiver {

    @Override
    public final boolean shouldStart(Intent intent) {
        return Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction());
    }
}
