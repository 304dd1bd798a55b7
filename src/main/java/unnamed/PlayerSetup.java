package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * What a playback controller is built from (JukeboxService.getPlaybackController): threaded picks
 * the crossfading TrackPlaybackManager, exoPlayer2 the ExoPlayer 2 track players.
 */
public final class PlayerSetup {
    public final Context context;
    public final boolean threaded;
    public final TransportHandler transportHandler;
    public final PlaybackListener listener;
    public final Handler handler;
    public final boolean exoPlayer2;

    public PlayerSetup(Context context, boolean threaded, TransportHandler transportHandler,
                       PlaybackListener listener, Handler handler, boolean exoPlayer2) {
        this.context = context;
        this.threaded = threaded;
        this.transportHandler = transportHandler;
        this.listener = listener;
        this.handler = handler;
        this.exoPlayer2 = exoPlayer2;
    }
}
