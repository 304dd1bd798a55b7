package unnamed;

/**
 * Rate limit over a record of past events (TimestampWindowPolicy: time stamps of the last hour).
 */
public interface RangeEvaluator<T> {

    /**
     * Whether one more event may happen at the given time.
     */
    boolean isEligible(T record, long capacity, long time);

    /**
     * How many more events the record allows at the given time.
     */
    long computeDelay(T record, long capacity, long time);
}
