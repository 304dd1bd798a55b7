package unnamed;

/**
 * The service's playback controller wrapped with the download queue (TransportHandler); see
 * JukeboxService.getPlaybackController. For now only the static part JukeboxQueueManager uses.
 */
public class QueuedPlaybackController {

    /**
     * The listen type of the track's playable context, or null when the track or its context is
     * missing (JukeboxQueueManager.indexOfTrack gives -1 then).
     */
    public static PlayableContext.ListenType getListenType(final Track4 track) {
        if (track == null || track.getPlayableContext() == null) {
            return null;
        }
        return track.getPlayableContext().getListenType();
    }
}
