/*
 * Predicate that passes every value after casting it to String and rejecting null;
 * addOrRemoveTrack passes it as the track filter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Predicate;

final class AcceptAllPredicate<T> implements Predicate {
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

    @Override
    public final boolean test(Object it) {
        Intrinsics.checkParameterIsNotNull((String)it, "<anonymous parameter 0>");
        return true;
    }
}
