/*
 * Caches only the most recent call. A repeat call whose argument equals the previous one, with
 * nulls compared safely, returns the stored result without running the block; for example, calls
 * with 2, 2, 3, 2 run the block three times.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class MemoizingFunction<T, R> implements Function1<T, R> {
	private final Function1<T, R> block;
	private Pair<? extends T, ? extends R> lastResult;

	public MemoizingFunction(Function1<? super T, ? extends R> block) {
		Intrinsics.checkParameterIsNotNull(block, "block");
		this.block = (Function1<T, R>) block;
	}

	/**
	 * Synchronized, so the check of lastResult and the store that follows happen as one step for
	 * each instance.
	 */
	@Override
	public final synchronized R invoke(T argument) {
		Pair<? extends T, ? extends R> lastResult;
		lastResult = this.lastResult;
		if (lastResult != null && Intrinsics.areEqual(lastResult.getFirst(), argument)) {
			return lastResult.getSecond();
		}
		R result = block.invoke(argument);
		this.lastResult = new Pair<>(argument, result);

		return result;
	}
}
