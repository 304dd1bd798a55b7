package unnamed;

import android.content.Context;

import java.io.FileNotFoundException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The track queue of the service's players (TrackQueue): a player asks it for the data of a
 * track it has no URL or file for (request), and is told through its TrackListener where to
 * read it. A track with a stream URL is read from that URL; one with neither URL nor file has no
 * source here and fails; it stays pending and is asked again on reconnect.
 */
public class TransportHandler implements TrackQueue {

    /** What the service is told by the download side. */
    public interface Callbacks {
        void onCacheInfo(DownloadCallback downloadCallback);

        void onBuffering();
    }

    private final Context context;
    private final TrackUpdateListener updateListener;
    private final Callbacks callbacks;
    private final CopyOnWriteArrayList<TrackListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Track4> pending = new CopyOnWriteArraySet<>();
    /** The factory of track URLs the client hands over (JukeboxMessageHandler, message 2). */
    public TrackUrlFactory trackUrlFactory;

    public TransportHandler(Context context, TrackUpdateListener updateListener, Callbacks callbacks) {
        this.context = context;
        this.updateListener = updateListener;
        this.callbacks = callbacks;
    }

    @Override
    public void addListener(TrackListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(TrackListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void request(Track4 track) {
        if (track == null) {
            return;
        }
        pending.add(track);
        callbacks.onBuffering();
        fetch(track);
    }

    /** A track played from its file (getSourceId): the file is read as it is. */
    @Override
    public void load(Track4 track) {
        if (track != null) {
            updateListener.onTrackCheck(track);
        }
    }

    @Override
    public void cancel(Track4 track) {
        if (track != null) {
            pending.remove(track);
        }
    }

    /** Back online: the requests still pending are asked again. */
    public void reconnect() {
        for (Track4 track : pending) {
            fetch(track);
        }
    }

    private void fetch(Track4 track) {
        String url = track.getUrl();
        if (url != null) {
            pending.remove(track);
            for (TrackListener listener : listeners) {
                listener.onTrackReady(track, url, null, -1L);
            }
        } else {
            Exception error = new FileNotFoundException("No source for " + track.getUniqueId());
            for (TrackListener listener : listeners) {
                listener.onTrackFailed(track, error);
            }
        }
    }
}
