package unnamed;

public final class MemoizeKt {
	public static final <T, R> Consumer2<T, R> memoize(Consumer2<? super T, ? extends R> function) {
		Intrinsics.checkParameterIsNotNull(function, "receiver$0");
		// Every call wraps the function in its own cache, so memoized functions never share
		// results.
		return (Consumer2) TypeCasts.asFunction(new MemoizingFunction<>(function));
	}
}
