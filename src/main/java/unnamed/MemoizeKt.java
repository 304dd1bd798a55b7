/*
 * Wraps a one-argument function in a MemoizingFunction that caches only its latest argument and
 * result; the receiver must not be null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class MemoizeKt {
	public static final <T, R> Function1<T, R> memoize(Function1<? super T, ? extends R> function) {
		Intrinsics.checkParameterIsNotNull(function, "receiver$0");
		return (Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity(new MemoizingFunction<>(function), 1);
	}
}
