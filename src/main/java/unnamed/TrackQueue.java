package unnamed;

/**
 * The queue that fetches and caches the data of tracks for the player and reports to its
 * TrackListeners: request asks for a track, load fetches a track known by its source id, cancel
 * stops the work on a track.
 */
public interface TrackQueue {
    void addListener(TrackListener listener);

    void removeListener(TrackListener listener);

    void request(Track4 track);

    void load(Track4 track);

    void cancel(Track4 track);
}
