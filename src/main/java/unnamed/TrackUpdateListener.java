package unnamed;

/**
 * Told when the download side (TransportHandler) has checked a queue track again: its row and
 * its media info are then refreshed (JukeboxService.trackUpdateListener).
 */
public interface TrackUpdateListener {
    void onTrackCheck(Track4 track);
}
