/*
 * Times an interval with System.nanoTime. While running, elapsedNanos is computed live; after stop
 * it returns the stored value. Worked example: start at 100 ns and stop at 350 ns gives 250 ns.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Measures elapsed time with System.nanoTime. state: 0 reset, 1 running, 2 stopped.
 */
public final class Stopwatch {
    long startTime;
    long elapsed;
    int state;

    public final void start() {
        // Restarting does not add to earlier time. A second start discards the old interval.
        startTime = System.nanoTime();
        state = 1;
    }

    public final void stop() {
        // A stop that is not preceded by a start is ignored, so elapsed is never taken from a
        // stale startTime.
        if (state == 1) {
            elapsed = System.nanoTime() - startTime;
            state = 2;
        }
    }

    public final void reset() {
        elapsed = 0L;
        state = 0;
    }

    public final boolean isRunning() {
        return state == 1;
    }

    public final long elapsedNanos() {
        return state == 1 ? System.nanoTime() - startTime : elapsed;
    }

    public final long elapsedMillis() {
        return TimeUnit.NANOSECONDS.toMillis(elapsedNanos());
    }
}
