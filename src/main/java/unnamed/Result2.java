package unnamed;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

/**
 *
 * wrapper object around successful and failure result
 */
public final class Result2<T> {
    final T value;
    final SpongeExceptions exceptions;

    public Result2(T value, SpongeExceptions exceptions) {
        this.value = value;
        this.exceptions = exceptions;
    }

    /**
     * returns true if result is a value
     */
    public final boolean hasValue() {
        // Only value is checked; a result carrying both a value and exceptions still counts as a
        // value.
        return value != null;
    }
}
