/*
 * Holds back a queue of pending tracks until the TrackQueue it listens to reports that each one is
 * cached and ready. The constructor registers the manager as that queue's listener. Each callback
 * handles only tracks with flag 1 set and records, under the track's cache key, whether the track
 * is ready; only onTrackReady stores true. peekReady and playNext look only at the head of
 * pending, and playNext removes and plays the head only when its key is marked ready.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AudioQueueManager implements TrackListener {

    private static final String TAG = "azy";

    private final TrackPlayer player;

    final TrackQueue source;

    final Queue<Track4> pending = new ConcurrentLinkedQueue<Track4>();

    /**
     * Hashtable rejects null keys, so a flag-1 track whose cache key is null makes any of the
     * callbacks throw NullPointerException.
     */
    final Map<String, Boolean> trackStatus = new Hashtable<String, Boolean>();

    public AudioQueueManager(TrackPlayer player, TrackQueue source) {
        this.player = player;
        this.source = source;
        this.source.addListener(this);
    }

    public final boolean canPlayNext(){
        if(pending.isEmpty()){
            return  true;
        }

        return peekReady() == null;
    }

    public final void playNext() {
        Track4 top = peekReady();
        Object[] args = {top};
        if (top != null) {
            pending.remove();
            player.play(null, top, null, new TransitionOptions(), new TrackChangeInfo());
        }
    }

    public final Track4 peekReady(){
        Track4 head = pending.peek();
        if(head == null){
            return null;
        }
        // A head with no entry yet counts as not ready, the same as an explicit false, so
        // peekReady returns null for it.
        Boolean ready = trackStatus.get(head.getCacheKey());
        if(ready != null && ready){
            return  head;
        }
        return  null;
    }

    @Override
    public final void onTrackProgress(final Track4 track, final String base, final CacheWriter firstUpdater,
                          final long firstUpdate, final float progress) {
        if(!track.hasFlag1()){
            return;
        }
        Object[] args = {track, base, firstUpdater, firstUpdate, progress};
        // Any later event for the same key overwrites the stored value, so progress after
        // onTrackReady turns a ready track back to not ready. The last callback always wins.
        trackStatus.put(track.getCacheKey(), Boolean.FALSE);
    }

    @Override
    public final void onTrackReady(final Track4 track, final String base, final CacheWriter firstUpdater,
                          final long firstUpdate) {
        if(!track.hasFlag1()){
            return;
        }
        Object[] args = {track, base, firstUpdater, firstUpdate};
        trackStatus.put(track.getCacheKey(), Boolean.TRUE);
    }

    @Override
    public final void onTrackFailed(final Track4 track, final Exception e) {
        if(!track.hasFlag1()){
            return;
        }
        Object[] args = {track, e.toString()};
        trackStatus.put(track.getCacheKey(), Boolean.FALSE);
    }

    @Override
    public final void onTrackCancelled(final Track4 track, final Exception e) {
        if(!track.hasFlag1()){
            return;
        }
        Object[] args = {track};
        trackStatus.put(track.getCacheKey(), Boolean.FALSE);
    }
}
