package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Polls a playing track: while started (the dispatcher starts it when the player plays and stops it
 * when it pauses or ends) it runs the tick task every TICK_MILLIS on the looper it was made on.
 * poke reports the position at once, after a seek.
 */
public final class PlaybackTicker implements StateChangeDispatcher.StateCallback {
    static final long TICK_MILLIS = 250L;

    private final Runnable tickTask;
    private final Runnable progressTask;
    private final Handler handler;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tickTask.run();
            if (running) {
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public PlaybackTicker(Runnable tickTask, Runnable progressTask) {
        this.tickTask = tickTask;
        this.progressTask = progressTask;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public synchronized void onStart() {
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    @Override
    public synchronized void onStop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void poke() {
        handler.post(progressTask);
    }
}
