/*
 * Wraps a TrackListener so that its progress, ready, failed and cancelled calls run on the
 * handler's thread instead of the thread that reports them. Each method captures its arguments,
 * posts one Runnable and returns at once without waiting for the delegate.
 */
package unnamed;

import android.os.Handler;

/**
 * Hands every TrackListener call over to a handler's thread.
 */
public final class HandlerTrackListener implements TrackListener {
    private final Handler handler;
    private final TrackListener delegate;

    public HandlerTrackListener(Handler handler, TrackListener delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public final void onTrackProgress(final Track4 track, final String base, final CacheWriter writer, final long size, final float progress) {
        // Runnables posted to one handler run in the order they were posted, so the delegate sees
        // the calls in the order they were reported, with the values captured at posting time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onTrackProgress(track, base, writer, size, progress);
            }
        });
    }

    @Override
    public final void onTrackReady(final Track4 track, final String base, final CacheWriter writer, final long size) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onTrackReady(track, base, writer, size);
            }
        });
    }

    @Override
    public final void onTrackFailed(final Track4 track, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onTrackFailed(track, e);
            }
        });
    }

    @Override
    public final void onTrackCancelled(final Track4 track, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onTrackCancelled(track, e);
            }
        });
    }
}
