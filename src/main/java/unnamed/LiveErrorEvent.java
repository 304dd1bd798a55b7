/*
 * Wraps the Throwable that LivePlayingPresenter posts on the EventBus when a station fetch fails,
 * giving the event value equality over that throwable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LiveErrorEvent
{
    private final Throwable throwable;

    public LiveErrorEvent(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object o) {
        // Events are equal when they wrap the same throwable or throwables whose equals agrees; a
        // plain Throwable compares by identity.
        if (this != o) {
            if (o instanceof LiveErrorEvent) {
                LiveErrorEvent other = (LiveErrorEvent) o;
                if (Intrinsics.areEqual(throwable, other.throwable)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Throwable throwable = this.throwable;
        // The constructor rejects null, so this always returns the throwable's own hash, which
        // keeps hashCode consistent with equals.
        return throwable != null ? throwable.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "LiveErrorEvent(throwable=" + this.throwable + ")";
    }
}
