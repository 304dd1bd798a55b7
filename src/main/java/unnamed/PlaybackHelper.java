package unnamed;

import android.os.Handler;

import com.garlemex.core.jukebox.JukeboxService;
import com.garlemex.core.legacy.cache.download.exception.NetworkAvailableAirplaneException;
import com.garlemex.core.legacy.cache.download.exception.NetworkAvailableException;
import com.garlemex.core.legacy.cache.download.exception.NetworkAvailableOfflineModeException;

import java.net.SocketException;

public final class PlaybackHelper {

    /**
     * Logs under JukeboxService's simple class name.
     */
    private static final String TAG = JukeboxService.class.getSimpleName();

    /**
     * Check if this is a network kind of error, given an exception
     *
     * @param e an exception.
     * @return true if network type, false otherwise.
     */
    public static boolean isNetworkError(Exception e) {
        // instanceof also matches subclasses, and a null exception is never a network error.
        return e instanceof NetworkAvailableAirplaneException
                || e instanceof NetworkAvailableOfflineModeException
                || e instanceof NetworkAvailableException
                || e instanceof SocketException;
    }

    /**
     * Use me for a player error.
     *
     * @param track       the current playing track or null.
     * @param handler     the handler to operate on.
     * @param callbacks   the mediasession callback.
     * @param reportError reports the error state for the track if true.
     */
    public final void postCallback(final Track4 track, final Handler handler, final PlaybackCallbacks callbacks, final boolean reportError) {

        // Runs later on the handler's thread, not the caller's. onStopped always fires; onError
        // follows only when reportError is set and a track is known.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onStopped();
                if (reportError && track != null) {
                    // 14 is the state PlayerStateNames names ERROR.
                    callbacks.onError(14, track);
                }
            }
        });
    }

    /**
     * Call me to set done.
     */
    public static void notifyDone(PlaybackCallbacks callbacks) {
        // Done is signalled through pause alone.
        callbacks.pause();
    }

    /**
     * Check if context is shuffle or channel
     * @param track the track to test
     * @return shuffle or channel
     */
    public static boolean isChannelOrShuffle(PlayingTrack track) {
        // There are no null checks: the track, its source and its playable context must all be
        // non-null, or this throws.
        return track.getSource().getPlayableContext().getContainerType() == PlayableContext.ContainerType.ChannelFlow
                || track.getSource().getPlayableContext().getContainerType() == PlayableContext.ContainerType.UserShuffleMyMusic;
    }

    /**
     * Inner callbacks collection.
     */
    public interface PlaybackCallbacks {

        void pause();

        void onError(int id, Track4 track);

        PlaybackControls getPlayer();

        void onBuffering();

        void onStopped();
    }
}
