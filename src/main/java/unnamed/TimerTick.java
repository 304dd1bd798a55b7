/*
 * Holds an elapsed time in milliseconds given to its constructor.
 */
package unnamed;

public final class TimerTick {
    private long elapsedMillis;

    public TimerTick(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }
}
