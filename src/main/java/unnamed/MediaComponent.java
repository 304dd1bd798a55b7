package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Base of the media notification: follows the media session given by its context (a
 * MediaControllerCompat on the session token) and hands every state or metadata change to
 * onPlaybackChanged. It also receives the broadcast actions of its settings while prepared.
 */
public abstract class MediaComponent<AContext extends MediaContext, Config extends ComponentConfig<AContext>> extends BroadcastReceiver {
    private final Config config;
    private boolean started;
    private boolean receiverRegistered;
    private MediaControllerCompat controller;

    protected MediaSessionCompat.Token sessionToken;
    /** Transport controls of the followed session, null while not connected. */
    protected MediaControllerCompat.TransportControls mediaController;
    protected PlaybackStateCompat playbackState;
    protected MediaMetadataCompat metadata;

    private final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            playbackState = state;
            onPlaybackChanged(playbackState, metadata);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat mediaMetadata) {
            metadata = mediaMetadata;
            onPlaybackChanged(playbackState, metadata);
        }

        @Override
        public void onSessionDestroyed() {
            disconnectSession();
        }
    };

    protected MediaComponent(Config config) {
        this.config = config;
    }

    public abstract void onPlaybackChanged(PlaybackStateCompat playbackState, MediaMetadataCompat mediaMetadata);

    protected final AContext getMediaContext() {
        return config.getContext();
    }

    protected final Config getConfig() {
        return config;
    }

    protected final boolean isStarted() {
        return started;
    }

    protected final void markStarted() {
        started = true;
    }

    protected final void markStopped() {
        started = false;
    }

    /**
     * Registers this component for the broadcast actions of its settings (once).
     */
    protected final void prepare() {
        AContext context = getMediaContext();
        String[] actions = config.getReceiverActions();
        if (receiverRegistered || context == null || actions == null || actions.length == 0) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        context.registerReceiver(this, filter);
        receiverRegistered = true;
    }

    /**
     * Follows the session of the given token; the current state and metadata are read at once.
     *
     * @return false when the session cannot be reached
     */
    protected final boolean connectSession(MediaSessionCompat.Token token) {
        if (controller != null && token.equals(sessionToken)) {
            return true;
        }
        disconnectSession();
        try {
            controller = new MediaControllerCompat(getMediaContext(), token);
        } catch (RemoteException e) {
            return false;
        }
        sessionToken = token;
        mediaController = controller.getTransportControls();
        playbackState = controller.getPlaybackState();
        metadata = controller.getMetadata();
        controller.registerCallback(controllerCallback);
        return true;
    }

    protected final void disconnectSession() {
        if (controller != null) {
            controller.unregisterCallback(controllerCallback);
            controller = null;
        }
        mediaController = null;
        sessionToken = null;
    }

    /**
     * Stops receiving the broadcast actions.
     */
    public void hideNotification() {
        AContext context = getMediaContext();
        if (receiverRegistered && context != null) {
            try {
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                // Already unregistered.
            }
        }
        receiverRegistered = false;
    }
}
