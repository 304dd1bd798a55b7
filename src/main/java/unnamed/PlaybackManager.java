package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The service's playback queue: the tracks of the audio queue provider (tracks table, by
 * position, each with its playable context) and the current one among them. Loading or moving
 * tells the service through its TransitionListener, which hands the tracks to the playback
 * controller; the queue's position is stored back in the provider (setting POSITION).
 */
public class PlaybackManager implements PlaybackControls {

    /** The queue before the service has built its own: empty, every move refused. */
    public static class Empty implements PlaybackControls {
        @Override public boolean isModeOff() { return true; }
        @Override public boolean canGoNext(boolean fromUser, boolean skip) { return false; }
        @Override public boolean canGoPrevious(boolean fromUser) { return false; }
        @Override public boolean canSeek(boolean fromUser) { return false; }
        @Override public PlayableSource getMetadata() { return null; }
        @Override public boolean hasNext() { return false; }
        @Override public void next() { }
        @Override public void previous() { }
        @Override public void skipFrom(boolean canGoNext) { }
        @Override public Track4 getCurrentTrack() { return null; }
        @Override public Track4 getNextTrack() { return null; }
        @Override public TransitionOptions getCurrentContext() { return new TransitionOptions(); }
        @Override public Track4 getSource() { return null; }
        @Override public Database getQueueState() { return new Database(); }
        @Override public void load(boolean startInstantly, int position, int mediaTime, int streamType,
                                   boolean loadAtStartUp, String tag, int queueEditType) { }
        @Override public void jumpToTrack(String title, boolean explicit, int position) { }
        @Override public void reset() { }
        @Override public void setNextTrack(Track3 nextTrack) { }
    }

    private final Context context;
    private final QueueManager queue;
    private final TransitionListener listener;
    private final TrackSourceHolder sourceHolder;
    private final AudioQueueProvider provider;
    private final TransportHandler transportHandler;
    private final QueueChangeObserver observer;

    private List<QueueTrackEntity> tracks = Collections.emptyList();
    private int index = -1;
    private Track4 current;
    private Track4 nextOverride;
    private TransitionOptions currentOptions = new TransitionOptions();

    public PlaybackManager(Context context, QueueManager queue, TransitionListener listener,
                           TrackSourceHolder sourceHolder, AudioQueueProvider provider,
                           TransportHandler transportHandler, QueueChangeObserver observer) {
        this.context = context;
        this.queue = queue;
        this.listener = listener;
        this.sourceHolder = sourceHolder;
        this.provider = provider;
        this.transportHandler = transportHandler;
        this.observer = observer;
    }

    @Override
    public synchronized void load(boolean startInstantly, int position, int mediaTime, int streamType,
                                  boolean loadAtStartUp, String tag, int queueEditType) {
        tracks = readTracks();
        int target = position;
        if (position == -3) {
            target = index;
        } else if (position < 0) {
            target = provider.getRowCount();
        }
        if (tracks.isEmpty()) {
            index = -1;
            current = null;
            listener.onRefresh();
            return;
        }
        if (target < 0 || target >= tracks.size()) {
            target = 0;
        }
        TransitionOptions options = new TransitionOptions(startInstantly, mediaTime, tag, queueEditType);
        // A load that keeps the current track without starting it (songs queued after a live
        // station, JukeboxPlayer2.onTrackReady) is no track change: it goes without change info.
        boolean kept = !startInstantly && target == index && tracks.get(target).equals(current);
        moveTo(target, options, kept ? null : new TrackChangeInfo(!loadAtStartUp, false, tag));
    }

    @Override
    public synchronized void jumpToTrack(String title, boolean explicit, int position) {
        if (tracks.isEmpty()) {
            tracks = readTracks();
        }
        if (position >= 0 && position < tracks.size()) {
            moveTo(position, new TransitionOptions(true, 0, title, 0), new TrackChangeInfo(true, false, title));
        }
    }

    @Override
    public synchronized void reset() {
        index = -1;
        current = null;
        nextOverride = null;
    }

    @Override
    public synchronized void setNextTrack(Track3 nextTrack) {
        nextOverride = nextTrack == null ? null : new QueueTrackEntity(nextTrack);
    }

    private void moveTo(int target, TransitionOptions options, TrackChangeInfo info) {
        Track4 old = current;
        index = target;
        current = tracks.get(target);
        current.setTrackIndex(target);
        current.setTrackCount(tracks.size());
        nextOverride = null;
        currentOptions = options;
        provider.setPosition(target);
        listener.onTrackTransition(old, current, getNextTrack(), options, info);
    }

    private List<QueueTrackEntity> readTracks() {
        Cursor cursor = provider.resolver.query(provider.uris.tracksUri, null, null, null,
                QueueTracksDao.QueueTrackColumns.position.name + " ASC");
        if (cursor == null) {
            return Collections.emptyList();
        }
        try {
            CursorPlaylist playlist = new CursorPlaylist();
            playlist.setCursor(cursor);
            return new ArrayList<>(playlist.getTracks());
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean isModeOff() {
        return !observer.isModEnabled();
    }

    /**
     * A live stream plays on with no end: the songs queued after it under its context are its
     * songs on air (JukeboxPlayer2.onTrackReady, not initiated), not tracks to skip to.
     */
    @Override
    public synchronized boolean canGoNext(boolean fromUser, boolean skip) {
        return hasNext() && !(current != null && current.isStreaming());
    }

    @Override
    public synchronized boolean canGoPrevious(boolean fromUser) {
        return index > 0;
    }

    @Override
    public synchronized boolean canSeek(boolean fromUser) {
        return current != null && !current.isStreaming();
    }

    /** The context the current track plays from, or null with no track. */
    @Override
    public synchronized PlayableSource getMetadata() {
        if (!(current instanceof QueueTrackEntity) || ((QueueTrackEntity) current).channel == null) {
            return null;
        }
        ChannelInfo info = ((QueueTrackEntity) current).channel;
        ChannelEntity source = new ChannelEntity();
        source.info = info;
        source.channelId = info.key;
        source.kind = info.kind;
        source.category = info.category;
        return source;
    }

    @Override
    public synchronized boolean hasNext() {
        return nextOverride != null || (index >= 0 && index + 1 < tracks.size());
    }

    @Override
    public synchronized void next() {
        if (nextOverride != null) {
            Track4 old = current;
            current = nextOverride;
            nextOverride = null;
            currentOptions = new TransitionOptions(true, 0, null, 0);
            listener.onTrackTransition(old, current, getNextTrack(), currentOptions, new TrackChangeInfo());
        } else if (hasNext()) {
            moveTo(index + 1, new TransitionOptions(true, 0, null, 0), new TrackChangeInfo());
        } else {
            listener.onPlaybackEnded();
        }
    }

    @Override
    public synchronized void previous() {
        if (index > 0) {
            moveTo(index - 1, new TransitionOptions(true, 0, null, 0), new TrackChangeInfo());
        }
    }

    /**
     * The playback controller reached a point where the next track matters: once the current
     * track is ready, the controller is told the next one (it may load it ahead); near the end
     * of a track with a crossfade (canGoNext), the queue moves on.
     */
    @Override
    public synchronized void skipFrom(boolean canGoNext) {
        if (canGoNext && hasNext()) {
            next();
        } else if (current != null) {
            sourceHolder.source.get().notifyTrackChange(getNextTrack(), current);
        }
    }

    @Override
    public synchronized Track4 getCurrentTrack() {
        return current;
    }

    @Override
    public synchronized Track4 getNextTrack() {
        if (nextOverride != null) {
            return nextOverride;
        }
        return index >= 0 && index + 1 < tracks.size() ? tracks.get(index + 1) : null;
    }

    @Override
    public synchronized TransitionOptions getCurrentContext() {
        return currentOptions;
    }

    @Override
    public synchronized Track4 getSource() {
        return current;
    }

    @Override
    public Database getQueueState() {
        return observer.repeatMode;
    }
}
