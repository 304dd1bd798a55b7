/*
 * Returns a Random confined to the calling thread: ThreadLocalRandom on API 21 (Lollipop) and
 * later, and on older versions one Random that a ThreadLocal creates lazily for each thread.
 */
package unnamed;

import android.os.Build;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider {

	private static final ThreadLocal<Random> RANDOM = new ThreadLocal<Random>() {
		@Override protected Random initialValue() {
			return new Random();
		}
	};

	public static Random getRandom() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? ThreadLocalRandom.current() : RANDOM.get();
	}
}
