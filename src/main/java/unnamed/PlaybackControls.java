package unnamed;

/**
 * The playback queue the service drives (PlaybackHelper.PlaybackCallbacks.getPlayer); PlaybackManager
 * is the one it builds, PlaybackManager.Empty the one it starts with.
 */
public interface PlaybackControls extends PlaybackQueue {
}
