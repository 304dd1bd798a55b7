package unnamed;

/**
 * Caches only the latest argument and its result, and any different argument replaces that entry.
 * Arguments are compared with areEqual, and a null result is cached too.
 */
final class MemoizingFunction<T, R> implements Consumer2<T, R> {
	private final Consumer2<T, R> block;
	private RequestParam<? extends T, ? extends R> lastResult;

	public MemoizingFunction(Consumer2<? super T, ? extends R> block) {
		Intrinsics.checkParameterIsNotNull(block, "block");
		this.block = (Consumer2<T, R>) block;
	}

	@Override
	public final synchronized R invoke(T argument) {
		RequestParam<? extends T, ? extends R> lastResult;
		lastResult = this.lastResult;
		if (lastResult != null && Intrinsics.areEqual(lastResult.first, argument)) {
			return lastResult.second;
		}
		R result = block.invoke(argument);
		this.lastResult = new RequestParam<>(argument, result);

		return result;
	}
}
