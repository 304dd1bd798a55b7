package unnamed;

/**
 * Listener of the track queue (TrackQueue) that fetches and caches track data: part of a track is
 * cached and can be read (progress), the whole track is stored (ready), or fetching it failed or
 * was cancelled. base is the URL or file to read, writer the cache sink of the data.
 */
public interface TrackListener {
    void onTrackProgress(Track4 track, String base, CacheWriter writer, long size, float progress);

    void onTrackReady(Track4 track, String base, CacheWriter writer, long size);

    void onTrackFailed(Track4 track, Exception e);

    void onTrackCancelled(Track4 track, Exception e);
}
