/*
 * Bridges playback events from an EventBus to a listener. Player and live errors are forwarded on
 * the main thread at once. Queue-track events are debounced: only a state-4 event schedules a
 * callback after 300 ms, and any later event cancels it. register must be called before events
 * arrive; unregister stops delivery and cancels any pending callback.
 */
package unnamed;

import android.os.Handler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackErrorHandler {
    private final EventBus eventBus;
    private final long delayMillis;
    /**
     * Created without a looper argument, so the constructor must run on a thread with a Looper;
     * the delayed callback runs on that thread.
     */
    private final Handler handler;
    PlaybackErrorListener listener;
    /**
     * The last scheduled callback, kept so that a newer event or unregister can cancel it.
     */
    private Runnable pendingRunnable;

    public PlaybackErrorHandler(EventBus eventBus, PlaybackErrorListener listener) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        this.eventBus = eventBus;
        this.listener = listener;
        this.delayMillis = 300L;
        this.handler = new Handler();
    }

    public final void register() {
        this.eventBus.register(this);
    }

    public final synchronized void unregister() {
        this.eventBus.unregister(this);
        Runnable task = this.pendingRunnable;
        if (task != null) {
            this.handler.removeCallbacks(task);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public final synchronized void onEventMainThread(QueueTrackEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        // Any state other than 4 cancels the pending callback and schedules nothing. For example,
        // state 4 then state 3 within 300 ms yields no callback.
        if (event.getState() != 4) {
            this.pendingRunnable = null;
        } else {
            this.pendingRunnable = new Runnable() {
                @Override
                public final void run() {
                    // The track is read when the delay expires, and a null track is skipped.
                    Track4 track = event.getTrack();
                    if (track != null) {
                        // The listener field is read at run time, so a listener replaced during
                        // the delay receives the track.
                        PlaybackErrorListener listener2 = listener;
                        if (listener2 != null) {
                            Intrinsics.checkExpressionValueIsNotNull(track, "it");
                            listener2.onTrackResolved(track);
                        }
                    }
                }
            };
        }
        Runnable runnable2 = this.pendingRunnable;
        if (runnable2 != null) {
            this.handler.postDelayed(runnable2, this.delayMillis);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPlayerErrorEventMainThread(PlayerErrorEvent error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        PlaybackErrorListener listener2 = this.listener;
        if (listener2 != null) {
            listener2.onPlayerError(error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveErrorEventMainThread(LiveErrorEvent error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        PlaybackErrorListener listener2 = this.listener;
        if (listener2 != null) {
            listener2.onLiveError(error);
        }
    }

    public interface PlaybackErrorListener {
        void onPlayerError(PlayerErrorEvent playerErrorEvent);

        void onTrackResolved(Track4 track);

        void onLiveError(LiveErrorEvent error);
    }
}
