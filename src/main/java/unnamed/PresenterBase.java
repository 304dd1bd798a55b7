package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Base of the media widget presenter: follows the media session of a token (a
 * MediaControllerCompat) and hands every state or metadata change to onPlaybackChanged, which
 * keeps the latest of both. Receives the broadcast actions of its settings while enabled.
 */
public abstract class PresenterBase<AContext extends MediaContext, Config extends ComponentConfig<AContext>> extends BroadcastReceiver {
    private final Config config;
    private MediaSessionCompat.Token token;
    private MediaControllerCompat controller;
    private boolean receiverRegistered;

    protected PlaybackStateCompat playbackState;
    protected MediaMetadataCompat metadata;

    private final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            onPlaybackChanged(state, metadata);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat mediaMetadata) {
            onPlaybackChanged(playbackState, mediaMetadata);
        }

        @Override
        public void onSessionDestroyed() {
            disconnect();
        }
    };

    protected PresenterBase(Config config) {
        this.config = config;
    }

    protected final AContext getContext() {
        return config.getContext();
    }

    /**
     * Starts following the session the context hands out, and receiving the broadcast actions.
     */
    public void onEnabled() {
        AContext context = getContext();
        if (context == null) {
            return;
        }
        String[] actions = config.getReceiverActions();
        if (!receiverRegistered && actions != null && actions.length > 0) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            context.registerReceiver(this, filter);
            receiverRegistered = true;
        }
        if (updateToken(context.getSessionToken())) {
            connect();
        }
    }

    /**
     * Keeps the latest state and metadata.
     */
    public void onPlaybackChanged(PlaybackStateCompat playbackState, MediaMetadataCompat metadata) {
        this.playbackState = playbackState;
        this.metadata = metadata;
    }

    /**
     * @return true when the token is new (the old session is then left)
     */
    protected final boolean updateToken(MediaSessionCompat.Token newToken) {
        if (newToken == null || newToken.equals(token)) {
            return false;
        }
        disconnect();
        token = newToken;
        return true;
    }

    protected final void connect() {
        if (controller != null || token == null) {
            return;
        }
        try {
            controller = new MediaControllerCompat(getContext(), token);
        } catch (RemoteException e) {
            token = null;
            return;
        }
        playbackState = controller.getPlaybackState();
        metadata = controller.getMetadata();
        controller.registerCallback(controllerCallback);
    }

    protected final void disconnect() {
        if (controller != null) {
            controller.unregisterCallback(controllerCallback);
            controller = null;
        }
    }

    /**
     * Forgets the session and stops receiving the broadcast actions.
     */
    protected final void release() {
        disconnect();
        token = null;
        AContext context = getContext();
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
