package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * The service's sleep timer: JukeboxMessageHandler sets the start (uptime) and the length and starts
 * it; JukeboxService reads the time left and resets it when the timer is cancelled.
 */
public final class SleepTimer {
    public long startTimeMillis;
    public long durationMillis;
    private boolean running;

    public final void start() {
        running = true;
    }

    public final void reset() {
        running = false;
        startTimeMillis = 0L;
        durationMillis = 0L;
    }

    /**
     * 0 when the timer is not running or has run out.
     */
    public final long getRemaining(TimeUnit unit) {
        if (!running) {
            return 0L;
        }
        long remaining = startTimeMillis + durationMillis - SystemClock.uptimeMillis();
        return unit.convert(Math.max(0L, remaining), TimeUnit.MILLISECONDS);
    }
}
