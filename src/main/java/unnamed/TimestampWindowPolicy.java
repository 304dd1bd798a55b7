/*
 * Refill limit that counts timestamps falling within a one-hour window.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TimestampWindowPolicy implements RangeEvaluator<List<Long>> {

	public static final long WINDOW_MILLIS = TimeUnit.HOURS.toMillis(1);

	@Override
	public boolean isEligible(List<Long> array, long capacity, long time) {
		// Allowed while under capacity, or once the oldest time at index 0 is at least an hour
		// old.
		return array.size() < capacity || time - array.get(0) >= WINDOW_MILLIS;
	}

	@Override
	public long computeDelay(List<Long> array, long capacity, long time) {
		int count = 0;
		for (long timestamp : array) {
			// Example: capacity 3 with refills 30 and 90 minutes ago counts 1 and returns 2.
			if (time - timestamp < WINDOW_MILLIS) {
				count++;
			}
		}
		return capacity - count;
	}
}
