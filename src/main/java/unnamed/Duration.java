package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A simple representation of a duration.
 */
public abstract class Duration {

    public static Duration ofMillis(long millis) {
        return new MillisDuration(millis);
    }

    public static Duration of(long amount, TimeUnit unit) {
        // TimeUnit.toMillis truncates finer units and saturates at Long.MAX_VALUE or
        // Long.MIN_VALUE on overflow. Example: 1500 microseconds become 1 ms.
        return Duration.ofMillis(unit.toMillis(amount));
    }

    /**
     * @return the length of the duration in milliseconds.
     */
    public abstract long toMillis();

}
